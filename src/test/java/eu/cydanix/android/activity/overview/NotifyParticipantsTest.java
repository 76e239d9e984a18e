/*
 * Exercises ReservationNotifier and the dialogs around it. Inviting opens the calendar app with an
 * insert intent. After an edit or delete, the app offers to move or remove a matching event
 * already in the device calendar. Without calendar support, each mode mails the participants text
 * built from the server's templates. addEvent writes events through the application's content
 * resolver and eventStart reads them back, so the tests see what the app changed. Dialogs are
 * found by fragment tag after the main looper idles, and started() waits on Device because intents
 * are only started once a server call answers.
 */
package eu.cydanix.android.activity.overview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Events;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.dialogs.DeleteEventDialogFragment;
import eu.cydanix.android.activity.dialogs.EditEventDialogFragment;
import eu.cydanix.android.activity.dialogs.MessageDialogFragment;
import eu.cydanix.android.activity.dialogs.NotificationModeDialog;
import eu.cydanix.android.activity.dialogs.ReservationNotificationDialog;
import eu.cydanix.android.c.action.ReservationNotifier;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.enums.NotificationMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.host.Device;

/**
 * Invite, modify and cancel notifications: the device calendar (stand-in) or e-mail, with the
 * stand-in server's templates; the calendar event dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyParticipantsTest {

    /**
     * JSON for a one-time, 60-minute reservation that begins the given number of minutes from now,
     * with one moderator participant who has an e-mail address.
     */
    private static String meeting(String topic, int minutesFromNow) {
        return "{\"topic\": \"" + topic + "\", \"schedule\": {\"type\": \"ONETIME\", \"duration\": 60, \"begin-date\": \""
                + Session.inMinutes(minutesFromNow) + "\"}, \"participants\": [{\"name\": \"Carol\", \"role\": \"MODERATOR\","
                + " \"notifications\": {\"email-address\": \"carol@example.org\"}}]}";
    }

    /**
     * The begin in epoch milliseconds as the data store holds it after booking; the calendar
     * assertions compare against it.
     */
    private static long begin(String id) {
        return Appliance.getDataStore().getReservation(new ReservationId(id)).getSchedule().getBeginDate().getTime();
    }

    /** An event in the device calendar, as the calendar app leaves it, with its attendees. */
    private static long addEvent(String title, long begin, String... attendees) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues event = new ContentValues();
        event.put(Events.CALENDAR_ID, 1);
        event.put(Events.TITLE, title);
        event.put(Events.DTSTART, begin);
        // The event lasts one hour: 60 * 60000 = 3,600,000 ms, matching the reservations'
        // 60-minute duration.
        event.put(Events.DTEND, begin + 60 * 60000L);
        // The new row's id is parsed from the URI the insert returns, and each attendee row is
        // linked to it through EVENT_ID.
        long id = ContentUris.parseId(resolver.insert(Events.CONTENT_URI, event));
        for (String email : attendees) {
            ContentValues attendee = new ContentValues();
            attendee.put(Attendees.EVENT_ID, id);
            attendee.put(Attendees.ATTENDEE_EMAIL, email);
            resolver.insert(Attendees.CONTENT_URI, attendee);
        }
        return id;
    }

    /** The device event's start, or null when it is gone. */
    private static Long eventStart(long id) {
        // Queries only DTSTART of that one event. An empty cursor means the row was deleted, and
        // try-with-resources closes the cursor either way.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContentUris.withAppendedId(Events.CONTENT_URI, id), new String[] {Events.DTSTART}, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : null;
        }
    }

    private static AlertDialog dialog(FragmentActivity host, String tag) {
        // Idles the main looper first so a dialog fragment committed by the last action is added
        // before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void yes(FragmentActivity host, String tag) {
        // Idles again after the press so whatever the confirmation posts has run before the test
        // checks its effects.
        dialog(host, tag).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next intent the app starts, once its server call has answered. */
    private static Intent started(Activity host) throws InterruptedException {
        // Peeks rather than takes while waiting, so the intent is still there for
        // getNextStartedActivity to return.
        Device.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    private static String when(Date date) {
        // Formats a date with an English weekday, day, month, year, 24-hour time and time zone,
        // the form the modify template uses to name the original begin.
        return new SimpleDateFormat("EEE, d MMM yyyy HH:mm z", Locale.ENGLISH).format(date);
    }

    /** Notifies on a device without calendar support (before API 14), as the notifier decides it then. */
    private static void notifyWithoutCalendar(FragmentActivity host, String id, NotificationMode mode) {
        // The real SDK_INT is saved and restored in finally, so an exception from the notifier
        // cannot leave later code running on the forced older level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.HONEYCOMB_MR2);
        try {
            new ReservationNotifier(host).notifyParticipants(new ReservationId(id), mode);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Notifies, and answers the dialog class shown (the earlier ones closed first), or null. */
    private static Class<?> dialogFor(FragmentActivity host, String id, NotificationMode mode, boolean calendar) {
        // Dismisses every dialog fragment left from an earlier call and idles until the dismissals
        // are done; otherwise the search below could return a stale dialog.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismiss();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // calendar picks between the real SDK level and the forced one without calendar support.
        if (calendar) {
            new ReservationNotifier(host).notifyParticipants(new ReservationId(id), mode);
        } else {
            notifyWithoutCalendar(host, id, mode);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first dialog fragment still added after the notifier ran; null means that
        // mode showed no dialog.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void inviteFromTheDetailOpensTheCalendarWithTheInvitation() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(meeting("Weekly sync", 60));
        ReservationActivity pager = Session.openPager(Session.startList(), 0);

        shadowOf(pager).clickMenuItem(ViewIds.action_invite);
        // Item 0 of the notify_participants_tag list is the choice that leads to the calendar
        // insert once the server answers.
        shadowOf(dialog(pager, "notify_participants_tag")).clickOnItem(0);
        Intent calendar = started(pager);
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(Events.CONTENT_URI, calendar.getData());
        assertEquals("Weekly sync", calendar.getStringExtra(Events.TITLE));
        // Begin and end both come from the stored reservation; the end is begin plus 3,600,000 ms
        // for the 60-minute duration.
        assertEquals(begin(id), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(begin(id) + 60 * 60000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertTrue(calendar.getStringExtra(Events.DESCRIPTION).startsWith(
                "You are invited to the telephone conference \"Weekly sync\"."));
        // The description starts with the invitation text and carries the participant access code
        // on its own line.
        assertTrue(calendar.getStringExtra(Events.DESCRIPTION).contains("\nParticipant access code: "));
    }

    @Test
    public void modifyAfterAnEditMovesTheDeviceEventAndOpensItWithTheChange() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(meeting("Weekly sync", 120));
        Session.startList();
        // The device event sits one hour before the booked begin. With the booking 120 minutes
        // ahead, the original time is 60 minutes from now, as if the reservation had been moved by
        // an hour.
        Date original = new Date(begin(id) - 60 * 60000L);
        long event = addEvent("Weekly sync", original.getTime());

        // Opens the list the way the edit screen returns to it, with the edited id and the
        // original begin; an event found at that original time makes the list ask under
        // edit_event_tag.
        Intent afterEdit = new Intent(RuntimeEnvironment.getApplication(), ReservationListActivity.class)
                .putExtra("EDITED_RESERVATION_ID", id).putExtra("RESERVATION_ORIGINAL_DATE", original.getTime());
        ReservationListActivity list = Robolectric.buildActivity(ReservationListActivity.class, afterEdit).setup().get();
        assertEquals("Update the calendar event \"Weekly sync\"?", shadowOf(dialog(list, "edit_event_tag")).getMessage().toString());
        yes(list, "edit_event_tag");
        // Confirming moves the event's DTSTART to the reservation's new begin before the edit
        // intent starts.
        assertEquals(Long.valueOf(begin(id)), eventStart(event));

        Intent calendar = started(list);
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        // The edit intent points at the existing event row rather than a new one, and its
        // description names the original time in the when() format.
        assertEquals(ContentUris.withAppendedId(Events.CONTENT_URI, event), calendar.getData());
        assertEquals(begin(id), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertTrue(calendar.getStringExtra(Events.DESCRIPTION).startsWith("The telephone conference \"Weekly sync\", planned for "
                + when(original) + ", has been changed."));
    }

    @Test
    public void cancelAfterADeleteRemovesTheDeviceEventAndMailsItsAttendees() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(meeting("Budget", 60));
        ReservationActivity pager = Session.openPager(Session.startList(), 0);
        // The event has two attendees, which are not the reservation's participant, so the cancel
        // mail shows whose addresses it uses.
        long event = addEvent("Budget", begin(id), "dave@example.org", "erin@example.org");

        // Deleting from the pager is confirmed under the tag "tag"; the test then waits until the
        // server delete has answered and the pager finishes.
        shadowOf(pager).clickMenuItem(ViewIds.action_remove);
        yes(pager, "tag");
        Device.idleUntil(pager::isFinishing);
        // The list is built from the pager's handoff intent, and from that intent it offers to
        // delete the matching device event.
        ReservationListActivity list = Robolectric.buildActivity(ReservationListActivity.class,
                shadowOf(pager).getNextStartedActivity()).setup().get();
        assertEquals("Delete the calendar event \"Budget\" and tell its attendees by e-mail?",
                shadowOf(dialog(list, "delete_event_tag")).getMessage().toString());
        yes(list, "delete_event_tag");
        // Confirming removes the event row, so eventStart finds nothing.
        assertNull(eventStart(event));

        Intent mail = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail goes to the event's attendees in insertion order, not to the reservation's
        // participant.
        assertArrayEquals(new String[] {"dave@example.org", "erin@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Cancelled: Budget", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("has been cancelled.\nParticipant access code "));
    }

    @Test
    public void theDialogDependsOnModeCalendarSupportAndTheDeviceEvent() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(meeting("Weekly sync", 60));
        ReservationActivity pager = Session.openPager(Session.startList(), 0);
        // Setting RESERVATION_ORIGINAL_DATE to the begin lets the notifier look for a device event
        // at that time.
        pager.getIntent().putExtra("RESERVATION_ORIGINAL_DATE", begin(id));

        // With no device event yet, Invite asks for the notification mode, Modify shows nothing
        // and Cancel shows a message.
        assertEquals(NotificationModeDialog.class, dialogFor(pager, id, NotificationMode.Invite, true));
        assertNull(dialogFor(pager, id, NotificationMode.Modify, true));
        assertEquals(MessageDialogFragment.class, dialogFor(pager, id, NotificationMode.Cancel, true));
        // Once an event at the begin exists, every mode with calendar support offers to edit or
        // delete that event instead.
        addEvent("Weekly sync", begin(id));
        assertEquals(EditEventDialogFragment.class, dialogFor(pager, id, NotificationMode.Invite, true));
        assertEquals(EditEventDialogFragment.class, dialogFor(pager, id, NotificationMode.Modify, true));
        assertEquals(DeleteEventDialogFragment.class, dialogFor(pager, id, NotificationMode.Cancel, true));
        // Without calendar support all three modes show ReservationNotificationDialog, even though
        // the event exists.
        for (NotificationMode mode : NotificationMode.values()) {
            assertEquals(ReservationNotificationDialog.class, dialogFor(pager, id, mode, false));
        }
    }

    @Test
    public void withoutCalendarEachOperationMailsTheParticipantsItsTemplate() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String sync = Session.book(meeting("Weekly sync", 60));
        String budget = Session.book(meeting("Budget", 120));
        // Page 1 is the later reservation. It is deleted on the server first, so its Cancel mail
        // is sent for a reservation the server no longer has, while the earlier one stays for
        // Invite and Modify.
        ReservationActivity pager = Session.openPager(Session.startList(), 1);
        shadowOf(pager).clickMenuItem(ViewIds.action_remove);
        yes(pager, "tag");
        Device.idleUntil(pager::isFinishing);
        ReservationListActivity list = Robolectric.buildActivity(ReservationListActivity.class,
                shadowOf(pager).getNextStartedActivity()).setup().get();
        // original lies 30 minutes before the earlier reservation's begin; only the Modify mail
        // must mention it.
        Date original = new Date(begin(sync) - 30 * 60000L);
        list.getIntent().putExtra("RESERVATION_ORIGINAL_DATE", original.getTime());

        // subjects and ids are indexed by mode.ordinal(), which ties them to NotificationMode
        // declaring Invite, Modify and Cancel in that order.
        String[] subjects = {"Invitation: Weekly sync", "Changed: Weekly sync", "Cancelled: Budget"};
        String[] ids = {sync, sync, budget};
        for (NotificationMode mode : NotificationMode.values()) {
            notifyWithoutCalendar(list, ids[mode.ordinal()], mode);
            // Each mode first confirms the notify_mail_tag dialog; only then is the send intent
            // started, after the server answers.
            yes(list, "notify_mail_tag");
            Intent mail = started(list);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            // The message/rfc822 type marks the send intent as an e-mail, and the only recipient
            // is the reservation's participant.
            assertEquals("message/rfc822", mail.getType());
            assertArrayEquals(new String[] {"carol@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(subjects[mode.ordinal()], mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Participant access code"));
            // Only the Modify text names the original begin; Invite and Cancel must not contain
            // it.
            assertEquals(mode == NotificationMode.Modify, mail.getStringExtra(Intent.EXTRA_TEXT).contains("planned for "
                    + when(original)));
        }
    }
}
