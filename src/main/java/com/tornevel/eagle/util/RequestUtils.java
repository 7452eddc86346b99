/*
 * Sends POST requests through HttpUtil after adding the uid, the version name and client type "1"
 * to the parameter map.
 */
package com.tornevel.eagle.util;

import android.content.Context;

import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.DefaultResponseCallback;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.net.ResponseCallback;

import java.util.HashMap;

public class RequestUtils {

	/**
	 * 在公共的参数上加上uid，版本号，客户端类型
	 */
    public static void postRequest(Context context, String url, ResponseCallback callback, HashMap<String, String> params) {
        // Writes into the caller's map, overwriting keys with these names. A missing stored uid is
        // sent as "0".
        params.put("uid", PreferenceUtil.getStringWithDefault("uid", "0"));//默认UID为0 
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        HttpUtil.postRequest(context, url, callback, params);
    }
    
    /**
     * 上传公共post类的请求
     * @param url 请求url
     */
    public static void postCommonRequest(String url){
        // Appends url to BASE_URL and posts only the three standard parameters, using the
        // application context and a DefaultResponseCallback.
        postRequest(EagleApplication.getInstance(), AppConfig.BASE_URL + url, 
                new DefaultResponseCallback(), new HashMap<String, String>());
    }
}
