/*
 * Cancel handler for the alert dialog: when the dialog is dismissed without a button, it cancels
 * the stored JavaScript result so the page is not left waiting.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelResultListener implements DialogInterface.OnCancelListener {
    final DialogWebChromeClient dialogWebChromeClient;
    final JsResult jsResult;

    CancelResultListener(DialogWebChromeClient dialogWebChromeClient, JsResult jsResult) {
        this.dialogWebChromeClient = dialogWebChromeClient;
        this.jsResult = jsResult;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        jsResult.cancel();
    }
}
