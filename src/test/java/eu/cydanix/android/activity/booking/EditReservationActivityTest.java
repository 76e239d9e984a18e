/*
 * Drives the reservation editor end to end through its real screens: creating from the list,
 * editing from the detail, the validation messages, the participant editor, and the tabs that
 * dial-out and standalone add or remove. Helpers hide the Robolectric plumbing. open builds an
 * activity from the intent another activity started and waits for the data store to load, click
 * and pick act like the user and then run queued main-looper work, and save waits for whichever
 * outcome comes first. Results are checked against the server through a RestDataProvider that uses
 * the stored login, not against the screens alone.
 */
package eu.cydanix.android.activity.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.overview.ReservationActivity;
import eu.cydanix.android.activity.overview.ReservationListActivity;
import eu.cydanix.android.activity.overview.ReservationListFragment;
import eu.cydanix.android.activity.overview.Session;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlNotificationInfo;
import eu.cydanix.android.model.booking.XmlParticipant;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.model.enums.ConferenceParticipantRoles;
import eu.cydanix.android.model.enums.NotificationState;
import eu.cydanix.android.portalwrapper.ParticipantPortalWrapper;
import eu.cydanix.android.rest3.provider.RestDataProvider;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.host.ContactPicker;
import stubs.host.Device;

@RunWith(RobolectricTestRunner.class)
public class EditReservationActivityTest {

    /** Puts a reservation from the template, with one dial-out moderator, on the server. */
    private static String seed(String topic) throws Exception {
        // Goes to the server directly, without the UI, so a test can start with a reservation
        // already stored.
        RestDataProvider rest = new RestDataProvider(ConfigurationProvider.getInstance());
        // Starting from the server's default template gives the seed the same required fields as a
        // reservation created in the app.
        XmlReservation r = rest.getDefaultReservation().getReservation();
        r.setTopic(topic);
        // This single moderator is what the edit test later expects to find unchanged after
        // saving.
        r.getParticipants().add(new XmlParticipant(null, new XmlNotificationInfo(null, "+41 44 5550301",
                NotificationState.DISABLED, NotificationState.DISABLED), null, null, "Eva Franke",
                ConferenceParticipantRoles.MODERATOR, null, "+41 44 5550301", null, true, null, "3"));
        // The legacy id string is the form the intents carry, as reservation-id,
        // INVITE_RESERVATION_ID or EDITED_RESERVATION_ID.
        return rest.saveReservation(r).getId().getLegacyId();
    }

    /** The reservation as the stand-in server has it now (read with the stored login). */
    private static XmlReservation server(String id) throws Exception {
        return new RestDataProvider(ConfigurationProvider.getInstance()).getReservationById(id);
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) throws Exception {
        // Fails early when the previous screen started a different activity from the one the test
        // expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Activities load their data asynchronously, so without this wait the views would still be
        // empty when the test reads them.
        Device.idleUntil(() -> Appliance.getDataStore().hasData());
        // Runs the main-looper work the load posted, such as filling the views, once the data has
        // arrived.
        idle();
        return activity;
    }

    /** The list's create item, from the app's start. */
    private static EditReservationActivity create() throws Exception {
        // Creating goes through the list of a logged-in session, because the create item lives in
        // the list's menu.
        Session.loggedIn(Session.PASSWORD);
        ReservationListActivity list = Session.startList();
        shadowOf(list).clickMenuItem(ViewIds.action_create);
        return open(EditReservationActivity.class, shadowOf(list).getNextStartedActivity());
    }

    private static void idle() {
        // Posted work, fragment transactions and shown dialogs run only when the main looper is
        // idled, which is why the helpers below call this after each action.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(EditReservationActivity edit, int id, String text) {
        ((EditText) edit.findViewById(id)).setText(text);
    }

    private static void click(EditReservationActivity edit, int id) {
        edit.findViewById(id).performClick();
        idle();
    }

    private static ReservationParticipantsFragment participants(EditReservationActivity edit) {
        // Tab 2 exists only after dial-out is checked, which turns two tabs into three, so callers
        // check dial-out before using this.
        edit.actionBar.setSelectedNavigationItem(2);
        idle();
        return (ReservationParticipantsFragment) edit.fragments[2];
    }

