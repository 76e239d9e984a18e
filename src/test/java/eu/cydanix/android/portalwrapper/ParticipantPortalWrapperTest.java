/*
 * Drives ParticipantPortalWrapper under Robolectric. The activity is built either with a portal
 * URL as intent data or from the app's launcher entry. The tests then act through the WebView's
 * shadow and through the JavaScript interface registered as Android, which is the activity itself.
 * They cover back navigation, logout, the launcher's address as set through SettingsActivity, a
 * SIP call with its DTMF digits and panel buttons, DtmfTask on its own, and contact labels.
 * Device.start runs before every test.
 */
package eu.cydanix.android.portalwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.RectF;
import android.net.Uri;
import android.net.sip.SipAudioCall;
import android.net.sip.SipManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageButton;

import eu.cydanix.android.Drawables;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubs.host.Device;

@RunWith(RobolectricTestRunner.class)
public class ParticipantPortalWrapperTest
{
    /**
     * A URL with a query string. Logout later resolves a bare path against this URL's host.
     */
    private static final String PORTAL = "https://portal.example.com/login?token=abc";

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startDevice()
    {
        Device.start();
    }

    /**
     * setup() takes the activity through create, start and resume, so the page load has already
     * been issued when this returns.
     */
    private ParticipantPortalWrapper open(String url)
    {
        Intent intent = new Intent(app, ParticipantPortalWrapper.class).setData(Uri.parse(url));
        return Robolectric.buildActivity(ParticipantPortalWrapper.class, intent).setup().get();
    }

    /** The portal as the launcher starts it from its entry, the app's second after the login's. */
    private ParticipantPortalWrapper launch()
    {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The label check fails at once if index 1 stops being the portal's entry.
        ActivityInfo entry = app.getPackageManager().queryIntentActivities(main, 0).get(1).activityInfo;
        assertEquals("Participant portal", entry.loadLabel(app.getPackageManager()).toString());
        // Naming the found component keeps ACTION_MAIN and the launcher category on the intent the
        // activity receives.
        main.setClassName(entry.packageName, entry.name);
        return Robolectric.buildActivity(ParticipantPortalWrapper.class, main).setup().get();
    }

    /** The digits the stand-in call has received once the DTMF timer has sent them all. */
    private static String dialled(SipAudioCall call, String expected) throws InterruptedException
    {
        // Polls every 50 ms for at most 100 rounds, about five seconds, because the digits arrive
        // asynchronously. On timeout it returns whatever was sent, so assertEquals shows the
        // difference.
        for (int i = 0; i < 100 && !call.getDtmfSent().equals(expected); i++) {
            Thread.sleep(50);
        }
        return call.getDtmfSent();
    }

    private static int visibility(ParticipantPortalWrapper portal, int id)
    {
        return portal.findViewById(id).getVisibility();
    }

    /** Each button of the phone panel lies wholly on the screen, its placeholder drawn at its own size. */
    private static void assertPanelFits(ParticipantPortalWrapper portal)
    {
        // Runs pending main-looper work first, so layout has happened and positions and widths are
        // real.
        shadowOf(Looper.getMainLooper()).idle();
        int screen = portal.getWindow().getDecorView().getWidth();
        for (int id : new int[] {ViewIds.btMute, ViewIds.btRts, ViewIds.btCancelRts, ViewIds.btOperator, ViewIds.btHangup})
        {
            ImageButton button = (ImageButton) portal.findViewById(id);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            // Maps the drawable's bounds through the image matrix, giving where and how large the
            // icon is drawn in the button's content area.
            RectF drawn = new RectF(button.getDrawable().getBounds());
            button.getImageMatrix().mapRect(drawn);
            assertTrue(at[0] >= 0 && at[0] + button.getWidth() <= screen);
            assertEquals(button.getDrawable().getIntrinsicWidth(), drawn.width(), 0);
            // The drawn icon must fit within the width left after the horizontal padding, because
            // the matrix places it relative to the content area.
            assertTrue(drawn.left >= 0 && drawn.right <= button.getWidth() - button.getPaddingLeft() - button.getPaddingRight());
        }
    }

