/*
 * Deletes a reservation on the server and reports progress to the caller's callback. delete
 * records the id and fires onStart. It then either fetches cancellation templates asynchronously,
 * with ReservationDeleteCallback continuing into deleteRemote, or calls deleteRemote at once. The
 * activity and reservationId fields are package-private so that callback can reach them.
 */
package eu.cydanix.android.c.action;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.model.enums.ScheduleType;
import eu.cydanix.android.c.callback.Callback;
import eu.cydanix.android.service.reservation.ReservationService;

public class ReservationDeleter
{

	/*
	 * Deleting takes up to two steps: (1) for onetime reservations, get the
	 * cancellation message templates first, (2) delete the reservation
	 * remotely.
	 */

	private ReservationService reservationService;
	FragmentActivity activity;
	private Callback<XmlReservation> callback;
	ReservationId reservationId;

	public ReservationDeleter(final ReservationService reservationService)
	{
		this.reservationService = reservationService;
	}

	final void deleteRemote()
	{
		// reservationId is set by delete, so this only works after delete has run; the service
		// reports the outcome straight to the caller's callback.
		reservationService.deleteReservation(reservationId.getId(), callback);
	}

	void showError(final String msg)
	{
		// The callback gets fixed text, while the dialog shows the detailed message.
		callback.onError("Delete failed.");
		new MessageDialogFragment(msg).show(activity.getSupportFragmentManager(), "error_message_tag");
	}

	public final ReservationDeleter setActivity(final FragmentActivity activity)
	{
		this.activity = activity;
		return this;
	}

	public final ReservationDeleter setCallback(final Callback<XmlReservation> callback)
	{
		this.callback = callback;
		return this;
	}

	/**
	 * setActivity and setCallback must be called first, since both are used here.
	 * onStart fires before the deletion has started.
	 */
	public void delete(final ReservationId reservationId)
	{
		this.reservationId = reservationId;
		Toast.makeText(activity, "Deleting reservation " + reservationId.getId(), Toast.LENGTH_SHORT).show();
		callback.onStart();

		final XmlReservation reservation = Appliance.getDataStore().getReservation(reservationId);

		// The check compares against ONETIME alone, so IMMEDIATE and ANYTIME reservations are
		// deleted without fetching templates.
		if (ScheduleType.ONETIME.equals(reservation.getSchedule().getType()))
		{
			/* async */reservationService.getNotificationTemplate(reservationId.getId(), NotificationMode.Cancel,
					NotificationType.SHORT_EMAIL, null, new ReservationDeleteCallback(this));
		}
		else
		{
			deleteRemote();
		}
	}

}