    private static void addFromContacts(EditReservationActivity edit, String name) {
        click(edit, ViewIds.booking_participant_lookup_button);
        // Filling the participant form from the picker does not add the contact; the add button
        // below does that. Leaving the add step out is what triggers the forgotten-participant
        // question.
        ContactPicker.choose(edit, name);
        click(edit, ViewIds.booking_participant_add_button);
    }

    /** Picks the date and the time in their dialogs, as the user does. */
    private static void pick(EditReservationActivity edit, Calendar when) {
        click(edit, ViewIds.dateAndTime_button_date);
        DatePickerDialog date = (DatePickerDialog) dialog(edit, "datePicker");
        // Calendar.MONTH is zero-based, as the picker expects, so the values pass through
        // unchanged.
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(edit, ViewIds.dateAndTime_button_time);
        TimePickerDialog time = (TimePickerDialog) dialog(edit, "timePicker");
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static android.app.Dialog dialog(EditReservationActivity edit, String tag) {
        DialogFragment fragment = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the assertion message, so a failure names the dialog that never appeared.
        assertNotNull(tag, fragment);
        return fragment.getDialog();
    }

    /** The save item: back to the list, or null when a message stops it. */
    private static Intent save(EditReservationActivity edit) throws Exception {
        shadowOf(edit).clickMenuItem(ViewIds.action_save_booking);
        // A save ends in one of three ways: the next screen is started, an error message appears,
        // or the forgotten-participant question appears, and waiting for any of them covers all
        // three. Peeking leaves the started intent queued for the get below.
        Device.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null
                || edit.getSupportFragmentManager().findFragmentByTag("error_message_tag") != null
                || edit.getSupportFragmentManager().findFragmentByTag("forgotten_participant_tag") != null);
        // This is null when one of the dialogs stopped the save, since then no activity was
        // started.
        return shadowOf(edit).getNextStartedActivity();
    }

    /** The message shown, which the user then dismisses. */
    private static String message(EditReservationActivity edit) {
        DialogFragment fragment = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("error_message_tag");
        assertNotNull("no message", fragment);
        String text = shadowOf((AlertDialog) fragment.getDialog()).getMessage().toString();
        // Dismissing leaves no stale error fragment under the tag, so the next message found is a
        // new one.
        fragment.dismiss();
        idle();
        return text;
    }

    private static void assertRejected(EditReservationActivity edit, int message) throws Exception {
        assertNull(save(edit));
        assertEquals(edit.getString(message), message(edit));
    }