    @Test
    public void portalOpensTheGivenUrlWalksBackAndAnswersThePage()
    {
        AccountManager accounts = AccountManager.get(app);
        // Two accounts, of which only the com.google one is expected as default e-mail and user,
        // so the other must be passed over.
        shadowOf(accounts).addAccount(new Account("local", "com.example"));
        shadowOf(accounts).addAccount(new Account("user@example.org", "com.google"));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
            .setLine1Number("+49 30 5550999");
        ParticipantPortalWrapper portal = open(PORTAL);
        ShadowWebView web = shadowOf(portal.webView);
        assertEquals(PORTAL, web.getLastLoadedUrl());

        // the page's own navigation, as the engine records it
        web.pushEntryToHistory(PORTAL);
        web.pushEntryToHistory("https://portal.example.com/conference");
        // With history to go back to, back moves the WebView to the previous page instead of
        // finishing the activity.
        portal.onBackPressed();
        assertEquals(PORTAL, portal.webView.getUrl());
        assertFalse(portal.isFinishing());

        // The registered interface is the activity itself, so the test calls its methods as the
        // page would.
        ParticipantPortalWrapper page = (ParticipantPortalWrapper) web.getJavascriptInterface("Android");
        assertTrue(page.isSipAvailable());
        assertEquals("user@example.org", page.getDefaultEmail());
        assertEquals("user@example.org", page.getDefaultUser());
        assertEquals("+49 30 5550999", page.getLocalPhoneNumber());

        // A relative path is loaded against the portal's host. The activity finishes only once the
        // page reports progress 100.
        page.logout("/logout");
        assertEquals("https://portal.example.com/logout", web.getLastLoadedUrl());
        assertFalse(portal.isFinishing());
        web.getWebChromeClient().onProgressChanged(portal.webView, 100);
        assertTrue(portal.isFinishing());
    }

    @Test
    public void launcherEntryOpensTheAddressThatThePagesSettingsSet()
    {
        ParticipantPortalWrapper portal = launch();
        // The string resource loaded while no server address is stored.
        String fallback = app.getString(StringIds.default_teleconf_server_url);
        assertEquals(fallback, shadowOf(portal.webView).getLastLoadedUrl());
        ((ParticipantPortalWrapper) shadowOf(portal.webView).getJavascriptInterface("Android")).openSettings();
        // The started activity is only recorded, not run, so the test builds SettingsActivity
        // itself from that intent.
        Intent next = shadowOf(portal).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        assertEquals("Conferencing", settings.getActionBar().getTitle());
        EditTextPreference url = (EditTextPreference) settings.findPreference("teleconf_server_url");
        assertEquals(fallback, url.getText());
        // The contact-labels checkbox defaults to checked.
        assertTrue(((CheckBoxPreference) settings.findPreference("pref_local_contact_labels")).isChecked());

        // EditTextPreference.setText persists the value, so the next launch loads the new address.
        url.setText("https://other.example.com/");
        assertEquals("https://other.example.com/", shadowOf(launch().webView).getLastLoadedUrl());

        // a blank setting loads the default and gets it back
        url.setText(" ");
        assertEquals(fallback, shadowOf(launch().webView).getLastLoadedUrl());
        assertEquals(fallback, PreferenceManager.getDefaultSharedPreferences(app)
            .getString("teleconf_server_url", null));
    }

