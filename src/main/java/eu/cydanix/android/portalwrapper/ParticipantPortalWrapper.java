/*
 * Activity that hosts a web portal in a WebView and adds native phone features to it. The page
 * reaches the public JavascriptInterface methods through the object named "Android". These methods
 * either answer device lookups directly or post Runnables to the UI thread to place a call, end it
 * or log out. A call flows from makeSipCall through MakeSipCallTask to placeCall, whose
 * SipCallListener stores the established call in sipCall. The button listeners and tasks read and
 * write the package-visible fields kept here. onCreate must run initWebView before handleIntent,
 * because loading needs webView.
 */
package eu.cydanix.android.portalwrapper;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.net.sip.SipAudioCall;
import android.net.sip.SipException;
import android.net.sip.SipManager;
import android.net.sip.SipProfile;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import eu.cydanix.android.Drawables;
import eu.cydanix.android.LayoutIds;
import eu.cydanix.android.StringIds;
import eu.cydanix.android.ViewIds;

import java.util.Timer;

@SuppressLint("SetJavaScriptEnabled")
public class ParticipantPortalWrapper extends Activity {

  /**
   * Shared with LogoutTask, which reads the current URL from it and loads the logout page into it.
   */
  WebView webView;

  /**
   * Package-visible so that MakeSipCallTask can show or hide these buttons depending on whether
   * their digit strings are empty.
   */
  ImageButton rtsButton;
  ImageButton cancelRtsButton;
  ImageButton operatorButton;
  private ImageButton hangupButton;
  private ImageButton muteButton;

  /**
   * Created and cleared by PortalChromeClient while a page loads, and null when no dialog is
   * showing; PortalWebViewClient dismisses it when a load fails.
   */
  ProgressDialog progressDialog;

  private SipManager sipManager;

  /**
   * Set only by SipCallListener once a call is established, so it stays null while dialing; the
   * button listeners, toggleMute and EndCallTask all read it.
   */
  SipAudioCall sipCall;

  /**
   * Holds null strings until MakeSipCallTask replaces it for a new call.
   */
  CallNumbers callNumbers = new CallNumbers(this, null, null, null);

  /**
   * Built by placeCall; onDestroy closes it with the SIP manager when it is set.
   */
  SipProfile sipProfile = null;

  /**
   * A single daemon thread runs every DtmfTask in queue order, so tones from different buttons
   * never overlap; onDestroy cancels it.
   */
  final Timer dtmfTimer = new Timer("DTMF-Timer", true);

  void showToast(int textId) {
    Toast toast = Toast.makeText(this, textId, Toast.LENGTH_SHORT);
    toast.show();
  }

