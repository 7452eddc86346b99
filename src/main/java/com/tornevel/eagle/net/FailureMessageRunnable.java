/*
 * Posted to the UI thread by postMultipart after an IOException: passes the exception's message to
 * onFailure, then calls onFinish.
 */
package com.tornevel.eagle.net;

class FailureMessageRunnable implements Runnable {

    private final ResponseCallback callback;
    private final String errorMessage;

    FailureMessageRunnable(ResponseCallback callback, String errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        callback.onFailure(this.errorMessage);
        callback.onFinish();
    }
}
