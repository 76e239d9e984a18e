/*
 * Runnable that loads a logout address taken relative to the web view's current page, then closes
 * the activity when that load completes.
 */
package eu.cydanix.android.portalwrapper;

import android.util.Log;

import java.net.URI;

class LogoutTask implements Runnable {
  final ParticipantPortalWrapper wrapper;

  final String url;

  @Override
  public void run() {
    try {
      URI param = new URI(url);

      URI current = new URI(wrapper.webView.getUrl());
      URI logoutUrl = current.resolve(param);
      Log.i("ParticipantPortalWrapper", "Calling logout url: "
          + logoutUrl.toString());

      // The chrome client is swapped before loading so that its completion check sees this load;
      // any exception is only logged and the activity stays open.
      wrapper.webView.setWebChromeClient(new LogoutChromeClient(this));
      wrapper.webView.loadUrl(logoutUrl.toString());
    } catch (Exception e) {
      Log.e("ParticipantPortalWrapper", "logout failed", e);
    }
  }

  LogoutTask(ParticipantPortalWrapper wrapper, String url) {
    this.wrapper = wrapper;
    this.url = url;
  }
}
