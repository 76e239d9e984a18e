/*
 * On confirm, deletes the calendar event behind a DeleteEventDialogFragment and, if the event had
 * attendees, opens an e-mail app addressed to them. The attendees are read before the event is
 * deleted. The subject and body come from the reservation's participant template when one exists.
 * Cancel and dismiss do nothing.
 */
package eu.cydanix.android.activity.dialogs;

import android.content.Intent;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.calendar.CalendarQuery;
import eu.cydanix.android.model.CalendarAttendee;
import eu.cydanix.android.model.CalendarEvent;
import eu.cydanix.android.model.notification.XmlEmailTemplate;

import java.util.ArrayList;
import java.util.List;

class SendEmailAction extends NoOpAction {
    final DeleteEventDialogFragment fragment;

    SendEmailAction(DeleteEventDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        int delta = Appliance.getDataStore().getReservation(fragment.reservationId).getSchedule().getDuration();
        final CalendarQuery query = new CalendarQuery(fragment.getActivity().getContentResolver());
        final CalendarEvent evt = query.findEvent(fragment.originalDate, delta);
        final List<CalendarAttendee> attendees = query.getAttendees(evt.id);
        query.deleteEvent(evt);

        // send emails
        if (attendees.size() > 0) {
            final XmlEmailTemplate template = Appliance.getDataStore().getNotificationMessages(fragment.reservationId).getParticipantTemplate();

            final List<String> emails = new ArrayList<String>();
            for (final CalendarAttendee calAttendee : attendees) {
                emails.add(calAttendee.email);
            }

            final Intent email = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type offers the send intent to e-mail apps.
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, emails.toArray(new String[emails.size()]));
            // Without a template, the mail opens with only the recipients filled in.
            if (null != template) {
                email.putExtra(Intent.EXTRA_SUBJECT, template.getSubject());
                email.putExtra(Intent.EXTRA_TEXT, template.getBody());
            }
            // NEW_TASK starts the mail activity in its own task.
            email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.activity.startActivityForResult(email, 0);
        }
    }

    @Override
    public void onCancel() {
        // Do nothing
    }
}
