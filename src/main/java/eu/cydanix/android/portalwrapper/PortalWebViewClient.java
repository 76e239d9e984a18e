/*
 * WebView client that handles failed loads and tel: links for the portal activity. A failed load
 * dismisses the loading dialog and shows a non-cancelable alert whose button finishes the
 * activity. tel: links are dialed through the system instead of being loaded.
 */
package eu.cydanix.android.portalwrapper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PortalWebViewClient extends WebViewClient {
  final ParticipantPortalWrapper wrapper;

  @Override
  public void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    if (wrapper.progressDialog != null)
      wrapper.progressDialog.dismiss();
    Log.e("ParticipantPortalWrapper", "Open URL failed: " + failingUrl);
    AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
    builder.setMessage(description).setCancelable(false);
    builder.setPositiveButton(android.R.string.yes, new AlertOkListener(this));
    AlertDialog alert = builder.create();
    alert.show();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean consumed = false;
    // Dial phone URLs instead of loading them
    if (url.startsWith("tel:")) {
      // The part after "tel:" is encoded so that characters like '#' survive parsing; "tel:123#"
      // becomes "tel:123%23".
      String newUrl = "tel:" + Uri.encode(url.substring(4));
      Log.d("ParticipantPortalWrapper", "Dial: " + url + " [" + newUrl + "]");
      Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(newUrl));
      Context context = view.getContext();
      try {
        // ACTION_CALL places the call directly. If starting it fails, the failure is only logged
        // and the link still counts as handled.
        context.startActivity(intent);
      } catch (Exception e) {
        Log.e("ParticipantPortalWrapper", e.getMessage(), e);
      }
      consumed = true;
    }

    // false lets the WebView load every non-tel URL itself.
    return consumed;
  }

  PortalWebViewClient(ParticipantPortalWrapper wrapper) {
    this.wrapper = wrapper;
  }
}
