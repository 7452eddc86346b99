package com.tornevel.eagle.net;

import com.tornevel.eagle.util.LogUtils;

/**
 * Adapts xUtils GET callbacks to ResponseCallback. On error the library's text is only logged; the
 * caller always gets a fixed message.
 */
class GetCallback extends com.lidroid.xutils.d.a.d<String> {
    private final ResponseCallback callback;

    GetCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        callback.onStart();
    }

    @Override
    public void a(com.lidroid.xutils.d.e<String> result) {
        LogUtils.logError("result", result.a);
        callback.onSuccess(result.a);
        callback.onFinish();
    }

    @Override
    public void a(com.lidroid.xutils.c.c error, String msg) {
        LogUtils.logError("请求失败:", msg);
        callback.onFailure("请求失败！");
        callback.onFinish();
    }
}
