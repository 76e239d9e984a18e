/*
 * Handles a row chosen in NotificationModeDialog. refresh removes the host intent extra for the
 * current mode, then the index is turned into a ReminderOption. For CALENDAR, it requests the
 * short e-mail notification template from the host's reservation service, passing a ViewCallback
 * that covers the progress overlay and detail container and wraps MessageTemplateCallback. LATER
 * matches no case and does nothing.
 */
package eu.cydanix.android.activity.dialogs;

import android.view.View;

import eu.cydanix.android.ViewIds;
import eu.cydanix.android.model.enums.NotificationMode;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.service.ReservationCallback;
import eu.cydanix.android.c.callback.ViewCallback;

class NotificationModeListener implements ItemAdapter {

    final NotificationModeDialog fragment;

    NotificationModeListener(final NotificationModeDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object getItem(final int position) {
        return optionAt(position);
    }

    @Override
    public void refresh() {
        //Consume the intent
        if (NotificationMode.Invite.equals(this.fragment.notificationMode)) {
            this.fragment.dialogManager.getIntent().removeExtra("INVITE_RESERVATION_ID");
        }
        if (NotificationMode.Modify.equals(this.fragment.notificationMode)) {
            this.fragment.dialogManager.getIntent().removeExtra("EDITED_RESERVATION_ID");
        }
        if (NotificationMode.Cancel.equals(this.fragment.notificationMode)) {
            this.fragment.dialogManager.getIntent().removeExtra("DELETED_RESERVATION_ID");
        }
    }

    public void handleOption(final ReminderOption option) {
        switch (option) {
            case CALENDAR:
                final View overlay = fragment.dialogManager.findViewById(ViewIds.reservation_view_progress_container);
                final View container = fragment.dialogManager.findViewById(ViewIds.reservation_detail_container);

                // The request uses the dialog's legacy reservation id, mode and original date. The
                // host cast to ReservationCallback was checked in NotificationModeDialog.onAttach.
                final ViewCallback<XmlNotificationMessages> callback = new ViewCallback<XmlNotificationMessages>(overlay, container, new MessageTemplateCallback(this));
                ((ReservationCallback) fragment.dialogManager).getReservationService().getNotificationTemplate(this.fragment.reservationId.getLegacyId(), fragment.notificationMode, NotificationType.SHORT_EMAIL, fragment.originalDate, callback);
                break;
        }
    }

    @Override
    public void onSelect(Object option) {
        this.handleOption((ReminderOption) option);
    }

    public ReminderOption optionAt(final int position) {
        // For example, position 1 gives LATER. A position of 2 or more throws
        // ArrayIndexOutOfBoundsException, so the shown array must not have more rows than
        // ReminderOption has constants.
        return ReminderOption.values()[position];
    }
}
