/*
 * Thin front for DefaultRequestExecutor. The constructor builds one executor for the api, and get
 * and post delegate to it, so every call goes to the same timestamped URL.
 */
package com.obsario.program;

import android.content.Context;

import java.util.Map;

/** 请求发送器
 */
public class RequestSender {

    private RequestExecutor executor;

    public RequestSender(Context ctx, String api) {
        init(ctx, api);
    }

    private void init(Context ctx, String api) {
        this.executor = new DefaultRequestExecutor(ctx, api);
    }

    public String get(IntPair timeouts, ResponseInfo info) {
        return this.executor.get(timeouts, info);
    }

    public String post(Map params, ResponseInfo info) {
        return this.executor.post(params, info);
    }

}
