/*
 * Dialog button handler that finishes the activity behind the given PortalWebViewClient, so
 * confirming the load-error alert closes the portal screen.
 */
package eu.cydanix.android.portalwrapper;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener {
  final PortalWebViewClient portalWebViewClient;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    portalWebViewClient.wrapper.finish();
  }

  AlertOkListener(PortalWebViewClient portalWebViewClient) {
    this.portalWebViewClient = portalWebViewClient;
  }
}
