/*
 * When notification templates arrive, shows a short toast and emails the reservation's
 * participants using those templates. owner.owner reaches the ReservationNotificationDialog
 * through its ReservationNotificationAction, which supplies the host activity and the reservation
 * id.
 */
package eu.cydanix.android.activity.dialogs;

import android.widget.Toast;

import eu.cydanix.android.c.action.EmailInviter;
import eu.cydanix.android.c.callback.CallbackAdapter;
import eu.cydanix.android.model.notification.XmlNotificationMessages;

class NotificationSentCallback extends CallbackAdapter<XmlNotificationMessages>
{
    
    final ReservationNotificationAction owner;
    
    NotificationSentCallback(ReservationNotificationAction owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(XmlNotificationMessages messages)
    {
        
        Toast.makeText(owner.owner.host, "Message templates received.", Toast.LENGTH_SHORT).show();
        
        new EmailInviter().setActivity(owner.owner.host).emailParticipants(owner.owner.reservationId, messages);
    }
}
