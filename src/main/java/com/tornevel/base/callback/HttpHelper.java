/*
 * Sends the app's HTTP requests. Form posts go through the HttpUtils client with a
 * CallbackAdapter. Multipart uploads run a blocking HttpClient post and hand each outcome to the
 * activity's UI thread through small Runnable classes, and uploadMultipartAsync runs that blocking
 * upload on a RequestThread. Both senders check connectivity first and show a "turn on network"
 * toast instead of sending when there is none. buildUrl appends query parameters to a URL, both
 * for logging and for share links.
 */
package com.tornevel.base.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.tornevel.base.common.BaseApplication;
import com.tornevel.base.util.LogUtil;
import com.tornevel.base.util.NetworkUtil;
import com.tornevel.base.callback.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
	/**
	 * post请求
	 *
	 * @param context  上下文环境对象
	 * @param url      url地址
	 * @param callback 最后的结果回调
	 * @param params   参数列表
	 */
	public static void sendPost(Context context, String url, final RequestCallback callback, HashMap<String, String> params) {
		// Without a network the request is never sent. The user sees a toast, and onFinish is the
		// only callback method called; showDialog and dismissDialog are not.
		if (NetworkUtil.isNetworkAvailable(context)) {
			// The logged URL holds only the caller's params, not the common params added below.
			LogUtil.log("url", buildUrl(url, params));
			RequestParams data = new RequestParams();
			// Common params come from the application context, not the passed one, and are added
			// before the caller's params.
			HashMap<String, String> commonParams = NetworkUtil.getCommonParams(BaseApplication.getContext());
			for (String key : commonParams.keySet()) {
				data.a(key, commonParams.get(key));
			}
			// params must not be null, since its keySet is read without a check.
			for (String key : params.keySet()) {
				data.b(key, params.get(key));
			}

			HttpUtils client = new HttpUtils();
			// CallbackAdapter routes the reply to onResponse, or a failure to onError, and
			// dismisses the dialog in both cases.
			client.send(HttpRequest.HttpMethod.POST, url, data, new CallbackAdapter(callback));
		} else {
			Toast.makeText(context, "请打开网络！", 1).show();
			callback.onFinish();
		}
	}

	/**
	 * 上传图片或文件
	 *
	 * @param activity 当前界面的activity
	 * @param url      url地址
	 * @param callback 结果回调
	 * @param params   参数
	 */
	public static void uploadMultipart(final Activity activity, String url, final RequestCallback callback, final List<Pair<String, ? extends Object>> params) {
		// 1、判断网络是否存在
		if (!NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
			// On this path the callback gets no call at all; only the toast appears.
			activity.runOnUiThread(new NetworkErrorRunnable());
			return;
		}

		// Dialog and result calls are posted to the UI thread because this method blocks on the
		// network and runs on RequestThread when started through uploadMultipartAsync.
		activity.runOnUiThread(new ShowLoadingRunnable(callback));

		// 2、拼装Url地址
		// 把要传递的参数都拼到url里头，方便查看
		LogUtil.log("url", buildUrlWithPairs(url, params));
		try {
			// 3、创建post方法
			HttpPost post = new HttpPost(url);

			// 4、给post方法加入body
			// 把需要传递到服务器上的多媒体文件、文本参数都放入到entity里然后设置到post的body
			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "###########samboundray#############", Charset.forName("utf-8"));
			// Only String and File values become parts. A value of any other type is dropped
			// without notice.
			for (Pair<String, ? extends Object> pair : params) {
				String key = pair.first;
				Object value = pair.second;

				if (value instanceof String) {
					//如果目标为文本参数
					String valueString = value.toString();
					entity.addPart(key, new StringBody(valueString));
				} else if (value instanceof File) {
					//如果目标为文件
					entity.addPart(key, new FileBody((File) value));
				}
			}
			post.setEntity(entity);

			// 5、发送请求获取结果
			DefaultHttpClient client = new DefaultHttpClient();
			// Both timeouts, for connecting and for waiting on data, are 600000 ms, which is ten
			// minutes.
			HttpConnectionParams.setConnectionTimeout(post.getParams(), 600000);
			HttpConnectionParams.setSoTimeout(post.getParams(), 600000);
			// Blocks the calling thread until the server replies, a timeout expires or an
			// IOException is thrown.
			HttpResponse response = client.execute(post);

			// Only status 200 has its body read. Any other status, including other 2xx codes,
			// becomes the generic failure.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(response.getEntity());
				LogUtil.log("result", result);
				// ResultRunnable hands the body to onResponse, whose JSON checks choose success or
				// error, and then dismisses the dialog.
				activity.runOnUiThread(new ResultRunnable(callback, result));
			} else {
				//请求失败
				activity.runOnUiThread(new RequestFailedRunnable(callback));
			}
		} catch (IOException e) {
			// 捕获相关异常
			String message = e.getMessage();
			LogUtil.log("error", message);
			// Timeouts and connection errors arrive here as IOException, and their message goes to
			// onError as it is. Other exception types are not caught here.
			activity.runOnUiThread(new ErrorRunnable(callback, message));
		}
	}

	/**
	 * 辅助上传图片和文件方法(异步)
	 *
	 * @param activity 当前界面的activity
	 * @param url      服务器接口地址
	 * @param callback 处理返回值回调
	 * @param params   参数
	 */
	public static void uploadMultipartAsync(final Activity activity, String url, final RequestCallback callback, final List<Pair<String, ? extends Object>> params) {
		// Returns at once. The upload and every callback call happen later, and the callbacks run
		// on the activity's UI thread.
		new RequestThread(activity, url, callback, params).start();
	}

	/**
	 * 把参数拼接到url后面，url中已包含的参数名跳过
	 */
	public static String buildUrl(String url, HashMap<String, String> params) {
		// A null or empty url gives an empty string, whatever the params are.
		if (!TextUtils.isEmpty(url)) {
			StringBuilder sb = new StringBuilder(url);
			// The separator is chosen once: '&' when the url already contains '?', and '?'
			// otherwise.
			if (params.entrySet().size() > 0) {
				if (url.contains("?")) {
					sb.append('&');
				} else {
					sb.append('?');
				}
			}
			// HashMap iteration order is unspecified, so the order of the appended pairs can vary.
			// Keys and values are appended as given.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (!url.contains(entry.getKey())) {
					sb.append(entry.getKey());
					sb.append('=');
					sb.append(entry.getValue());
					sb.append('&');
				}
			}
			if (params.entrySet().size() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			return sb.toString();
		}
		return "";
	}

	/**
	 * 拼接字符串
	 */
	private static String buildUrlWithPairs(String url, List<Pair<String, ? extends Object>> params) {
		// Used only for the log line. File values are left out.
		StringBuilder builder = new StringBuilder(url);
		// '?' is added whenever the list is non-empty, even if the url already has a query.
		if (params.size() > 0) {
			builder.append('?');
		}
		for (Pair<String, ? extends Object> pair : params) {
			if (pair.second instanceof String) {
				// 如果是字符串的就添加到Url
				builder.append(pair.first);
				builder.append('=');
				builder.append(pair.second);
				builder.append('&');
			}
		}
		// Removes the last '&', or only the '?' when none of the values was a String.
		if (params.size() > 0) {
			// 去掉最后一个字符
			builder.deleteCharAt(builder.length() - 1);
		}
		return builder.toString();
	}
}
