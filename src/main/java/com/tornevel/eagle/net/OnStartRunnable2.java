/*
 * Posted by postMultipart to the UI thread before the request is built, so that onStart is called.
 */
package com.tornevel.eagle.net;

class OnStartRunnable2 implements Runnable {

    private final ResponseCallback callback;

    OnStartRunnable2(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStart();
    }
}
