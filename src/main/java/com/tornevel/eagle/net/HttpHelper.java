/*
 * The overloads funnel into a few real senders. Each HttpCallback form wraps its callback in
 * HttpCallbackAdapter and hands off to its ResponseCallback twin. The List-based post,
 * sendMultipartRequest and the HttpCallback upload all end in the multipart upload. post and
 * upload test connectivity through checkNetwork before sending. The ResponseCallback request makes
 * no check of its own and goes straight to HttpUtil.postRequest. Maps are copied into a new
 * HashMap before they are passed on, so later changes by the caller don't reach the request.
 */
package com.tornevel.eagle.net;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.widget.Toast;

import com.tornevel.eagle.util.AppUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's request entry points; every request is a POST. post and upload send a form or a
 * multipart body on a new thread through HttpUtil; request sends the form with the common device
 * parameters through xUtils. Callbacks run on the UI thread: onStart, then onResponse (the body of
 * a status-200 answer) or onFailure, then onFinish. Without a network only a toast and
 * onNetworkError (onNoNetwork) happen.
 */
public class HttpHelper {

	public static void post(Activity activity, String url, HttpCallback callback, Map<String, String> params) {
		post(activity, url, new HttpCallbackAdapter(callback), params);
	}

	/**
	 * A null params map throws a NullPointerException in the HashMap copy, and only after the
	 * network check has passed.
	 */
	public static void post(Activity activity, String url, ResponseCallback callback, Map<String, String> params) {
		if (checkNetwork(activity, callback)) {
			HttpUtil.postFormInBackground(activity, url, callback, new HashMap<String, String>(params));
		}
	}

	/**
	 * A list of pairs always goes out as multipart, even under the name post, unlike the Map
	 * overload.
	 */
	public static void post(Activity activity, String url, HttpCallback callback, List<? extends Pair<String, ?>> params) {
		upload(activity, url, callback, params);
	}

	public static void upload(Activity activity, String url, HttpCallback callback, List<? extends Pair<String, ?>> params) {
		upload(activity, url, new HttpCallbackAdapter(callback), params);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void upload(Activity activity, String url, ResponseCallback callback, List<? extends Pair<String, ?>> params) {
		if (checkNetwork(activity, callback)) {
			// The raw List cast drops the wildcard element type for this call; the pairs are
			// passed as they are, with no copy.
			HttpUtil.postMultipartInBackground(activity, url, callback, (List) params);
		}
	}

	public static void sendMultipartRequest(Activity activity, String url, HttpCallback callback, List<? extends Pair<String, ?>> params) {
		upload(activity, url, callback, params);
	}

	public static void request(Context context, String url, HttpCallback callback, Map<String, String> params) {
		request(context, url, new HttpCallbackAdapter(callback), params);
	}

	public static void request(Context context, String url, ResponseCallback callback, Map<String, String> params) {
		HttpUtil.postRequest(context, url, callback, new HashMap<String, String>(params));
	}

	public static void sendRequest(Context context, String url, HttpCallback callback, Map<String, String> params) {
		request(context, url, callback, params);
	}

	/**
	 * For callbacks that read xUtils' ResponseInfo: the same POST, answered through xUtils.
	 */
	public static void request(Context context, String url, RequestCallBack<String> callback, Map<String, String> params) {
		// Without a network this overload only shows the toast and returns, so the xUtils callback
		// gets no call at all, not even onFailure.
		if (!AppUtils.isNetworkConnected(context)) {
			Toast.makeText(context, "请打开网络！", Toast.LENGTH_LONG).show();
			return;
		}
		// The map goes through uncopied here, unlike the other request overloads.
		HttpUtil.postRequest(url, callback, params);
	}

	public static String buildUrl(String url, HashMap<String, String> params) {
		return HttpUtil.buildUrl(url, params);
	}

	/**
	 * Returns true when connected. Otherwise it shows the long toast, tells the callback through
	 * onNoNetwork and returns false, so the caller skips the send.
	 */
	private static boolean checkNetwork(Context context, ResponseCallback callback) {
		if (AppUtils.isNetworkConnected(context)) {
			return true;
		}
		Toast.makeText(context, "请打开网络！", Toast.LENGTH_LONG).show();
		callback.onNoNetwork();
		return false;
	}
}
