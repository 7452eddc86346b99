/*
 * Runs HttpUtil.postForm on a separate thread, because that call blocks until the response
 * arrives. The header flag is always false here, so no explicit Content-Type header is added.
 */
package com.tornevel.eagle.net;

import android.app.Activity;

import java.util.HashMap;

class FormRequestThread extends Thread {

    private final Activity activity;
    private final String url;
    private final ResponseCallback callback;
    private final HashMap params;

    FormRequestThread(Activity activity, String url, ResponseCallback callback, HashMap params) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        HttpUtil.postForm(activity, url, callback, params, false);
    }
}
