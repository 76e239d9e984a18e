/*
 * Handles the reservation notification dialog's buttons using the owning dialog's mode,
 * reservation id, date and host activity. Confirming in Cancel mode emails participants at once
 * with messages taken from the data store. Other modes request a short email template from the
 * reservation service, with a ViewCallback over the progress and detail containers, and
 * NotificationSentCallback sends the email once the result arrives. Dismissing, which
 * DialogClickListener does before either result, removes the intent extra that matches the mode.
 */
package eu.cydanix.android.activity.dialogs;

import android.view.View;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.c.action.EmailInviter;
import eu.cydanix.android.c.callback.ViewCallback;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationType;

class ReservationNotificationAction extends NoOpNegativeAction
{
    
    final ReservationNotificationDialog owner;
    
    ReservationNotificationAction(ReservationNotificationDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onConfirm()
    {
        // Cancel mode uses the messages the data store already holds instead of requesting a
        // template.
        if (NotificationMode.Cancel.equals(owner.mode))
        {
            new EmailInviter().setActivity(owner.host).emailParticipants(owner.reservationId,
                Appliance.getDataStore().getNotificationMessages(owner.reservationId));
        }
        else
        {
            View progressContainer = owner.host.findViewById(ViewIds.reservation_view_progress_container);
            View contentContainer = owner.host.findViewById(ViewIds.reservation_detail_container);
            NotificationSentCallback cb = new NotificationSentCallback(this);
            ViewCallback viewCallback = new ViewCallback<>(progressContainer,
                contentContainer, cb);
            // The service gets the legacy string form of the id; originalDate may be null after a
            // restore.
            owner.actions.getReservationService().getNotificationTemplate(owner.reservationId.getLegacyId(),
                owner.mode, NotificationType.SHORT_EMAIL, owner.originalDate, viewCallback);
        }
    }
    
    @Override
    public void onDismiss()
    {
        
        // The checks are separate, but a mode equals at most one constant, so at most one extra is
        // removed.
        if (NotificationMode.Invite.equals(owner.mode))
        {
            owner.host.getIntent().removeExtra("INVITE_RESERVATION_ID");
        }
        
        if (NotificationMode.Modify.equals(owner.mode))
        {
            owner.host.getIntent().removeExtra("EDITED_RESERVATION_ID");
        }
        
        if (NotificationMode.Cancel.equals(owner.mode))
        {
            owner.host.getIntent().removeExtra("DELETED_RESERVATION_ID");
        }
    }
    
}
