/*
 * Receives the notification message templates for a NotificationModeDialog's reservation and hands
 * them to CalendarIntentHelper to add a calendar event. All state is read through parent.fragment:
 * the host activity, the notification mode and the reservation id.
 */
package eu.cydanix.android.activity.dialogs;

import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

import eu.cydanix.android.model.notification.XmlNotificationMessages;
import eu.cydanix.android.c.action.CalendarIntentHelper;
import eu.cydanix.android.c.callback.CallbackAdapter;

/**
 * Message template callback
 */
class MessageTemplateCallback extends CallbackAdapter<XmlNotificationMessages> {
    final NotificationModeListener parent;

    MessageTemplateCallback(NotificationModeListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(XmlNotificationMessages messages) {
        // The toast is shown on the host activity before the calendar step runs.
        Toast.makeText(parent.fragment.dialogManager, "Message templates received.", Toast.LENGTH_SHORT).show();
        // The calendar events content URI is where addToCalendar puts the event.
        final Uri uri = CalendarContract.Events.CONTENT_URI;
        CalendarIntentHelper builder = new CalendarIntentHelper();

        builder
                .configure(parent.fragment.dialogManager, parent.fragment.notificationMode)
                .addToCalendar(uri, parent.fragment.reservationId, messages);
    }
}
