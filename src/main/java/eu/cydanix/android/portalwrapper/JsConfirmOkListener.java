/*
 * Dialog button handler for a WebView JavaScript confirm prompt: confirming the stored JsResult
 * makes the page's confirm() call return true, so the script takes its positive branch.
 */
package eu.cydanix.android.portalwrapper;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
    final PortalChromeClient chromeClient;
    final JsResult result;

    JsConfirmOkListener(PortalChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        result.confirm();
    }
}