  @SuppressWarnings({"unused", "deprecation"})
  private void initWebView() {
    // JavaScript must be on for the page to call the methods exposed through the "Android" bridge
    // below; DOM storage lets the page keep local data.
    webView = (WebView) findViewById(ViewIds.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setBuiltInZoomControls(false);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setDomStorageEnabled(true);

    // Makes this activity's JavascriptInterface methods callable from the page as window.Android.
    webView.addJavascriptInterface(this, "Android");
    webView.setWebChromeClient(new PortalChromeClient(this, this));
    webView.setWebViewClient(new PortalWebViewClient(this));
  }

  private void handleIntent(Intent intent) {
    // A data URI in the intent takes priority over the saved server URL. The same path runs at
    // start and from onNewIntent.
    Uri data = intent.getData();
    if (data != null) {
      String url = data.toString();

      Log.i("ParticipantPortalWrapper", "Open URI from intent: " + url);

      webView.loadUrl(url);
    } else {
      loadDefaultUrl();
    }
  }

  private void loadDefaultUrl() {
    SharedPreferences preferences = PreferenceManager
        .getDefaultSharedPreferences(getApplicationContext());
    String url = preferences
        .getString("teleconf_server_url",
            getString(StringIds.default_teleconf_server_url));
    // A blank saved value, such as spaces only, is replaced by the built-in default and written
    // back, so later reads find a usable address.
    if (url.trim().length() == 0) {
      url = getString(StringIds.default_teleconf_server_url);

      preferences
          .edit()
          .putString("teleconf_server_url",
              getString(StringIds.default_teleconf_server_url))
          .commit();
    }

    Log.i("ParticipantPortalWrapper", "Load default URL: " + url);

    webView.loadUrl(url);
  }

  protected void toggleMute() {
    // Does nothing until a call is established. The icon and the toast read isMuted after
    // toggling, so they show the new state.
    if (sipCall != null) {
      sipCall.toggleMute();
      muteButton.setImageResource(sipCall.isMuted() ? Drawables.ic_mic_on
          : Drawables.ic_mic_off);
      showToast(sipCall.isMuted() ? StringIds.muted : StringIds.unmuted);
    }
  }

  protected void placeCall(String sipUrl, String dtmfChars, long delay) {
    SipAudioCall.Listener listener;
    try {
      // The caller profile is built from a string resource URI and opened with the SIP manager
      // before the call is made from that same URI.
      SipProfile.Builder builder = new SipProfile.Builder(
          getString(StringIds.caller_sip_url));
      sipProfile = builder.build();

      Log.i("ParticipantPortalWrapper", "Initiate SIP call To " + sipUrl
          + "  From: " + sipProfile.getUriString());
      sipManager.open(sipProfile);

      listener = new SipCallListener(this, dtmfChars, delay);
      String myUrl = sipProfile.getUriString();
      // The 30 is the call timeout in seconds. The listener carries the initial digits and the
      // delay, and sends them once the call is established.
      sipManager.makeAudioCall(myUrl, sipUrl, listener, 30);
    } catch (Exception e) {
      Log.e("ParticipantPortalWrapper", e.getMessage(), e);
    }
  }

  protected void showPhonePanel() {
    // Panel changes go through runOnUiThread, so callers on any thread, such as the SIP listener,
    // can use them.
    runOnUiThread(new ShowPhonePanelTask(this));
  }

  protected void hidePhonePanel() {
    runOnUiThread(new HidePhonePanelTask(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Window features must be requested before setContentView, which is why these calls come
    // first.
    requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
        Window.PROGRESS_VISIBILITY_ON);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(LayoutIds.participant_portal);

    // newInstance returns null when the device has no SIP support; isSipAvailable checks for that.
    sipManager = SipManager.newInstance(this);
    initWebView();

    handleIntent(getIntent());

    // Each button gets its own listener that holds this activity. The RTS, cancel-RTS and operator
    // listeners send digits from callNumbers over dtmfTimer.
    hangupButton = (ImageButton) findViewById(ViewIds.btHangup);
    hangupButton.setOnClickListener(new HangupClickListener(this));

    rtsButton = (ImageButton) findViewById(ViewIds.btRts);
    rtsButton.setOnClickListener(new RtsClickListener(this));

    cancelRtsButton = (ImageButton) findViewById(ViewIds.btCancelRts);
    cancelRtsButton.setOnClickListener(new CancelRtsClickListener(this));

    operatorButton = (ImageButton) findViewById(ViewIds.btOperator);
    operatorButton.setOnClickListener(new OperatorClickListener(this));

    muteButton = (ImageButton) findViewById(ViewIds.btMute);
    muteButton.setOnClickListener(new MuteClickListener(this));
  }

  @Override
  public void onBackPressed() {
    // Navigate back in the web view history if possible
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Logs the device's SIP capabilities each time the activity becomes visible.
    Log.i("ParticipantPortalWrapper", "isAsipApiSupported: "
        + SipManager.isApiSupported(this) + " isVoipSupported: "
        + SipManager.isVoipSupported(this) + " isSipWifiOnly: "
        + SipManager.isSipWifiOnly(this));
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // An intent delivered to the running activity loads its URI, or the default URL, into the same
    // web view.
    handleIntent(intent);
  }

  @JavascriptInterface
  public void endCall() {
    // Bridge methods are called from page script off the UI thread, so the hang-up is posted to
    // the UI thread.
    runOnUiThread(new EndCallTask(this));
  }

  @JavascriptInterface
  public String getDefaultEmail() {
    // Returns the name of the first Google account, or an empty string if there is none.
    Account[] accounts = AccountManager.get(this).getAccounts();
    for (Account account : accounts) {
      if (account.type.equals("com.google")) {
        return account.name;
      }
    }
    return "";
  }

  @SuppressLint("NewApi")
  @JavascriptInterface
  public String getDefaultUser() {
    // From API 14 on, the device owner's profile display name is tried first. No profile row, any
    // exception (including a null cursor) or an older device falls back to getDefaultEmail.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      try {
        String[] projection = new String[] { ContactsContract.Profile.DISPLAY_NAME };
        Cursor cursor = getContentResolver().query(ContactsContract.Profile.CONTENT_URI,
            projection, null, null, null);
        try {
          if (cursor.moveToFirst()) {
            // Returning here still runs the finally block, so the cursor is closed.
            return cursor.getString(0);
          }
        } catch (Exception e) {
          Log.e("ParticipantPortalWrapper", e.getMessage(), e);
        } finally {
          cursor.close();
        }
      } catch (Exception e) {
        Log.e("ParticipantPortalWrapper", e.getMessage(), e);
      }
    }
    return getDefaultEmail();
  }

