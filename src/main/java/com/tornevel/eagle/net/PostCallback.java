/*
 * Adapts an xUtils POST result to a ResponseCallback. Start is forwarded, a received body is
 * logged and passed to onSuccess, and either outcome is followed by onFinish.
 */
package com.tornevel.eagle.net;

import com.tornevel.eagle.util.LogUtils;

class PostCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    private final ResponseCallback callback;

    PostCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> result) {
        LogUtils.logError("result", result.result);
        callback.onSuccess(result.result);
        callback.onFinish();
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        LogUtils.logError("请求失败:", msg);
        // The xUtils message is only logged; the callback always receives the same fixed failure
        // text.
        callback.onFailure("请求失败！");
        callback.onFinish();
    }
}
