/*
 * Dialog button listener built by DialogChromeClient for a JavaScript dialog; a click confirms the
 * held JsResult, so the page's blocked dialog call returns with a positive answer.
 */
package com.obsario;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final DialogChromeClient chromeClient;
    final JsResult result;

    ConfirmClickListener(DialogChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.result.confirm();
    }
}
