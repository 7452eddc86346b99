/*
 * Runs HttpUtil.postMultipart on a separate thread, because that call blocks until the response
 * arrives. The raw List it holds must contain Pair entries keyed by String, since postMultipart
 * iterates it that way.
 */
package com.tornevel.eagle.net;

import android.app.Activity;

import java.util.List;

class MultipartRequestThread extends Thread {

    private final Activity activity;
    private final String url;
    private final ResponseCallback callback;
    private final List params;

    MultipartRequestThread(Activity activity, String url, ResponseCallback callback, List params) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        HttpUtil.postMultipart(activity, url, callback, params);
    }
}
