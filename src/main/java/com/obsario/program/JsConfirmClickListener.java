/*
 * Dialog button handler that answers the page's pending JavaScript dialog by confirming its
 * JsResult, which lets the waiting script continue.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmClickListener implements DialogInterface.OnClickListener {

    final DialogWebChromeClient client;
    final JsResult result;

    JsConfirmClickListener(DialogWebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