  @JavascriptInterface
  public String getLabel(String in) {
    SharedPreferences preferences = PreferenceManager
        .getDefaultSharedPreferences(this);
    // With local contact labels on, which is the default, a number passed from the page is
    // replaced by the matching contact's display name. An unknown number or a failed lookup
    // returns the input unchanged.
    if (preferences.getBoolean("pref_local_contact_labels", true)) {
      String out = in;
      try {
        String[] projection = new String[] { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME };
        // Uri.encode keeps characters such as '+' or '#' from breaking the lookup path.
        Uri contactUri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(in));
        Cursor cursor = getContentResolver().query(contactUri, projection,
            null, null, null);
        try {
          // Only the first match is used; column 1 is DISPLAY_NAME from the projection above.
          if (cursor.moveToNext()) {
            out = cursor.getString(1);
          }
        } catch (Exception e) {
          Log.e("ParticipantPortalWrapper", e.getMessage(), e);
        } finally {
          cursor.close();
        }
      } catch (Exception e) {
        Log.e("ParticipantPortalWrapper", e.getMessage(), e);
        return in;
      }

      return out;
    } else {
      return in;
    }
  }

  @JavascriptInterface
  public String getLocalPhoneNumber() {
    TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    // Returns an empty string when there is no telephony service. getLine1Number itself may give
    // null or an empty string when the SIM exposes no number.
    if (tMgr == null)
      return "";
    return tMgr.getLine1Number();
  }

  @JavascriptInterface
  public boolean isSipAvailable() {
    // All three must hold: a manager exists, the SIP API is supported and VoIP is supported.
    return (sipManager != null && SipManager
        .isApiSupported(this)) && SipManager.isVoipSupported(this);
  }

  @JavascriptInterface
  public void logout(String logoutUrl) {
    // The logout address is resolved and loaded on the UI thread, where the WebView must be used.
    runOnUiThread(new LogoutTask(this, logoutUrl));
  }

  @JavascriptInterface
  public void makeSipCall(String sipUrl, String dtmfChars, long delay,
      String rtsNumber, String cancelRtsNumber, String operatorNumber) {
    // The arguments are copied into a task so that call setup, which touches views, runs on the UI
    // thread. delay is the wait in milliseconds before dtmfChars are sent after the call connects.
    runOnUiThread(new MakeSipCallTask(this, rtsNumber, cancelRtsNumber,
        operatorNumber, sipUrl, dtmfChars, delay));
  }

  @JavascriptInterface
  public void openSettings() {
    startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    Log.i("ParticipantPortalWrapper", "Destroy web view");
    // A blank page replaces the portal page before the call and the timer are shut down.
    webView.loadUrl("about:blank");

    // endCall posts EndCallTask to hang up any active call. Cancelling the timer then drops tones
    // still queued, but not a task already running.
    endCall();
    dtmfTimer.cancel();

    // The profile is closed only if placeCall built one; a SipException here is logged at info
    // level.
    if (sipManager != null && sipProfile != null) {
      try {
        sipManager.close(sipProfile.getUriString());
      } catch (SipException e) {
        Log.i("ParticipantPortalWrapper", e.getMessage(), e);
      }
    }
  }
}
