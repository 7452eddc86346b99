// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): starts real HTTP requests and downloads on a small thread
// pool; see http.HttpHandler for the work and the callbacks.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new DaemonThreadFactory("HttpUtils"));

	/**
	 * The timeout is fixed at 15 seconds with no setter, whereas xUtils 2 lets configTimeout
	 * change it.
	 */
	private final int timeout = 15 * 1000;

	public HttpUtils() {
	}

	/** The callback's onSuccess gets the response body as a String. */
	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
		HttpHandler<T> handler = new HttpHandler<T>(method, url, params, callBack, timeout, null, false);
		EXECUTOR.execute(handler);
		return handler;
	}

	/** autoResume asks for the rest of a partly downloaded target (Range); autoRename is ignored (the app passes false). */
	public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallBack<File> callback) {
		HttpHandler<File> handler = new HttpHandler<File>(HttpMethod.GET, url, null, callback, timeout, target, autoResume);
		EXECUTOR.execute(handler);
		return handler;
	}
}
