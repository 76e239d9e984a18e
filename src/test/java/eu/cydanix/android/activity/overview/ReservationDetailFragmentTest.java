/*
 * Covers the reservation detail fragment, both as a pager page and as the right pane of the
 * two-pane list: the fields it fills from the stored reservation, its options menu, and deleting
 * with the server's result. shownDetail picks the page whose menu is visible, and text and shown
 * read views inside it. Deletes are confirmed through the dialog tagged "tag". After the server
 * call the pager either finishes back to the list with DELETED_RESERVATION_ID, or stays open and
 * shows the server's message under error_message_tag.
 */
package eu.cydanix.android.activity.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.booking.EditReservationActivity;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.model.ReservationId;
import eu.cydanix.android.model.booking.XmlReservation;
import eu.cydanix.android.portalwrapper.ParticipantPortalWrapper;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

/**
 * The detail of a reservation (pager page or detail pane), its menu, and deleting from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationDetailFragmentTest {

    /**
     * A one-time German reservation that began five minutes ago and is still running, with
     * automatic recording, a strict security code, online collaboration and one dialled-out
     * moderator, so the optional parts of the detail have something to show.
     */
    private static final String BOARD_MEETING = "{\"topic\": \"Board meeting\", \"language\": \"de\", \"recording-mode\": \"AUTOMATIC\","
            + " \"schedule\": {\"type\": \"ONETIME\", \"duration\": 60, \"begin-date\": \"" + Session.inMinutes(-5) + "\"},"
            + " \"audio-settings\": {\"dial-in-settings\": {\"dial-in-security-code-mode\": \"STRICT\", \"dial-in-security-code\": \"4711\"}},"
            + " \"online-settings\": {\"online-collaboration-enabled\": true},"
            + " \"participants\": [{\"name\": \"Carol\", \"phone\": \"+4930123\", \"role\": \"MODERATOR\", \"dial-out\": true,"
            + " \"notifications\": {\"email-address\": \"carol@example.org\"}}]}";

    /**
     * A 30-minute ANYTIME reservation with none of the optional settings, used where only the
     * delete outcome matters.
     */
    private static final String ANYTIME = "{\"topic\": \"Hotline\", \"schedule\": {\"type\": \"ANYTIME\", \"duration\": 30}}";

    /**
     * A pager keeps fragments of neighbouring pages added as well, so the one whose menu is
     * visible is taken as the page on screen; when none matches, the test fails.
     */
    private static ReservationDetailFragment shownDetail(android.support.v4.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReservationDetailFragment && f.isMenuVisible()) {
                return (ReservationDetailFragment) f;
            }
        }
        throw new AssertionError("no detail shown");
    }

    private static String text(Fragment detail, int id) {
        return ((TextView) detail.getView().findViewById(id)).getText().toString();
    }

    private static boolean shown(Fragment detail, int id) {
        return detail.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void confirm(android.support.v4.app.FragmentActivity activity, String tag) {
        // Idles before the lookup so the dialog is added, and again after the press so the delete
        // the press starts has begun.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(android.support.v4.app.FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_message_tag");
        return shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString();
    }

    @Test
    public void detailShowsEveryField() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(BOARD_MEETING);
        // A second reservation ten hours (600 minutes) ahead gives the pager a second page whose
        // reservation is not running yet.
        Session.book(Session.onetime("Later", 600));
        ReservationListActivity list = Session.startList();
        // the booking options offer a language that has no name here before German
        Appliance.getDataStore().getReservationProfile().getLanguage().getValues().add(0, "nl");
        ReservationActivity pager = Session.openPager(list, 0);
        ReservationDetailFragment detail = shownDetail(pager);
        XmlReservation stored = Appliance.getDataStore().getReservation(new ReservationId(id));

        assertEquals("Board meeting", text(detail, ViewIds.reservation_detail_topic));
        // The date is expected as the German weekday followed by day.month.year and hour:minute.
        assertEquals(new SimpleDateFormat("EE, dd.MM.yyyy, HH:mm", Locale.GERMAN).format(stored.getSchedule().getBeginDate()),
                text(detail, ViewIds.reservation_detail_date));
        assertEquals("60 minutes", text(detail, ViewIds.reservation_detail_duration));
        // The number is checked to be non-empty first, so the equality below proves the field was
        // actually filled.
        assertFalse(ConfigurationProvider.getInstance().getDialInNumber().isEmpty());
        assertEquals(ConfigurationProvider.getInstance().getDialInNumber(), text(detail, ViewIds.reservation_detail_dial_in_number));
        assertEquals("Moderator access code", text(detail, ViewIds.reservation_detail_accesscode_moderator_label));
        assertEquals(stored.getModeratorAccessCode(), text(detail, ViewIds.reservation_detail_accesscode_moderator));
        assertEquals(stored.getParticipantAccessCode(), text(detail, ViewIds.reservation_detail_accesscode_participant));
        assertTrue(shown(detail, ViewIds.reservation_detail_securitycode));
        assertEquals("4711", text(detail, ViewIds.reservation_detail_securitycode));
        // German is expected even with the unnamed nl listed first, so the label does not depend
        // on the language's position in the profile's list.
        assertEquals("German", text(detail, ViewIds.label_for_language));
        // The labels for the options this reservation switches on are visible, and the
        // presentation and chat labels stay hidden.
        assertTrue(shown(detail, ViewIds.label_for_online_collaboration));
        assertFalse(shown(detail, ViewIds.label_for_online_presentation));
        assertTrue(shown(detail, ViewIds.label_for_participant_list));
        assertFalse(shown(detail, ViewIds.label_for_participant_chat));
        assertTrue(shown(detail, ViewIds.label_for_auto_recording));
        assertTrue(shown(detail, ViewIds.list_participants));
        // The adapter holds one row per participant, here the single moderator.
        assertEquals(1, detail.getListAdapter().getCount());
        // running now, so the data store has its portal login link
        assertTrue(shown(detail, ViewIds.reservation_detail_login_portal));
        // The portal link opens ParticipantPortalWrapper with the data store's portal URL as data,
        // and the wrapper loads that same URL into its WebView.
        detail.getView().findViewById(ViewIds.reservation_detail_login_portal).performClick();
        Intent portal = shadowOf(pager).getNextStartedActivity();
        assertEquals(ParticipantPortalWrapper.class.getName(), portal.getComponent().getClassName());
        assertEquals(Appliance.getDataStore().getParticipantPortalUrl(new ReservationId(id)), portal.getDataString());
        ParticipantPortalWrapper wrapper = Robolectric.buildActivity(ParticipantPortalWrapper.class, portal).setup().get();
        assertEquals(portal.getDataString(), shadowOf((android.webkit.WebView) wrapper.findViewById(ViewIds.webView)).getLastLoadedUrl());

        ((android.support.v4.view.ViewPager) pager.findViewById(ViewIds.reservation_detail_container)).setCurrentItem(1);
        ReservationDetailFragment later = shownDetail(pager);
        assertEquals("Later", text(later, ViewIds.reservation_detail_topic));
        assertFalse(shown(later, ViewIds.reservation_detail_login_portal));
        assertFalse(shown(later, ViewIds.reservation_detail_securitycode));
        assertFalse(shown(later, ViewIds.list_participants));
    }

    @Test
    public void menuEditsInvitesHidesDialInWithoutTelephonyAndAsksBeforeRemoving() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(Session.onetime("Weekly sync", 60));
        ReservationActivity pager = Session.openPager(Session.startList(), 0);
        ReservationDetailFragment detail = shownDetail(pager);

        // The phone type decides whether dial-in is offered: GSM shows it and PHONE_TYPE_NONE
        // hides it. The menu is built anew each time through onCreateOptionsMenu and
        // onPrepareOptionsMenu, as the activity would build it.
        TelephonyManager phone = (TelephonyManager) pager.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        RoboMenu menu = new RoboMenu(pager);
        detail.onCreateOptionsMenu(menu, pager.getMenuInflater());
        detail.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(ViewIds.action_dialin).isVisible());
        shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        menu = new RoboMenu(pager);
        detail.onCreateOptionsMenu(menu, pager.getMenuInflater());
        detail.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(ViewIds.action_dialin).isVisible());

        shadowOf(pager).clickMenuItem(ViewIds.action_edit);
        Intent edit = shadowOf(pager).getNextStartedActivity();
        assertEquals(EditReservationActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the reservation's id under the extra reservation-id.
        assertEquals(id, edit.getStringExtra("reservation-id"));

        shadowOf(pager).clickMenuItem(ViewIds.action_invite);
        shadowOf(Looper.getMainLooper()).idle();
        // Inviting shows one of the two notification dialogs, and the test accepts either tag.
        assertTrue(pager.getSupportFragmentManager().findFragmentByTag("notify_participants_tag") != null
                || pager.getSupportFragmentManager().findFragmentByTag("notify_mail_tag") != null);

        shadowOf(pager).clickMenuItem(ViewIds.action_remove);
        shadowOf(Looper.getMainLooper()).idle();
        // Remove only asks first; the dialog names the reservation's topic, and nothing is deleted
        // until it is confirmed.
        DialogFragment ask = (DialogFragment) pager.getSupportFragmentManager().findFragmentByTag("tag");
        assertEquals("Delete the reservation \"Weekly sync\"?", shadowOf((AlertDialog) ask.getDialog()).getMessage().toString());
    }

    @Test
    public void deleteFromThePagerDeletesOnTheServerAndReturnsToTheListWithoutIt() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        Session.book(Session.onetime("Weekly sync", 60));
        String budget = Session.book(Session.onetime("Budget", 120));
        // Page 1 is the reservation 120 minutes ahead, the later of the two.
        ReservationActivity pager = Session.openPager(Session.startList(), 1);
        shadowOf(pager).clickMenuItem(ViewIds.action_remove);
        confirm(pager, "tag");
        // Waits on Device until the server delete has answered and the pager finished.
        stubs.host.Device.idleUntil(pager::isFinishing);

        Intent back = shadowOf(pager).getNextStartedActivity();
        assertEquals(ReservationListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(budget, back.getStringExtra("DELETED_RESERVATION_ID"));
        ReservationListActivity list = Robolectric.buildActivity(ReservationListActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt list already shows one row before any refresh, and the extra is gone from
        // its intent once it has been handled.
        assertEquals(1, list.listFragment.getListAdapter().getCount());
        assertFalse(list.getIntent().hasExtra("DELETED_RESERVATION_ID"));
        // A refresh from the server shows the delete happened there too: only the first
        // reservation remains.
        shadowOf(list).clickMenuItem(ViewIds.action_refresh);
        Session.awaitProgress(list, ViewIds.reservations_progress_container);
        assertEquals(1, Appliance.getDataStore().getReservations().size());
        assertEquals("Weekly sync", Appliance.getDataStore().getReservations().get(0).getTopic());
    }

    @Test
    @Config(qualifiers = "large-land")
    public void deleteInTheTwoPaneListRemovesTheRowAndTheDetail() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        Session.book(Session.onetime("Weekly sync", 60));
        Session.book(Session.onetime("Budget", 120));
        ReservationListActivity list = Session.startList();
        ListView rows = Session.rows(list);
        // Clicking row 1 opens the later reservation in the detail pane.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(list).clickMenuItem(ViewIds.action_remove);
        confirm(list, "tag");
        // In two panes nothing finishes, so the detail pane's progress container is awaited.
        // Afterwards one row is left, the detail fragment is removed and the no-selection
        // placeholder shows.
        Session.awaitProgress(list, ViewIds.reservation_view_progress_container);
        assertEquals(1, list.listFragment.getListAdapter().getCount());
        assertFalse(list.getSupportFragmentManager().findFragmentById(ViewIds.reservation_detail_container).isAdded());
        assertEquals(View.VISIBLE, list.findViewById(ViewIds.no_reservation_selected).getVisibility());

        shadowOf(list).clickMenuItem(ViewIds.action_refresh);
        Session.awaitProgress(list, ViewIds.reservations_progress_container);
        assertEquals(1, Appliance.getDataStore().getReservations().size());
    }

    @Test
    public void failedDeleteShowsTheServersMessage() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(ANYTIME);
        ReservationActivity pager = Session.openPager(Session.startList(), 0);
        // The reservation is removed on the server behind the app's back, so the app's own delete
        // fails.
        Session.deleteOnServer(id);
        shadowOf(pager).clickMenuItem(ViewIds.action_remove);
        confirm(pager, "tag");
        Session.awaitProgress(pager, ViewIds.reservation_view_progress_container);
        // Example: for id X the dialog reads "Reservation X not found."; the pager stays open and
        // the local copy in the data store is kept.
        assertEquals("Reservation " + id + " not found.", message(pager));
        assertFalse(pager.isFinishing());
        assertNotNull(Appliance.getDataStore().getReservation(new ReservationId(id)));
    }
}
