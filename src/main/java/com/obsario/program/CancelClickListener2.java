/*
 * Dialog button handler that cancels the JavaScript result it was built with, so the page call
 * waiting on that dialog resumes as declined.
 */
package com.obsario.program;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelClickListener2 implements DialogInterface.OnClickListener {
    final DialogWebChromeClient dialogWebChromeClient;
    final JsResult jsResult;

    CancelClickListener2(DialogWebChromeClient dialogWebChromeClient, JsResult jsResult) {
        this.dialogWebChromeClient = dialogWebChromeClient;
        this.jsResult = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        jsResult.cancel();
    }
}
