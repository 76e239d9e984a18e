/*
 * Chooses which dialog to show when participants must be told of a reservation change. With
 * calendar support, it queries the device calendar for an event matching the relevant start time
 * and the schedule duration. A match leads to a dialog that deletes or edits that event; otherwise
 * a generic message or a notification-mode dialog appears. Without calendar support it goes
 * straight to the mail notification dialog, passing the original date from the host activity's
 * intent.
 */
package eu.cydanix.android.c.action;

import android.support.v4.app.FragmentActivity;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.activity.dialogs.DeleteEventDialogFragment;
import eu.cydanix.android.activity.dialogs.EditEventDialogFragment;
import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.activity.dialogs.NotificationModeDialog;
import eu.cydanix.android.activity.dialogs.ReservationNotificationDialog;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.ScheduleType;
import eu.cydanix.android.calendar.CalendarQuery;
import eu.cydanix.android.util.DeviceCapabilities;

import java.util.Date;

public class ReservationNotifier
{

	private FragmentActivity host;

	public ReservationNotifier(final FragmentActivity host)
	{
		this.host = host;
	}

	public void notifyParticipants(final ReservationId re, final NotificationMode mode)
	{
		final XmlReservation reservation = Appliance.getDataStore().getReservation(re);
		if (DeviceCapabilities.isCalendarSupported())
		{
			final int duration = reservation.getSchedule().getDuration();
			final CalendarQuery query = new CalendarQuery(host.getContentResolver());
			if (NotificationMode.Cancel.equals(mode))
			{
				if (ScheduleType.ONETIME.equals(reservation.getSchedule().getType()))
				{
					// A fresh Date copy, not the schedule's own object, is handed to the query and
					// the dialog.
					final Date d = new Date(reservation.getSchedule().getBeginDate().getTime());
					if (query.findEvent(d, duration) != null)
					{
						new DeleteEventDialogFragment(re, mode, d).show(host.getSupportFragmentManager(),
								"delete_event_tag");
						return;
					}
				}
				// Reached for non-onetime schedules and when no matching event exists; it reuses
				// the delete_event_tag tag.
				new MessageDialogFragment(StringIds.dialog_delete_conferences_messages).show(
						host.getSupportFragmentManager(), "delete_event_tag");
			}
			else if (NotificationMode.Modify.equals(mode))
			{
				// The pre-edit start time comes from the intent extra and defaults to 0, the
				// epoch, when missing; if no event matches, Modify mode shows no dialog.
				final Date oldDate = new Date(host.getIntent().getLongExtra("RESERVATION_ORIGINAL_DATE", 0L));
				if (query.findEvent(oldDate, duration) != null)
				{
					new EditEventDialogFragment(re, mode, oldDate).show(host.getSupportFragmentManager(),
							"edit_event_tag");
				}
			}
			else
			{
				// Any other mode, such as Invite, checks the calendar only when a begin date
				// exists.
				if (reservation.getSchedule().getBeginDate() != null)
				{
					final Date d = new Date(reservation.getSchedule().getBeginDate().getTime());
					if (query.findEvent(d, duration) != null)
					{
						new EditEventDialogFragment(re, mode, d).show(host.getSupportFragmentManager(),
								"edit_event_tag");
						return;
					}
				}
				new NotificationModeDialog(re, mode, null).show(host.getSupportFragmentManager(),
						"notify_participants_tag");
			}
		}
		else
		{
			final long originalTime = host.getIntent().getLongExtra("RESERVATION_ORIGINAL_DATE", 0L);
			new ReservationNotificationDialog(re, mode, new Date(originalTime)).show(host.getSupportFragmentManager(),
					"notify_mail_tag");
		}
	}

}
