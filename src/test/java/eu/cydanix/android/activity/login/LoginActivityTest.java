/*
 * Drives the login screen under Robolectric, with the Device host started before each activity is
 * built, and checks each way a login can end. A press with no service does nothing. A password or
 * pass-token login stores the credentials and opens the conference settings with their verify
 * dialog. A rejected password shows an error. Stored encrypted credentials skip straight to the
 * reservation list. Settings edited after a login feed the list's first fetch. start() must run
 * before login(), since login() types into the views start() creates and then waits on Device
 * until the press has an outcome.
 */
package eu.cydanix.android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import eu.cydanix.android.Appliance;
import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.overview.ReservationListActivity;
import eu.cydanix.android.activity.overview.Session;
import eu.cydanix.android.activity.settings.ConferencePreferenceActivity;
import eu.cydanix.android.config.ConfigurationProvider;
import eu.cydanix.android.crypto.TextCipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.host.Device;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The Robolectric application; the tests read and change its default shared preferences and
     * its package metadata.
     */
    private Application app;

    @Before
    public void setUp() {
        // Taken before each test, so every test works on the application Robolectric set up for
        // that test.
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Device.start() comes first so the activity finds the host running; setup() takes the
     * activity through create, start and resume before it is returned.
     */
    private LoginActivity start() {
        Device.start();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills in both fields, presses login, then idles Device until there is an outcome: the
     * activity finishing on success, or the button enabled again after a failure. If the press
     * left the button enabled, the wait would end at once.
     */
    private static void login(LoginActivity activity, String username, String password) throws Exception {
        ((EditText) activity.findViewById(ViewIds.login_username)).setText(username);
        ((EditText) activity.findViewById(ViewIds.login_password)).setText(password);
        activity.findViewById(ViewIds.login_button).performClick();
        Device.idleUntil(() -> activity.isFinishing() || activity.findViewById(ViewIds.login_button).isEnabled());
    }

    /**
     * Checks that the login handed over to the conference settings and opens those settings from
     * the captured intent, so they see the extras the login sent. There the last dialog shown must
     * be id 0, and the data store must already hold data, so the login loaded the server's data
     * before leaving.
     */
    private void assertSettingsWithVerifyDialog(LoginActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConferencePreferenceActivity.class.getName(), next.getComponent().getClassName());
        ConferencePreferenceActivity settings = Robolectric.buildActivity(ConferencePreferenceActivity.class, next).setup().get();
        // dialog 0: the verify dial-in dialog
        assertEquals(Integer.valueOf(0), shadowOf(settings).getLastShownDialogId());
        assertTrue(Appliance.getDataStore().hasData());
    }

    @Test
    public void startShowsTheLoginForm() {
        LoginActivity activity = start();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(ViewIds.login_button).isEnabled());

        // a press while the service is disconnected does nothing
        activity.reservationService = null;
        // With reservationService null the click must not start a login, so the button is never
        // disabled.
        activity.findViewById(ViewIds.login_button).performClick();
        assertTrue(activity.findViewById(ViewIds.login_button).isEnabled());
    }

    @Test
    public void passwordLoginOpensTheSettingsWithTheVerifyDialog() throws Exception {
        LoginActivity activity = start();
        login(activity, "alice", "wonderland");
        // The typed username and password reach the ConfigurationProvider unchanged.
        assertEquals("alice", ConfigurationProvider.getInstance().getUsername());
        assertEquals("wonderland", ConfigurationProvider.getInstance().getPassword());
        assertSettingsWithVerifyDialog(activity);
    }

    @Test
    public void passTokenLoginOpensTheSettingsWithTheVerifyDialog() throws Exception {
        // Puts a systemId entry into the package's metadata. Device.restart() then brings the host
        // up again so the new value is read, and this login takes the pass-token path.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("systemId", "SWISSCOM");
        Device.restart();
        LoginActivity activity = start();
        login(activity, "bob", "builder42");
        assertEquals("bob", ConfigurationProvider.getInstance().getUsername());
        // Only the username is compared here; the password is not checked for this path.
        assertSettingsWithVerifyDialog(activity);
    }

    @Test
    public void wrongPasswordShowsTheFailureAndClearsThePassword() throws Exception {
        LoginActivity activity = start();
        login(activity, "alice", "wrong");
        // A rejected password leaves the error_message_tag dialog, keeps the login open, and
        // stores the password preference as an empty string rather than removing it.
        DialogFragment message = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_message_tag");
        assertNotNull(message);
        assertFalse(activity.isFinishing());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("user.password", null));
    }

    @Test
    public void storedCredentialsStartTheList() throws Exception {
        // Device is started by hand because the credentials have to be encrypted with its cipher
        // before the activity exists.
        Device.start();
        TextCipher cipher = ConfigurationProvider.getInstance().getCipher();
        // Both values are encrypted with the provider's own cipher and committed, so the login
        // decrypts them the same way it would after a real login.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("user.username", cipher.encrypt("alice"))
                .putString("user.password", cipher.encrypt("wonderland")).commit();
        // Building the activity is enough: with stored credentials it starts the list with
        // AUTO_REFRESH true and finishes without waiting for input.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReservationListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("AUTO_REFRESH", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverAndUserChangedInTheSettingsAfterLoginReachTheListsFetch() throws Exception {
        Device.start();
        // The controller is kept so the login activity can be closed once its handoff intent has
        // been taken.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login(login.get(), "bob", "builder42");
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        login.close();
        ConferencePreferenceActivity settings = Robolectric.buildActivity(ConferencePreferenceActivity.class, next).setup().get();
        ((ListPreference) settings.findPreference("server.config.id")).setValue("Test2");
        ((EditTextPreference) settings.findPreference("user.username")).setText(Session.USER);
        ((EditTextPreference) settings.findPreference("user.password")).setText(Session.PASSWORD);
        Session.book(Session.onetime("Alice's call", 60));
        settings.onBackPressed();
        ReservationListActivity list = Robolectric.buildActivity(ReservationListActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        Session.awaitProgress(list, ViewIds.reservations_progress_container);
        assertEquals(1, Session.rows(list).getCount());
    }
}
