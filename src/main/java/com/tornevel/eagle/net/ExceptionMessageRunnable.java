/*
 * Posted to the UI thread by postForm after an IOException: reports that exception's message
 * through onFailure, then ends the request with onFinish.
 */
package com.tornevel.eagle.net;

class ExceptionMessageRunnable implements Runnable {

    private final ResponseCallback callback;
    private final String errorMessage;

    ExceptionMessageRunnable(ResponseCallback callback, String errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }
    @Override
    public void run() {
        callback.onFailure(errorMessage);
        callback.onFinish();
    }
}
