/*
 * Cancel handler for the confirm dialog: dismissing it by back press or outside touch cancels the
 * stored JavaScript result, the same as the negative button.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelResultListenerImpl implements DialogInterface.OnCancelListener {
    final DialogWebChromeClient dialogWebChromeClient;
    final JsResult jsResult;

    CancelResultListenerImpl(DialogWebChromeClient dialogWebChromeClient, JsResult jsResult) {
        this.dialogWebChromeClient = dialogWebChromeClient;
        this.jsResult = jsResult;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        jsResult.cancel();
    }
}
