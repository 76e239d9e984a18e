/*
 * Receives notification message templates and adds the event to the calendar with them. On success
 * it shows a short toast. It then configures a CalendarIntentHelper from the controller's host and
 * passes the templates and reservation id to addToCalendar. Only onSuccess is overridden, so other
 * outcomes are left to CallbackAdapter.
 */
package eu.cydanix.android.activity.dialogs;

import android.widget.Toast;

import eu.cydanix.android.c.action.CalendarIntentHelper;
import eu.cydanix.android.c.callback.CallbackAdapter;
import eu.cydanix.android.model.CalendarEvent;
import eu.cydanix.android.model.notification.XmlNotificationMessages;

class InvitationTemplatesCallback extends CallbackAdapter<XmlNotificationMessages>
{
    
    final NotifyParticipantsTask controller;
    final CalendarEvent event;
    
    InvitationTemplatesCallback(NotifyParticipantsTask controller, CalendarEvent event)
    {
        
        this.controller = controller;
        this.event = event;
    }
    
    @Override
    public void onSuccess(final XmlNotificationMessages notificationDetails)
    {
        
        // The toast appears before the calendar handoff starts.
        Toast.makeText(controller.host.activity,
            "Message templates received.", Toast.LENGTH_SHORT).show();
        CalendarIntentHelper calendar = new CalendarIntentHelper();
        // The context and mode come from controller.host.activity and
        // controller.host.notificationMode; the event is identified by event.uri.
        calendar.configure(controller.host.activity, controller.host.notificationMode)
            .addToCalendar(event.uri, controller.host.reservationId, notificationDetails);
    }
}