    @Test
    public void sipCallFromThePageDialsInAndTheButtonsActOnIt() throws InterruptedException
    {
        ParticipantPortalWrapper portal = open(PORTAL);
        ParticipantPortalWrapper page = (ParticipantPortalWrapper) shadowOf(portal.webView)
            .getJavascriptInterface("Android");
        assertEquals(View.GONE, visibility(portal, ViewIds.phonePanel));

        // Peer address, the digits to dial once connected, a number, and then the codes for btRts,
        // btCancelRts and btOperator. The assertions below pair each code with its button.
        page.makeSipCall("sip:conference@portal.example.com", "4711#", 100, "*1", "*2", "0");
        SipAudioCall call = portal.sipCall;
        assertEquals("sip:conference@portal.example.com", call.getPeerUri());
        // The local profile's address comes from the caller_sip_url string resource.
        assertEquals(app.getString(StringIds.caller_sip_url), portal.sipProfile.getUriString());
        assertEquals(View.VISIBLE, visibility(portal, ViewIds.phonePanel));
        assertEquals(View.VISIBLE, visibility(portal, ViewIds.btRts));
        assertEquals(View.VISIBLE, visibility(portal, ViewIds.btCancelRts));
        assertEquals(View.VISIBLE, visibility(portal, ViewIds.btOperator));
        // The dial-in digits are sent without any click once the call is up.
        assertEquals("4711#", dialled(call, "4711#"));
        assertPanelFits(portal);

        ImageButton mute = (ImageButton) portal.findViewById(ViewIds.btMute);
        // Each click toggles the call's mute state. The icon shows ic_mic_on while muted and
        // ic_mic_off otherwise, and a toast names the new state.
        mute.performClick();
        assertTrue(call.isMuted());
        assertEquals(Drawables.ic_mic_on, shadowOf(mute.getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(StringIds.muted), ShadowToast.getTextOfLatestToast());
        mute.performClick();
        assertFalse(call.isMuted());
        assertEquals(Drawables.ic_mic_off, shadowOf(mute.getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(StringIds.unmuted), ShadowToast.getTextOfLatestToast());

        // Each digit button shows a toast and appends its code to what was sent before, so the
        // expected string grows from 4711# by *1, *2 and 0.
        portal.findViewById(ViewIds.btRts).performClick();
        assertEquals(app.getString(StringIds.rts), ShadowToast.getTextOfLatestToast());
        assertEquals("4711#*1", dialled(call, "4711#*1"));
        portal.findViewById(ViewIds.btCancelRts).performClick();
        assertEquals(app.getString(StringIds.cancel_rts), ShadowToast.getTextOfLatestToast());
        assertEquals("4711#*1*2", dialled(call, "4711#*1*2"));
        portal.findViewById(ViewIds.btOperator).performClick();
        assertEquals(app.getString(StringIds.calling_operator), ShadowToast.getTextOfLatestToast());
        assertEquals("4711#*1*20", dialled(call, "4711#*1*20"));

        portal.findViewById(ViewIds.btHangup).performClick();
        assertFalse(call.isInCall());
        assertEquals(View.GONE, visibility(portal, ViewIds.phonePanel));

        // A 480dp-wide configuration for a second activity, whose call passes 0 as the number, to
        // check that the panel also fits there.
        RuntimeEnvironment.setQualifiers("w480dp");
        ParticipantPortalWrapper wide = open(PORTAL);
        wide.makeSipCall("sip:conference@portal.example.com", "4711#", 0, "*1", "*2", "0");
        assertPanelFits(wide);
    }

    @Test
    public void dtmfSkipsInvalidCharactersAndNeedsACallThatIsUp() throws Exception
    {
        // Here makeAudioCall returns a call that is already up, with a null local profile.
        SipAudioCall call = SipManager.newInstance(app).makeAudioCall(null, "sip:c@example.com",
            new SipAudioCall.Listener(), 30);
        // Calling run directly sends on this thread. The letters and x are dropped, leaving 1*#9.
        new DtmfTask(call, "1a*#x9", 0).run();
        assertEquals("1*#9", call.getDtmfSent());

        // Once the call is ended, a further task adds nothing.
        call.endCall();
        new DtmfTask(call, "5", 0).run();
        assertEquals("1*#9", call.getDtmfSent());
    }

    @Test
    public void digitButtonsAreHiddenForEmptyNumbers()
    {
        ParticipantPortalWrapper portal = open(PORTAL);
        // Empty codes for all three digit buttons.
        portal.makeSipCall("sip:conference@portal.example.com", "", 0, "", "", "");
        assertEquals(View.GONE, visibility(portal, ViewIds.btRts));
        assertEquals(View.GONE, visibility(portal, ViewIds.btCancelRts));
        assertEquals(View.GONE, visibility(portal, ViewIds.btOperator));
        assertEquals(View.VISIBLE, visibility(portal, ViewIds.btHangup));
        assertEquals(View.VISIBLE, visibility(portal, ViewIds.phonePanel));
    }

    @Test
    public void contactLabelsFollowTheSetting()
    {
        ParticipantPortalWrapper portal = open(PORTAL);
        // A known number resolves to its contact's name. An unknown number comes back as given.
        assertEquals("Carl Dorn", portal.getLabel("+49 40 5550201"));
        assertEquals("+49 40 5550999", portal.getLabel("+49 40 5550999"));

        // commit() writes synchronously, and the running activity follows the change on its next
        // lookup without being restarted.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("pref_local_contact_labels", false).commit();
        assertEquals("+49 40 5550201", portal.getLabel("+49 40 5550201"));
    }
}
