/*
 * Posted by postForm for any status other than 200: reports a fixed failure message, then calls
 * onFinish.
 */
package com.tornevel.eagle.net;

class OnFailRunnable implements Runnable {
    private final ResponseCallback callback;

    OnFailRunnable(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure("请求失败!");
        callback.onFinish();
    }
}
