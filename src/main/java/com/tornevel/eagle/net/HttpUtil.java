/*
 * Sends HTTP requests by two routes and reports results through a ResponseCallback. postForm and
 * postMultipart build Apache HttpClient requests and block the calling thread, so the InBackground
 * methods start a thread for them; results are posted to the activity's UI thread as onStart, then
 * onSuccess or onFailure, then onFinish. getRequest and postRequest hand the request to xUtils
 * HttpUtils, which sends it asynchronously and answers through GetCallback or PostCallback.
 * Connectivity is checked before sending, except in the three-argument postRequest. buildUrl and
 * buildUrlWithPairs are used here only to log the target URL.
 */
package com.tornevel.eagle.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.util.StringUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

    public static String userAgent = "";
    public static String headerToken = "";

    /***************以下是使用自定义http请求的代码**********************/


    /**
     * 以UTF-8的编码格式请求数据
     */
    public static void postForm(final Activity activity, final String params,
                                final ResponseCallback callback, final HashMap<String, String> nameValuePairs, boolean isSetHeader) {
        // Everything below runs on the calling thread and blocks it; the params argument is the
        // request URL. When offline, only a toast is shown and the callback receives no call, not
        // even onNoNetwork.
        if (!AppUtils.isNetworkConnected(EagleApplication.getContext())) {
            activity.runOnUiThread(new NoNetworkToast());
        } else {
            // Queued before any network work, so on the UI thread onStart runs ahead of whichever
            // outcome runnable is posted below.
            activity.runOnUiThread(new OnStartRunnable(callback));
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            // Each map entry becomes one form pair, in HashMap iteration order, so field order in
            // the body is not fixed.
            Iterator<Entry<String, String>> iterator = nameValuePairs
                    .entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, String> elem = iterator.next();
                String key = elem.getKey();
                String value = elem.getValue();
                valuePairs.add(new BasicNameValuePair(key, value));
            }
            LogUtils.logError("url", buildUrl(params, nameValuePairs));
            try {
                // Encodes the pairs as a form body in UTF-8, so a value such as "a b" is sent as
                // a+b; an encoding failure here is an IOException and is caught below.
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
                        valuePairs, HTTP.UTF_8);
                HttpPost request = new HttpPost(params);
                // When true, sets a Content-Type header naming UTF-8 on the request itself;
                // FormRequestThread always passes false.
                if (isSetHeader) {
                    request.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                }
                request.setEntity(entity);
                // A new client is created for each call, so no connection pool or cookie store is
                // shared between requests.
                DefaultHttpClient httpClient = new DefaultHttpClient();
                // Both limits are 600000 ms, that is ten minutes: one for connecting and one for
                // each wait on socket data.
                HttpConnectionParams.setConnectionTimeout(request.getParams(), 600000);
                HttpConnectionParams.setSoTimeout(request.getParams(), 600000);
                HttpResponse response = httpClient.execute(request);
                // Only status 200 counts as success; any other code, 204 included, ends in the
                // fixed failure message without reading the body.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    // Reads the whole body using the charset the entity declares, or ISO-8859-1 if
                    // it declares none.
                    String result = EntityUtils.toString(response.getEntity());
                    LogUtils.logError("result", result);
                    activity.runOnUiThread(new OnSuccessRunnable(callback, result));
                } else {
                    activity.runOnUiThread(new OnFailRunnable(callback));
                }
            } catch (final IOException e) {
                String errorMessage = e.getMessage();
                LogUtils.logError("error", errorMessage);
                activity.runOnUiThread(new ExceptionMessageRunnable(callback, errorMessage));
            }
        }
    }

    /**
     * 请求包含了二进制数据的body，如图片，音频，视频等
     */
    public static void postMultipart(final Activity activity, final String params,
                                     final ResponseCallback callback,
                                     final List<Pair<String, ? extends Object>> nameValuePairs) {
        // Same flow as postForm, but with a multipart body and the numbered runnables. It also
        // blocks the calling thread and makes no callback call when offline.
        if (!AppUtils.isNetworkConnected(EagleApplication.getContext())) {
            activity.runOnUiThread(new NoNetworkToastRunner());
        } else {
            activity.runOnUiThread(new OnStartRunnable2(callback));
            LogUtils.logError("url", buildUrlWithPairs(params, nameValuePairs));
            try {
                HttpPost request = new HttpPost(params);
                // Browser-compatible mode with a fixed boundary, and UTF-8 as the charset for text
                // parts.
                org.apache.http.entity.mime.MultipartEntity entity = new org.apache.http.entity.mime.MultipartEntity(
                        org.apache.http.entity.mime.HttpMultipartMode.BROWSER_COMPATIBLE, "###########samboundray#############", Charset.forName("utf-8"));
                // String values become UTF-8 text parts and File values become file parts; a value
                // of any other type is skipped along with its key. For ("name","a"), ("pic",file),
                // ("n",3), the body holds only name and pic.
                for (Pair<String, ? extends Object> pair : nameValuePairs) {
                    String key = pair.first;
                    Object value = pair.second;
                    if (value instanceof String) {
                        String value_s = (String) value;
                        entity.addPart(key, new org.apache.http.entity.mime.content.StringBody(
                                value_s, Charset.forName("utf-8")));
                    } else if (value instanceof File) {
                        File value_f = (File) value;
                        entity.addPart(key, new org.apache.http.entity.mime.content.FileBody(value_f));
                    }
                }
                request.setEntity(entity);
                DefaultHttpClient httpClient = new DefaultHttpClient();
                HttpConnectionParams.setConnectionTimeout(request.getParams(), 600000);
                HttpConnectionParams.setSoTimeout(request.getParams(), 600000);
                HttpResponse response = httpClient.execute(request);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String result = EntityUtils.toString(response.getEntity());
                    LogUtils.logError("result", result);
                    activity.runOnUiThread(new OnSuccessRunnable2(callback, result));
                } else {
                    activity.runOnUiThread(new OnFailRunnable2(callback));
                }
            } catch (IOException e) {
                String errorMessage = e.getMessage();
                LogUtils.logError("error", errorMessage);
                activity.runOnUiThread(new FailureMessageRunnable(callback, errorMessage));
            }
        }
    }


    /**
     * 以UTF-8的编码格式请求数据
     */
    public static void postFormInBackground(final Activity activity, final String url,
                                            final ResponseCallback callback, final HashMap<String, String> params) {
        // Returns at once. Each call starts a new thread, and every callback call then arrives on
        // the activity's UI thread.
        Thread thread = new FormRequestThread(activity, url, callback, params);
        thread.start();
    }

    /**
     * 请求包含了二进制数据的body，如图片，音频，视频等
     */
    public static void postMultipartInBackground(final Activity activity, final String url,
                                                 final ResponseCallback callback, final List<Pair<String, ? extends Object>> params) {
        // Returns at once with a new thread per call; the list is handed to postMultipart
        // unchanged.
        Thread thread = new MultipartRequestThread(activity, url, callback, params);
        thread.start();
    }

    /***************以上是使用自定义http请求的代码**********************/



    /**
     * xUtils的GET请求
     */
    public static void getRequest(Context context, String url,
                                  ResponseCallback callback, Map<String, String> params) {
        // Connectivity is checked with the given context. When offline, the toast and onNoNetwork
        // both run on the calling thread, and no onStart or onFinish follows.
        if (AppUtils.isNetworkConnected(context)) {
            LogUtils.logError("url", buildUrl(url, params));
            RequestParams rParams = new RequestParams();
            // Every entry becomes a query-string parameter. Unlike the POST route, no common
            // parameters are added.
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                String value = params.get(key);
                rParams.addQueryStringParameter(key, value);
            }

            // send returns without waiting; GetCallback relays start, result and finish to the
            // callback.
            new HttpUtils()
                    .send(HttpRequest.HttpMethod.GET, url, rParams, new GetCallback(callback));
        } else {
            Toast.makeText(context, "请打开网络！", Toast.LENGTH_LONG).show();
            callback.onNoNetwork();
        }
    }

    /**
     * xUtils的POST请求
     */
    public static void postRequest(Context context, String url,
                                   ResponseCallback callback, Map<String, String> params) {
        // Same network check and offline handling as getRequest. The three-argument overload
        // builds and sends the request, and PostCallback adapts the xUtils answer.
        if (AppUtils.isNetworkConnected(context)) {
            postRequest(url, new PostCallback(callback), params);
        } else {
            Toast.makeText(context, "请打开网络！", Toast.LENGTH_LONG).show();
            callback.onNoNetwork();
        }
    }

    /**
     * The same POST, answered through the given xUtils callback. It sends without checking the
     * network; callers check first.
     */
    public static void postRequest(String url, RequestCallBack<String> callback, Map<String, String> params) {
        // The logged URL shows only the caller's params; the common params added below are sent
        // but not logged.
        LogUtils.logError("url", buildUrl(url, params));
        RequestParams rParams = new RequestParams();
        // Common params from AppUtils go into the body first, then the caller's params, each in
        // its map's iteration order.
        HashMap<String, String> result = AppUtils.buildCommonParams(EagleApplication.getContext());
        Set<String> keys = result.keySet();
        Iterator<String> keyIterator = keys.iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            String value = result.get(key);
            rParams.addBodyParameter(key, value);
        }
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            String value = params.get(key);
            rParams.addBodyParameter(key, value);
        }

        // Sent asynchronously; every result reaches the given xUtils callback.
        new HttpUtils()
                .send(HttpRequest.HttpMethod.POST, url, rParams, callback);
    }

    public static String buildUrl(String uri, Map<String, String> params) {
        // A null or empty uri gives "". Otherwise one separator is added when params is non-empty:
        // '&' if uri already contains '?', else '?'.
        if (!TextUtils.isEmpty(uri)) {
            StringBuilder builder = new StringBuilder(uri);
            if (params.entrySet().size() > 0) {
                if (uri.contains("?")) {
                    builder.append('&');
                } else {
                    builder.append('?');
                }
            }
            Set<Entry<String, String>> entrySet = params.entrySet();
            for (Entry<String, String> entry : entrySet) {
                // 跳过URL中已有的参数
                if (!StringUtils.parseQueryParams(uri).containsKey(entry.getKey())) {
                    // Keys and values are appended as given, without URL encoding, and uri is
                    // parsed again for each entry.
                    builder.append(entry.getKey());
                    builder.append('=');
                    builder.append(entry.getValue());
                    builder.append('&');
                }
            }
            // Drops the last character whenever params is non-empty. For uri "h?x=1" and params
            // {x=2, y=3}, the builder reaches "h?x=1&y=3&" and returns "h?x=1&y=3"; with {x=2}
            // alone it drops the lone '&' and returns "h?x=1".
            if (params.entrySet().size() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    public static void urlEncodeValues(HashMap<String, String> param) {
        try {
            // Replaces each value in place with its UTF-8 URL encoding, so "a b&c" becomes
            // "a+b%26c", and a second call would encode it again. A put on an existing key is not
            // a structural change, so the live iteration goes on.
            Iterator<Entry<String, String>> iterator = param.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> mapEntry = iterator.next();
                String value = mapEntry.getValue();
                value = URLEncoder.encode(value, "utf-8");
                param.put(mapEntry.getKey(), value);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private static String buildUrlWithPairs(String params, List<Pair<String, ? extends Object>> nameValuePairs) {
        // Only String values are shown; File values are left out. A '?' is appended for any
        // non-empty list, without looking at what params already holds.
        StringBuilder builder = new StringBuilder(params);
        if (nameValuePairs.size() > 0) {
            builder.append('?');
        }
        for (Pair<String, ? extends Object> elem : nameValuePairs) {
            if (elem.second instanceof String) {
                builder.append(elem.first);
                builder.append('=');
                builder.append(elem.second);
                builder.append('&');
            }
        }
        // With ("name","a") and ("pic",file), the builder holds "u?name=a&" and returns
        // "u?name=a". With a single File pair it holds "u?", and the deletion removes the '?'.
        if (nameValuePairs.size() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

}
