/*
 * Second step of ReservationDeleter for onetime reservations. When the cancellation templates
 * arrive, it stores them under the deleter's reservation id and triggers the remote delete. On
 * error it reports through the deleter, and no delete is attempted.
 */
package eu.cydanix.android.c.action;

import android.widget.Toast;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.c.callback.CallbackAdapter;

class ReservationDeleteCallback extends CallbackAdapter<XmlNotificationMessages>
{

	final ReservationDeleter deleter;

	ReservationDeleteCallback(final ReservationDeleter deleter)
	{
		this.deleter = deleter;
	}

	@Override
	public void onSuccess(final XmlNotificationMessages msg)
	{
		Toast.makeText(deleter.activity, "Message templates received.", Toast.LENGTH_SHORT).show();
		Appliance.getDataStore().setNotificationMessages(deleter.reservationId, msg);
		deleter.deleteRemote();
	}

	@Override
	public void onError(final String error)
	{
		deleter.showError(error);
	}

}
