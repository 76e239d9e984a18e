/*
 * Confirm and cancel actions that work through the host fragment's reservation id, notification
 * mode, original date and service. On confirm, the host's calendar event is moved to the stored
 * reservation's begin date and duration. The short e-mail notification template is then requested,
 * and InvitationTemplatesCallback gets the moved event. On cancel, the notification mode dialog
 * opens with the same id, mode and date.
 */
package eu.cydanix.android.activity.dialogs;

import android.view.View;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.c.callback.ViewCallback;
import eu.cydanix.android.model.CalendarEvent;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.NotificationType;
import eu.cydanix.android.calendar.CalendarQuery;

class NotifyParticipantsTask extends NoOpAction {

    final EditEventDialogFragment host;

    NotifyParticipantsTask(final EditEventDialogFragment host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        CalendarEvent event = host.loadEvent();
        XmlReservation reservation = Appliance.getDataStore().getReservation(host.reservationId);

        View progress = host.activity.findViewById(ViewIds.reservation_view_progress_container);
        View container = host.activity.findViewById(ViewIds.reservation_detail_container);

        CalendarQuery calendarQuery = new CalendarQuery(host.getActivity().getContentResolver());
        calendarQuery.moveEvent(reservation.getSchedule().getBeginDate(), reservation.getSchedule().getDuration().intValue(), event);

        // The host activity's progress and detail views go to ViewCallback together with the
        // wrapped InvitationTemplatesCallback.
        ViewCallback callback = new ViewCallback<>(progress, container, new InvitationTemplatesCallback(this, event));
        host.actions.getReservationService().getNotificationTemplate(host.reservationId.getLegacyId(),
                host.notificationMode, NotificationType.SHORT_EMAIL, host.originalDate, callback);
    }

    @Override
    public void onCancel() {
        NotificationModeDialog dialog = new NotificationModeDialog(host.reservationId, host.notificationMode, host.originalDate);
        dialog.show(host.activity.getSupportFragmentManager(), "notify_participants_tag");
    }
}
