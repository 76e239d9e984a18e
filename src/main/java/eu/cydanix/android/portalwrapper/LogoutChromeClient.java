/*
 * Chrome client installed only for a logout load. Once progress reaches 100 it finishes the portal
 * activity.
 */
package eu.cydanix.android.portalwrapper;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LogoutChromeClient extends WebChromeClient {
  final LogoutTask logoutTask;

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (newProgress >= 100) logoutTask.wrapper.finish();
  }

  LogoutChromeClient(LogoutTask logoutTask) {
    this.logoutTask = logoutTask;
  }
}
