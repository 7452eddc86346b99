/*
 * Posted by postForm to the UI thread before the request is built, so that onStart is called.
 */
package com.tornevel.eagle.net;

class OnStartRunnable implements Runnable {

    private final ResponseCallback callback;

    OnStartRunnable(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStart();
    }
}
