/*
 * Posted by postMultipart with the body of a 200 response; passes it to onSuccess on the UI
 * thread, then calls onFinish.
 */
package com.tornevel.eagle.net;

class OnSuccessRunnable2 implements Runnable {

    private final ResponseCallback callback;
    private final String response;


    OnSuccessRunnable2(ResponseCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.onSuccess(this.response);
        callback.onFinish();
    }
}
