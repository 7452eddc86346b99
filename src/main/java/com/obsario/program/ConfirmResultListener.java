/*
 * Positive-button handler for the alert dialog: a click confirms the stored JavaScript result,
 * which lets the page's blocked alert call return.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmResultListener implements DialogInterface.OnClickListener {
    final DialogWebChromeClient dialogWebChromeClient;
    final JsResult jsResult;

    ConfirmResultListener(DialogWebChromeClient dialogWebChromeClient, JsResult jsResult) {
        this.dialogWebChromeClient = dialogWebChromeClient;
        this.jsResult = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        jsResult.confirm();
    }
}
