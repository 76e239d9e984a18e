/*
 * Checks that the About screen, opened from the login, instant conference and reservation list
 * screens, returns to the screen that opened it. The helper clicks the About menu item, checks
 * that the intent names its caller, builds About from that intent and leaves it by back or by the
 * up arrow. It then returns the intent About started, and the test checks that intent's target.
 * Login and instant need no session, and the list is opened only after a logged-in session is set
 * up.
 */
package eu.cydanix.android.activity.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.instant.InstantConferenceActivity;
import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.activity.overview.ReservationListActivity;
import eu.cydanix.android.activity.overview.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Device;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /** Opens About from the caller's menu, leaves it by back or up, and returns where it went. */
    private static Intent aboutAndBack(Activity caller, String expectedCaller, boolean up) {
        shadowOf(caller).clickMenuItem(ViewIds.action_show_about);
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(expectedCaller, open.getStringExtra("ACTIVITY_CALLER"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        if (up) {
            shadowOf(about).clickMenuItem(android.R.id.home);
        } else {
            about.onBackPressed();
        }
        // About finishes itself and starts the caller explicitly, rather than leaving the return
        // to the back stack.
        assertTrue(about.isFinishing());
        Intent back = shadowOf(about).getNextStartedActivity();
        // Masking keeps only the CLEAR_TOP bit, so other flags on the intent do not fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return back;
    }

    @Test
    public void backAndUpReturnToTheCaller() throws Exception {
        Device.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), aboutAndBack(login, "login", false).getComponent().getClassName());
        InstantConferenceActivity instant = Robolectric.buildActivity(InstantConferenceActivity.class).setup().get();
        assertEquals(InstantConferenceActivity.class.getName(),
                aboutAndBack(instant, "instant", true).getComponent().getClassName());

        // The reservation list needs a logged-in session, so it comes last.
        Session.loggedIn(Session.PASSWORD);
        ReservationListActivity list = Session.startList();
        assertEquals(ReservationListActivity.class.getName(), aboutAndBack(list, "overview", true).getComponent().getClassName());
    }
}
