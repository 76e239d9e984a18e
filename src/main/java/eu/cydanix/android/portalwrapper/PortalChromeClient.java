/*
 * Chrome client that turns page events into native UI. Console output goes to the log, JavaScript
 * alert and confirm boxes become non-cancelable dialogs, and load progress drives both the window
 * indicator and a ProgressDialog stored in the wrapper. The dialog listeners receive the JsResult,
 * so the page's script continues once a button is pressed.
 */
package eu.cydanix.android.portalwrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import eu.cydanix.android.StringIds;

class PortalChromeClient extends WebChromeClient {
  final ParticipantPortalWrapper wrapper;

  /**
   * Used for the window progress bar and the finishing check; in the shown setup it is the same
   * object as wrapper.
   */
  private final Activity activity;

  @Override
  public boolean onConsoleMessage(ConsoleMessage cm) {
    super.onConsoleMessage(cm);

    Log.i("ParticipantPortalWrapper",
        "[" + cm.sourceId() + ":" + cm.lineNumber() + "]" + cm.message());
    // Returning true marks the message as handled.
    return true;
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message,
      final JsResult result) {
    AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
    // The dialog cannot be cancelled, so a button press is the only way out, and that press
    // settles the JsResult the page is waiting on.
    builder.setMessage(message).setCancelable(false);
    builder.setPositiveButton(android.R.string.ok, new JsAlertOkListener(this,
        result));
    AlertDialog alert = builder.create();
    alert.show();

    // Returning true tells the WebView that this client shows the dialog itself.
    return true;
  }

  @Override
  public boolean onJsConfirm(WebView view, String url, String message,
      final JsResult result) {
    AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
    builder.setMessage(message).setCancelable(false);
    builder.setPositiveButton(android.R.string.yes, new JsConfirmOkListener(
        this, result));
    builder.setNegativeButton(android.R.string.no, new JsConfirmCancelListener(
        this, result));
    AlertDialog alert = builder.create();
    alert.show();
    return true;
  }

  @Override
  public void onProgressChanged(WebView view, int progress) {
    try {
      // Below 100 the dialog is created once and then only updated. At 100 it is dismissed and
      // cleared, so the next load creates a new one.
      if (progress < 100) {
        wrapper.setProgressBarIndeterminateVisibility(true);
        // The window progress scale runs to 10000, so 45 percent becomes 4500.
        activity.setProgress(progress * 100);
        if (wrapper.progressDialog == null) {
          wrapper.progressDialog = new ProgressDialog(wrapper);
          wrapper.progressDialog.setMessage(wrapper.getString(StringIds.loading));
          wrapper.progressDialog.setMax(100);
          // A finishing activity cannot show a dialog, so in that case the dialog is created but
          // never shown.
          if (!activity.isFinishing()) wrapper.progressDialog.show();
        }
        wrapper.progressDialog.setProgress(progress);
      } else {
        wrapper.setProgressBarIndeterminateVisibility(false);
        if (wrapper.progressDialog != null) {
          wrapper.progressDialog.dismiss();
          wrapper.progressDialog = null;
        }
      }
    } catch (Exception e) {
      // Failures, such as a dialog shown for a closing window, are only logged.
      Log.e("ParticipantPortalWrapper", e.getLocalizedMessage(), e);
    }
  }

  public PortalChromeClient(ParticipantPortalWrapper wrapper, Activity activity) {
    this.wrapper = wrapper;
    this.activity = activity;
  }
}
