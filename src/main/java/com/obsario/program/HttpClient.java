/*
 * Sends the module's requests and turns each answer into an ApiResponse. request picks GET or POST
 * by whether key-value pairs are given, resolve rewrites the address first, and the status and raw
 * body go into the response before it parses the body.
 */
package com.obsario.program;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The module's requests: GET, or a form POST when parameters are given, through {@link RequestSender}; the answer
 * is parsed into an {@link ApiResponse}.
 * The server the code names by address is not called: its scheme, host and port (and the root of a relative API
 * path, while the config gives no appRootUrl) come from the setting {@link #BASE_KEY} in the default
 * SharedPreferences.
 */
public class HttpClient {
	public static final String BASE_KEY = "obsario_base";

	public static ApiResponse get(Context context, String api) throws MessageException {
		return request(context, api);
	}

	public static ApiResponse postParams(Context context, String api, String... keyValues) throws MessageException {
		return request(context, api, keyValues);
	}

	public static ApiResponse request(Context context, String url, String... keyValues) throws MessageException {
		// The address is resolved before the sender is made, so every request goes to the
		// preference base or to appRootUrl.
		RequestSender sender = new RequestSender(context, resolve(context, url));
		ResponseInfo info = new ResponseInfo();
		String body;
		if (keyValues.length == 0) {
			body = sender.get(null, info);
		} else {
			Map params = new HashMap();
			// Pairs are read two at a time: with an odd count the last key is dropped, and a
			// repeated key keeps its later value.
			for (int i = 0; i + 1 < keyValues.length; i += 2) {
				params.put(keyValues[i], keyValues[i + 1]);
			}
			body = sender.post(params, info);
		}
		ApiResponse response = new ApiResponse();
		response.setStatus(info.status);
		response.setRawResponse(body);
		response.parse(body);
		return response;
	}

	static String resolve(Context context, String url) {
		String base = PreferenceManager.getDefaultSharedPreferences(context).getString(BASE_KEY, "");
		if (url.startsWith("http://") || url.startsWith("https://")) {
			int path = url.indexOf('/', url.indexOf("//") + 2);
			return base + (path < 0 ? "" : url.substring(path));
		}
		return (StringUtils.isNotEmpty(AppConstants.appRootUrl) ? AppConstants.appRootUrl : base) + url;
	}

	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static String getUserAgent(Context context) {
		return context.getPackageName() + "/" + PermissionUtil.getVersion(context, "") + " (Android "
				+ Build.VERSION.RELEASE + ")";
	}
}