    @Test
    public void createWithTwoParticipantsFromTheContactsPostsAndOffersTheInvitation() throws Exception {
        EditReservationActivity edit = create();
        assertEquals(edit.getString(StringIds.title_activity_new_reservation), edit.getTitle().toString());
        // A new reservation starts with two tabs; the participants tab comes only with dial-out.
        assertEquals(2, edit.actionBar.getTabCount());
        type(edit, ViewIds.booking_input_topic, "Budget review");
        Calendar when = new GregorianCalendar();
        // One month ahead at 14:30 keeps the date clear of the past-date rule.
        when.add(Calendar.MONTH, 1);
        when.set(Calendar.HOUR_OF_DAY, 14);
        when.set(Calendar.MINUTE, 30);
        pick(edit, when);
        // Dial-out adds the participants tab used below.
        click(edit, ViewIds.booking_input_dial_out);
        // an emptied retry count saves the default
        type(edit, ViewIds.booking_input_call_retry_count, "");
        participants(edit);
        addFromContacts(edit, "Anna Berger");
        addFromContacts(edit, "Carl Dorn");

        Intent back = save(edit);
        assertEquals(ReservationListActivity.class.getName(), back.getComponent().getClassName());
        // A new reservation comes back under INVITE_RESERVATION_ID, and the list then offers the
        // invitation for it, as checked at the end.
        String id = back.getStringExtra("INVITE_RESERVATION_ID");
        XmlReservation stored = server(id);
        assertEquals("Budget review", stored.getTopic());
        // the configured defaults (duration 15, cost center), not the template's
        assertEquals(Integer.valueOf(15), stored.getSchedule().getDuration());
        assertEquals(ConfigurationProvider.getInstance().getDefaultCostCenter(), stored.getCostCenter());
        // The comparison is in whole minutes because the pickers set only hours and minutes, while
        // when keeps the current seconds. For example, 14:30:42.500 and 14:30:00 fall in the same
        // minute once the milliseconds are divided by 60000.
        assertEquals(when.getTimeInMillis() / 60000, stored.getSchedule().getBeginDate().getTime() / 60000);
        // The result is 3 although the field was emptied, so 3 is the default saved in its place.
        assertEquals(Integer.valueOf(3), stored.getAudioSettings().getDialOutSettings().getDialOutCallRetryCount());
        assertEquals(2, stored.getParticipants().size());
        // Participants keep the order in which they were added, and the contact supplies the phone
        // and email.
        XmlParticipant anna = stored.getParticipants().get(0);
        assertEquals("Anna Berger", anna.getName());
        assertEquals("+49 30 5550101", anna.getPhone());
        assertEquals("anna.berger@example.org", anna.getNotificationInfo().getEmailAddress());
        assertEquals("Carl Dorn", stored.getParticipants().get(1).getName());

        ReservationListActivity list = open(ReservationListActivity.class, back);
        assertEquals(1, ((ReservationListFragment) list.getSupportFragmentManager().findFragmentById(ViewIds.reservation_list))
                .getListAdapter().getCount());
        // The list offers to notify participants because the intent named a new reservation.
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag("notify_participants_tag"));
    }

    @Test
    public void bookedNowRunsAtOnceAndItsDetailOpensThePortal() throws Exception {
        EditReservationActivity edit = create();
        // Booking for now, rather than for a set time, makes the conference run at once.
        click(edit, ViewIds.booking_input_with_appointment_immediate);
        Intent back = save(edit);
        String id = back.getStringExtra("INVITE_RESERVATION_ID");
        ReservationListActivity list = open(ReservationListActivity.class, back);
        // A refresh is needed for the list to fetch the running conference, and awaitProgress
        // waits until its progress view is done.
        shadowOf(list).clickMenuItem(ViewIds.action_refresh);
        Session.awaitProgress(list, ViewIds.reservations_progress_container);
        assertNotNull(Appliance.getDataStore().getConference(new ReservationId(id)));
        ReservationActivity detail = Session.openPager(list, 0);
        View link = detail.findViewById(ViewIds.reservation_detail_login_portal);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent portal = shadowOf(detail).getNextStartedActivity();
        assertEquals(ParticipantPortalWrapper.class.getName(), portal.getComponent().getClassName());
        // The portal opens with the moderator direct-login link that the server gives for this
        // reservation.
        assertEquals(new RestDataProvider(ConfigurationProvider.getInstance()).getDirectLoginLink(id).getModeratorLink(),
                portal.getDataString());
    }

    @Test
    public void createWithoutLoadedDataShowsTheNoTemplateMessage() throws Exception {
        // A wrong password leaves the data store unloaded, so there is no template to create from.
        Session.loggedIn("wrong");
        ReservationListActivity list = Session.startList();
        ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("error_message_tag")).dismiss();
        idle();
        shadowOf(list).clickMenuItem(ViewIds.action_create);
        idle();
        // No editor is started, and the error is shown on the list instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        DialogFragment message = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("error_message_tag");
        assertEquals(list.getString(StringIds.error_no_template), shadowOf((AlertDialog) message.getDialog()).getMessage().toString());
    }

    @Test
    public void editFromTheDetailPutsTheChangeAndReturnsToTheList() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = seed("Weekly sync");
        ReservationListActivity list = Session.startList();
        // Clicking the first row opens the detail of the only reservation, the seeded one.
        shadowOf(((ReservationListFragment) list.getSupportFragmentManager().findFragmentById(ViewIds.reservation_list))
                .getListView()).performItemClick(0);
        ReservationActivity detail = open(ReservationActivity.class, shadowOf(list).getNextStartedActivity());
        shadowOf(detail).clickMenuItem(ViewIds.action_edit);
        EditReservationActivity edit = open(EditReservationActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals(edit.getString(StringIds.title_activity_edit_reservation), edit.getTitle().toString());
        // An existing reservation opens with three tabs, against two for a new one without
        // dial-out.
        assertEquals(3, edit.actionBar.getTabCount());
        EditText topic = (EditText) edit.findViewById(ViewIds.booking_input_topic);
        assertEquals("Weekly sync", topic.getText().toString());
        topic.setText("Weekly sync, moved");

        Intent back = save(edit);
        assertEquals(ReservationListActivity.class.getName(), back.getComponent().getClassName());
        // Edits come back under EDITED_RESERVATION_ID, with RESERVATION_ORIGINAL_DATE as a
        // positive millisecond value; 0 would mean the extra is missing.
        assertEquals(id, back.getStringExtra("EDITED_RESERVATION_ID"));
        assertTrue(back.getLongExtra("RESERVATION_ORIGINAL_DATE", 0) > 0);
        XmlReservation stored = server(id);
        assertEquals("Weekly sync, moved", stored.getTopic());
        // Only the topic changed, and the seeded participant is still the only one.
        assertEquals(1, stored.getParticipants().size());
        assertEquals("Eva Franke", stored.getParticipants().get(0).getName());
    }

    @Test
    public void editBeforeTheDataIsLoadedFetchesItAndCancelReturnsToTheList() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = seed("Weekly sync");
        // The intent is built by hand with only the id, so no list has loaded the data; open waits
        // until the editor has fetched it itself.
        EditReservationActivity edit = open(EditReservationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditReservationActivity.class).putExtra("reservation-id", id));
        assertEquals("Weekly sync", ((EditText) edit.findViewById(ViewIds.booking_input_topic)).getText().toString());
        assertEquals(3, edit.actionBar.getTabCount());

        shadowOf(edit).clickMenuItem(ViewIds.action_cancel_booking);
        Intent up = shadowOf(edit).getNextStartedActivity();
        assertEquals(ReservationListActivity.class.getName(), up.getComponent().getClassName());
        // Cancel goes up to the list with the reservation's id under RESERVATION_ID and finishes
        // the editor.
        assertEquals(id, up.getStringExtra("RESERVATION_ID"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void eachValidationRuleStopsTheSaveWithItsMessage() throws Exception {
        EditReservationActivity edit = create();
        // Making the cost center mandatory in the loaded profile switches that rule on for this
        // editor.
        Appliance.getDataStore().getReservationProfile().getCostCenter().setMandatory(true);

        // Each rule is broken, checked, and then mended before the next one, so every save stops
        // at exactly the rule under test.
        type(edit, ViewIds.booking_input_topic, "");
        assertRejected(edit, StringIds.error_topic_mandatory_but_empty);
        type(edit, ViewIds.booking_input_topic, "Budget review");
        type(edit, ViewIds.booking_input_costcenter, "");
        assertRejected(edit, StringIds.error_costcenter_mandatory_but_empty);
        type(edit, ViewIds.booking_input_costcenter, "4711");
        Calendar yesterday = new GregorianCalendar();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick(edit, yesterday);
        assertRejected(edit, StringIds.error_date_in_the_past);

        // Without an appointment the past date is no longer what stops the save; dial-out with a
        // participant is refused instead.
        click(edit, ViewIds.booking_input_without_appointment);
        click(edit, ViewIds.booking_input_dial_out);
        participants(edit);
        addFromContacts(edit, "Eva Franke");
        assertRejected(edit, StringIds.error_dialout_without_appointment);

        // The standalone box is on the first tab. Checking it clears dial-out, which leaves
        // neither telephony nor collaboration.
        edit.actionBar.setSelectedNavigationItem(0);
        idle();
        click(edit, ViewIds.booking_input_standalone);
        assertRejected(edit, StringIds.error_no_telephony_no_collaboration);
        // None of the rejected saves reached the server.
        assertTrue(new RestDataProvider(ConfigurationProvider.getInstance()).getReservations("").isEmpty());
    }

    @Test
    public void participantEditorChecksNameAndPhoneChangesRemovesAndAsksForAForgottenOne() throws Exception {
        EditReservationActivity edit = create();
        click(edit, ViewIds.booking_input_dial_out);
        ReservationParticipantsFragment participants = participants(edit);
        // A phone without a name is refused first, then a name without a phone.
        type(edit, ViewIds.booking_input_participant_phone, "+49 89 5550401");
        click(edit, ViewIds.booking_participant_add_button);
        assertEquals(edit.getString(StringIds.error_participant_no_name), message(edit));
        type(edit, ViewIds.booking_input_participant_name, "Ida Jung");
        type(edit, ViewIds.booking_input_participant_phone, "");
        click(edit, ViewIds.booking_participant_add_button);
        assertEquals(edit.getString(StringIds.error_participant_no_phone), message(edit));
        type(edit, ViewIds.booking_input_participant_phone, "+49 89 5550401");
        click(edit, ViewIds.booking_participant_add_button);
        assertEquals(1, participants.getListAdapter().getCount());
        // A successful add clears the form for the next participant.
        assertEquals("", ((EditText) edit.findViewById(ViewIds.booking_input_participant_name)).getText().toString());

        // a selected row is shown in the form, and adding it again changes it
        shadowOf(participants.getListView()).performItemClick(0);
        assertEquals("Ida Jung", ((EditText) edit.findViewById(ViewIds.booking_input_participant_name)).getText().toString());
        type(edit, ViewIds.booking_input_participant_phone, "+49 89 5550499");
        click(edit, ViewIds.booking_participant_add_button);
        assertEquals(1, participants.getListAdapter().getCount());
        // The row was changed in place, not added a second time.
        assertEquals("+49 89 5550499", participants.contactsAdapter.getContact(0).getPhone());

        shadowOf(participants.getListView()).performItemClick(0);
        click(edit, ViewIds.booking_participant_remove_button);
        // Removing asks for confirmation first, and the row goes only after the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, participants.getListAdapter().getCount());

        // A contact is picked but never added, so saving stops and asks about that contact by
        // name.
        click(edit, ViewIds.booking_participant_lookup_button);
        ContactPicker.choose(edit, "Carl Dorn");
        assertNull(save(edit));
        AlertDialog forgotten = (AlertDialog) dialog(edit, "forgotten_participant_tag");
        assertEquals(edit.getString(StringIds.dialog_forgotten_participant_messages, "Carl Dorn"),
                shadowOf(forgotten).getMessage().toString());
        // The negative button returns to editing and starts nothing.
        forgotten.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertNull(save(edit));
        ((AlertDialog) dialog(edit, "forgotten_participant_tag")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No error dialog is expected here, so the test waits only for the started activity.
        Device.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertTrue(server(shadowOf(edit).getNextStartedActivity().getStringExtra("INVITE_RESERVATION_ID"))
                .getParticipants().isEmpty());
    }

    @Test
    public void dialOutShowsTheParticipantsTabAndStandaloneTakesItAway() throws Exception {
        EditReservationActivity edit = create();
        View dialOutOptions = edit.findViewById(ViewIds.reservation_feature_dialout_options);
        assertEquals(2, edit.actionBar.getTabCount());
        // The dial-out options stay hidden until dial-out is checked.
        assertEquals(View.GONE, dialOutOptions.getVisibility());

        click(edit, ViewIds.booking_input_dial_out);
        assertEquals(3, edit.actionBar.getTabCount());
        // The third tab is the participants section, with its title shown in upper case.
        assertEquals(edit.getString(StringIds.title_section2).toUpperCase(), edit.actionBar.getTabAt(2).getText().toString());
        assertEquals(View.VISIBLE, dialOutOptions.getVisibility());

        click(edit, ViewIds.booking_input_standalone);
        // Standalone clears dial-out both in the box and in the reservation data, drops the
        // participants tab and hides the dial-in options.
        assertFalse(((CheckBox) edit.findViewById(ViewIds.booking_input_dial_out)).isChecked());
        assertFalse(edit.reservationData.getBasics().isDialOut());
        assertEquals(2, edit.actionBar.getTabCount());
        assertEquals(View.GONE, edit.findViewById(ViewIds.reservation_feature_dialin_options).getVisibility());

        // dial out clears standalone again, in the reservation too
        click(edit, ViewIds.booking_input_dial_out);
        assertFalse(((CheckBox) edit.findViewById(ViewIds.booking_input_standalone)).isChecked());
        assertFalse(edit.reservationData.getBasics().isStandalone());
        assertEquals(View.VISIBLE, edit.findViewById(ViewIds.reservation_feature_dialin_options).getVisibility());
    }
}
