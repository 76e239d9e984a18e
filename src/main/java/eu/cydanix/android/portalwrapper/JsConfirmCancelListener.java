/*
 * Dialog button handler for a WebView JavaScript confirm prompt: cancelling the stored JsResult
 * makes the page's confirm() call return false, so the script takes its negative branch.
 */
package eu.cydanix.android.portalwrapper;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener {
    final PortalChromeClient chromeClient;
    final JsResult result;

    JsConfirmCancelListener(PortalChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        result.cancel();
    }
}
