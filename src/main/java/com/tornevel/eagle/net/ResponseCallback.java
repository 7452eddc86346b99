package com.tornevel.eagle.net;

/**
 * onFinish follows each onSuccess or onFailure, never onNoNetwork. Only getRequest and postRequest
 * call onNoNetwork.
 */
public interface ResponseCallback {
    /**
     * 请求前执行
     */
    void onStart();

    /**
     * 请求成功后调用
     *
     * @param response 返回的json
     */
    void onSuccess(String response);

    /**
     * 请求失败时调用
     */
    void onFailure(String errorMessage);

    /**
     * 无网络提示
     */
    void onNoNetwork();

    /**
     * 请求结束后执行
     */
    void onFinish();
}
