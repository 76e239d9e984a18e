/*
 * Robolectric tests of the reservation list screen. Each test first prepares stored credentials
 * and server reservations through Session. It then starts the list the way the app's start does
 * and waits for its first refresh before checking views, menus, dialogs and started activities.
 * Server calls finish off the main thread, so every check comes after idling the main looper or
 * after waiting for the progress view to hide; asserting earlier would read the list before its
 * rows arrive. Default shared preferences carry state between steps inside one test, such as the
 * password emptied on logout or the exit-warning switch read by a second list.
 */
package eu.cydanix.android.activity.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ActionMenuView;
import android.widget.ListView;
import android.widget.TextView;

import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.booking.EditReservationActivity;
import eu.cydanix.android.activity.login.LoginActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ReservationListActivityTest {

    /**
     * Reads the first-line heading of the row view at the given child position. The ListView must
     * already be laid out, as Session.rows does, because an unlaid list has no child views and
     * getChildAt then returns null.
     */
    private static String topicAt(ListView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(ViewIds.firstLineHead)).getText().toString();
    }

    /**
     * True only if the id exists in the current layout and its view is VISIBLE. An id missing from
     * the layout, such as a two-pane view on a small screen, counts as not shown rather than
     * failing.
     */
    private static boolean shown(ReservationListActivity list, int id) {
        View view = list.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void startShowsTheUsersReservationsAndRefreshFetchesAgain() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        // This first booking sets language, both online features and automatic recording, so its
        // row carries all four feature labels checked below. Its begin of 60 minutes from now,
        // against 120 for "Budget", is why the test expects it in row 0.
        Session.book("{\"topic\": \"Weekly sync\", \"language\": \"de\", \"recording-mode\": \"AUTOMATIC\", \"online-settings\":"
                + " {\"online-collaboration-enabled\": true, \"online-presentation-enabled\": true},"
                + " \"schedule\": {\"type\": \"ONETIME\", \"duration\": 60, \"begin-date\": \"" + Session.inMinutes(60) + "\"}}");
        Session.book(Session.onetime("Budget", 120));
        ReservationListActivity list = Session.startList();
        // the row's four feature labels, measured with real text, each whole on one line of the 320dp screen
        View row = list.listFragment.getListView().getChildAt(0);
        for (int id : new int[] {ViewIds.label_for_language, ViewIds.label_for_online_collaboration,
                ViewIds.label_for_online_presentation, ViewIds.label_for_auto_recording}) {
            TextView label = (TextView) row.findViewById(id);
            // getLocationOnScreen fills at[0] with the label's left x. The label's right end is
            // that x plus the measured width of its real text, and it must stay within the window
            // width; for example, a label starting at x=200 whose text measures 150 ends at 350
            // and fails in a window 320 wide.
            int[] at = new int[2];
            label.getLocationOnScreen(at);
            assertEquals(1, label.getLineCount());
            assertTrue(label.isShown() && at[0] + label.getPaint().measureText(label.getText().toString())
                    <= list.getWindow().getDecorView().getWidth());
        }
        // Session.rows measures and lays out the list so that its rows exist as child views and
        // can be read and clicked.
        ListView rows = Session.rows(list);
        assertEquals(2, rows.getCount());
        assertEquals("Weekly sync", topicAt(rows, 0));

        // This booking is made on the server behind the app's back, so the list shows it only
        // after the refresh action. Its begin of 180 minutes from now makes the test expect it
        // last, at index 2. awaitProgress blocks until the refresh's progress container hides, so
        // the count read next is the new one.
        Session.book(Session.onetime("Retro", 180));
        shadowOf(list).clickMenuItem(ViewIds.action_refresh);
        Session.awaitProgress(list, ViewIds.reservations_progress_container);
        assertEquals(3, Session.rows(list).getCount());
        assertEquals("Retro", topicAt(Session.rows(list), 2));
    }

    @Test
    public void actionBarShowsTheTitleAndItsOverflowBooksAReservation() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        ReservationListActivity list = Session.startList();
        assertEquals("Conferencing", list.getActionBar().getTitle());

        ArrayList<View> overflow = new ArrayList<>();
        // The overflow button has no id here and is found by its "More options" content
        // description. Index 0 takes the first match.
        list.getWindow().getDecorView().findViewsWithText(overflow, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Clicking and then idling lets the overflow menu open before the create action is run on
        // the ActionMenuView's menu. The assertion then expects that action to have started
        // EditReservationActivity.
        overflow.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ActionMenuView) overflow.get(0).getParent()).getMenu().performIdentifierAction(ViewIds.action_create, 0);
        assertEquals(EditReservationActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyStateWithoutDataShowsTheServersMessage() throws Exception {
        // A password the server rejects makes the first refresh return no data. The list then
        // shows the no-data view, not the empty-list view, and shows the server's login error in
        // the dialog fragment tagged "error_message_tag".
        Session.loggedIn("wrong");
        ReservationListActivity list = Session.startList();
        assertTrue(shown(list, ViewIds.no_data));
        assertFalse(shown(list, ViewIds.reservations_empty_list));
        DialogFragment message = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("error_message_tag");
        assertNotNull(message);
        assertEquals("Login failed: wrong username or password.",
                shadowOf((AlertDialog) message.getDialog()).getMessage().toString());
    }

    @Test
    public void emptyStateWithoutReservations() throws Exception {
        // With valid credentials and nothing booked, the refresh succeeds with zero rows. This is
        // the other empty state, shown by reservations_empty_list instead of no_data.
        Session.loggedIn(Session.PASSWORD);
        ReservationListActivity list = Session.startList();
        assertFalse(shown(list, ViewIds.no_data));
        assertTrue(shown(list, ViewIds.reservations_empty_list));
    }

    /**
     * The large-land qualifiers select the two-pane layout, where the detail fragment sits in
     * reservation_detail_container beside the list. Until a row is picked, that layout shows
     * no_reservation_selected.
     */
    @Test
    @Config(qualifiers = "large-land")
    public void twoPaneShowsNothingSelectedThenTheDetailBesideTheListAndEditsFromIt() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        Session.book(Session.onetime("Weekly sync", 60));
        String budget = Session.book(Session.onetime("Budget", 120));
        ReservationListActivity list = Session.startList();
        assertTrue(shown(list, ViewIds.no_reservation_selected));
        assertFalse(shown(list, ViewIds.no_data) || shown(list, ViewIds.reservations_empty_list));

        ListView rows = Session.rows(list);
        // performItemClick takes the row view, its position and its id, all for row 1, "Budget",
        // which begins later than "Weekly sync". Idling afterwards commits the fragment
        // transaction that puts the detail beside the list.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.getSupportFragmentManager().findFragmentById(ViewIds.reservation_detail_container));
        assertFalse(shown(list, ViewIds.no_reservation_selected));
        assertEquals("Budget",
                ((TextView) list.findViewById(ViewIds.reservation_detail_topic)).getText().toString());
        // The clicked row stays checked in the list, which marks the selection in two-pane mode.
        assertEquals(1, rows.getCheckedItemPosition());

        shadowOf(list).clickMenuItem(ViewIds.action_edit);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditReservationActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the id that book returned, under the hyphenated key
        // "reservation-id". The pager intent in the next test uses "reservation_id", so the two
        // keys differ.
        assertEquals(budget, edit.getStringExtra("reservation-id"));
    }

    @Test
    public void smallScreenOpensThePagerAtTheSelectedReservation() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        Session.book(Session.onetime("Weekly sync", 60));
        String budget = Session.book(Session.onetime("Budget", 120));
        ReservationListActivity list = Session.startList();
        ListView rows = Session.rows(list);
        // Without the large qualifier, the same click starts ReservationActivity instead of
        // filling a pane beside the list.
        rows.performItemClick(rows.getChildAt(1), 1, 1);

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(budget, detail.getStringExtra("reservation_id"));
        // The pager is built from the captured intent. The test expects it to page through both
        // reservations and open at index 1, the clicked row.
        ReservationActivity pager = Robolectric.buildActivity(ReservationActivity.class, detail).setup().get();
        ViewPager viewPager = (ViewPager) pager.findViewById(ViewIds.reservation_detail_container);
        assertEquals(2, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
    }

    @Test
    public void pendingNotificationExtraStartsTheNotificationOnce() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        String id = Session.book(Session.onetime("Weekly sync", 60));
        // A first list start loads the reservation before a second list is built with the invite
        // extra that names it.
        Session.startList();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationListActivity.class);
        intent.putExtra("INVITE_RESERVATION_ID", id);
        ReservationListActivity list = Robolectric.buildActivity(ReservationListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list removes the extra once it has acted on it, so the extra no longer starts a
        // notification. The check below accepts either of the two notification dialog tags.
        assertFalse(list.getIntent().hasExtra("INVITE_RESERVATION_ID"));
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("notify_participants_tag") != null
                || list.getSupportFragmentManager().findFragmentByTag("notify_mail_tag") != null);
    }

    /**
     * Idles so that the dialog fragment is attached, presses its positive button, then idles again
     * so the button's work, such as finishing or starting an activity, has run before the caller
     * asserts.
     */
    private static void confirm(ReservationListActivity list, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutEmptiesThePasswordAndGoesBackToTheStart() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        ReservationListActivity list = Session.startList();
        shadowOf(list).clickMenuItem(ViewIds.action_logout);
        // The logout confirmation uses the plain tag "tag".
        confirm(list, "tag");
        // The password is overwritten with an empty string, not removed. A removed key would
        // return the null default and fail this check.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(list).getString("user.password", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void backAsksBeforeExitingUnlessTheSettingsSayNo() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        ReservationListActivity list = Session.startList();
        list.onBackPressed();
        assertFalse(list.isFinishing());
        confirm(list, "exit_app_tag");
        assertTrue(list.isFinishing());

        // commit() writes synchronously, so the second list reads the turned-off warning. With it
        // off, back finishes at once and no "exit_app_tag" dialog is ever added.
        PreferenceManager.getDefaultSharedPreferences(list).edit()
                .putBoolean("conference.default.warnOnExitenabled", false).commit();
        list = Session.startList();
        list.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.getSupportFragmentManager().findFragmentByTag("exit_app_tag"));
        assertTrue(list.isFinishing());
    }
}
