/*
 * Robolectric tests of the conference settings screen. The screen is opened either from the list's
 * menu or directly with validation_recommended, as after a login. The tests check that each
 * preference shows the configured value or summary and that changes reach ConfigurationProvider.
 * They also check which screen each exit path starts: none on back from the list, the list with
 * AUTO_REFRESH after a login, and LoginActivity after a server change. Every test starts from
 * Session.loggedIn, whose stored credentials and endpoint the screen reads.
 */
package eu.cydanix.android.activity.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import eu.cydanix.android.ViewIds;
import eu.cydanix.android.activity.login.LoginActivity;
import eu.cydanix.android.activity.overview.ReservationListActivity;
import eu.cydanix.android.activity.overview.Session;
import eu.cydanix.android.config.ConfigurationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConferencePreferenceActivityTest {

    /**
     * Opens the settings screen as a user would: log in, wait for the list, pick the settings menu
     * item, and build the captured intent. This path sets no validation_recommended, so no verify
     * dialog appears.
     */
    private static ConferencePreferenceActivity fromTheList() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        ReservationListActivity list = Session.startList();
        shadowOf(list).clickMenuItem(ViewIds.action_show_conference_settings);
        Intent open = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ConferencePreferenceActivity.class, open).setup().get();
    }

    @Test
    public void settingsOfferTheServersTheirDialInNumbersTheDefaultsAndTheDeviceCalendars() throws Exception {
        ConferencePreferenceActivity settings = fromTheList();
        assertEquals("Conferencing", settings.getActionBar().getTitle());

        ListPreference server = (ListPreference) settings.findPreference("server.config.id");
        assertTrue(server.isEnabled());
        // The build under test offers three servers, and the selected value is the current
        // endpoint's path, the same id EndpointFactoryTest stores under "server.config.id".
        assertEquals(3, server.getEntryValues().length);
        assertEquals(ConfigurationProvider.getInstance().getEndpoint().getPath(), server.getValue());
        ListPreference dialIn = (ListPreference) settings.findPreference("server.dialin.number");
        assertTrue(dialIn.isEnabled());
        assertEquals(ConfigurationProvider.getInstance().getDialInNumber(), dialIn.getValue());
        // The dial-in summary shows the selected number itself.
        assertEquals(dialIn.getValue(), dialIn.getSummary());
        assertTrue(settings.findPreference("conference.default.recordingenabled").isEnabled());
        assertTrue(settings.findPreference("conference.default.costcenter").isEnabled());
        assertEquals("15 minutes", settings.findPreference("conference.default.duration").getSummary());
        assertTrue(((CheckBoxPreference) settings.findPreference("conference.default.warnOnExitenabled")).isChecked());
        // The username preference shows the decrypted name. Setting "bob" reaches
        // ConfigurationProvider at once, yet the raw stored value differs from "bob" because it is
        // kept encrypted.
        assertEquals(Session.USER, ((EditTextPreference) settings.findPreference("user.username")).getText());
        ((EditTextPreference) settings.findPreference("user.username")).setText("bob");
        assertEquals("bob", ConfigurationProvider.getInstance().getUsername());
        assertNotEquals("bob", PreferenceManager.getDefaultSharedPreferences(settings).getString("user.username", null));

        ListPreference calendar = (ListPreference) settings.findPreference("default.calendar.id");
        // The first entry is "No calendar", followed by the calendars available to the app. Values
        // are calendar ids as strings: setting "2" makes the default calendar id 2 and the summary
        // its entry name, "Work".
        assertArrayEquals(new CharSequence[] {"No calendar", "Personal", "Work"}, calendar.getEntries());
        calendar.setValue("2");
        assertEquals(2, ConfigurationProvider.getInstance().getDefaultCalendarId());
        assertEquals("Work", calendar.getSummary());

        ((EditTextPreference) settings.findPreference("conference.default.topic")).setText("Jour fixe");
        assertEquals("Jour fixe", settings.findPreference("conference.default.topic").getSummary());
        assertEquals("Jour fixe", ConfigurationProvider.getInstance().getDefaultTopic());

        // Opened from the list, back only finishes the settings screen and starts nothing, leaving
        // the list beneath it.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void afterLoginTheVerifyDialogShowsAndBackRefreshesTheList() throws Exception {
        Session.loggedIn(Session.PASSWORD);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConferencePreferenceActivity.class)
                .putExtra("validation_recommended", true);
        ConferencePreferenceActivity settings = Robolectric.buildActivity(ConferencePreferenceActivity.class, open).setup().get();
        // validation_recommended makes the screen show a dialog as soon as it is set up.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // After a login, back does more than finish: it starts the list with AUTO_REFRESH set to
        // true.
        settings.onBackPressed();
        Intent list = shadowOf(settings).getNextStartedActivity();
        assertEquals(ReservationListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("AUTO_REFRESH", false));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void serverChangeEmptiesThePasswordAndGoesBackToTheStart() throws Exception {
        ConferencePreferenceActivity settings = fromTheList();
        ListPreference server = (ListPreference) settings.findPreference("server.config.id");
        // Picks whichever of "Test2" and "Demo2" is not current, so setValue is a real change and
        // triggers the switch.
        String other = "Test2".equals(server.getValue()) ? "Demo2" : "Test2";
        server.setValue(other);

        assertEquals(other, ConfigurationProvider.getInstance().getEndpoint().getPath());
        assertEquals(ConfigurationProvider.getInstance().getEndpoint().getDisplayName(), server.getSummary());
        // The server change empties the stored password, starts LoginActivity and finishes the
        // settings screen. The summary now shows the new endpoint's display name.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(settings).getString("user.password", null));
        Intent start = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The new server also supplies a dial-in number, so the value is not left null after the
        // switch.
        assertFalse(ConfigurationProvider.getInstance().getDialInNumber() == null);
    }
}
