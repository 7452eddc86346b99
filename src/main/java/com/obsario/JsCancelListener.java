/*
 * Dialog cancel listener that cancels the held JsResult when the dialog is dismissed without a
 * button, so the page's blocked dialog call completes as declined.
 */
package com.obsario;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelListener implements DialogInterface.OnCancelListener {
    final DialogChromeClient chromeClient;
    final JsResult result;

    JsCancelListener(DialogChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.result.cancel();
    }
}
