// Stand-in for xUtils 2 (com.lidroid.xutils.http.HttpHandler): one HttpUtils request (send or download) run on a
// background thread over HttpURLConnection (a multipart body built with httpmime), its RequestCallBack called on the main looper; it can be cancelled.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class HttpHandler<T> implements Runnable {

	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final RequestCallBack<T> callBack;
	private final int timeout;
	/** Set for a download; null for send, whose result is the body as a String. */
	private final String target;
	private final boolean autoResume;
	private volatile boolean cancelled = false;

	public HttpHandler(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack, int timeout,
			String target, boolean autoResume) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.callBack = callBack;
		this.timeout = timeout;
		this.target = target;
		this.autoResume = autoResume;
	}

	/** Stops the request; the callback then gets neither onSuccess nor onFailure. */
	public void cancel() {
		// Only a flag is set. Unlike xUtils 2, which aborts the request, the connection is not
		// aborted, so a blocked connect or read runs on until it returns.
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void run() {
		if (cancelled) {
			return;
		}
		post(Delivery.START, null, null, 0, 0);
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(fullUrl()).openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method.name());
			File file = target == null ? null : new File(target);
			long existing = 0;
			if (file != null && autoResume && file.isFile() && file.length() > 0) {
				existing = file.length();
				conn.setRequestProperty("Range", "bytes=" + existing + "-");
			}
			if (method == HttpMethod.POST || method == HttpMethod.PUT) {
				writeBody(conn);
			}
			int code = conn.getResponseCode();
			if (code >= 300) {
				String msg = conn.getResponseMessage();
				post(Delivery.FAILURE, new HttpException(code, msg), msg, 0, 0);
				return;
			}
			long length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			Object result;
			try {
				if (file == null) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					copy(in, out, length, 0);
					result = new String(out.toByteArray(), charsetOf(conn.getContentType()));
				} else {
					boolean append = existing > 0 && code == HttpURLConnection.HTTP_PARTIAL;
					if (file.getParentFile() != null) {
						file.getParentFile().mkdirs();
					}
					OutputStream out = new FileOutputStream(file, append);
					try {
						long start = append ? existing : 0;
						copy(in, out, length < 0 ? -1 : start + length, start);
					} finally {
						out.close();
					}
					result = file;
				}
			} finally {
				in.close();
			}
			if (!cancelled) {
				post(Delivery.SUCCESS, new ResponseInfo<Object>(result), null, 0, 0);
			}
		} catch (Exception e) {
			post(Delivery.FAILURE, new HttpException(e), e.getMessage(), 0, 0);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private String fullUrl() throws UnsupportedEncodingException {
		if (params == null || params.queryStringParams.isEmpty()) {
			return url;
		}
		String query = encode(params.queryStringParams);
		return url + (url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + query;
	}

	private static String encode(List<String[]> pairs) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (String[] pair : pairs) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(pair[0], "UTF-8")).append('=')
					.append(pair[1] == null ? "" : URLEncoder.encode(pair[1], "UTF-8"));
		}
		return sb.toString();
	}

	private void writeBody(HttpURLConnection conn) throws IOException {
		conn.setDoOutput(true);
		if (params == null) {
			conn.getOutputStream().close();
			return;
		}
		if (params.fileParams.isEmpty()) {
			byte[] body = encode(params.bodyParams).getBytes("UTF-8");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			return;
		}
		// RFC 6532 mode writes the parts' headers (file names included) in UTF-8. Some of the app's part names are
		// blank, which addTextBody/addBinaryBody refuse, so the parts are made with FormBodyPart's own constructor.
		MultipartEntityBuilder builder = MultipartEntityBuilder.create().setMode(HttpMultipartMode.RFC6532);
		ContentType text = ContentType.create("text/plain", Consts.UTF_8);
		for (String[] pair : params.bodyParams) {
			builder.addPart(new FormBodyPart(pair[0], new StringBody(pair[1] == null ? "" : pair[1], text)));
		}
		for (Object[] fileParam : params.fileParams) {
			builder.addPart(new FormBodyPart((String) fileParam[0], new FileBody((File) fileParam[1])));
		}
		HttpEntity entity = builder.build();
		conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
		conn.setChunkedStreamingMode(8192);
		OutputStream out = conn.getOutputStream();
		entity.writeTo(out);
		out.close();
	}

	private void copy(InputStream in, OutputStream out, long total, long current) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		long last = 0;
		while (!cancelled && (n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
			current += n;
			long now = System.currentTimeMillis();
			if (now - last >= 300) {
				last = now;
				post(Delivery.LOADING, null, null, total, current);
			}
		}
		post(Delivery.LOADING, null, null, total, current);
	}

	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					return part.substring(8).replace("\"", "");
				}
			}
		}
		return "UTF-8";
	}

	private void post(int kind, Object value, String msg, long total, long current) {
		if (callBack != null) {
			new Handler(Looper.getMainLooper()).post(new Delivery(kind, value, msg, total, current));
		}
	}

	/** One callback call, run on the main looper. */
	private class Delivery implements Runnable {
		static final int START = 0;
		static final int LOADING = 1;
		static final int SUCCESS = 2;
		static final int FAILURE = 3;

		private final int kind;
		private final Object value;
		private final String msg;
		private final long total;
		private final long current;

		Delivery(int kind, Object value, String msg, long total, long current) {
			this.kind = kind;
			this.value = value;
			this.msg = msg;
			this.total = total;
			this.current = current;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void run() {
			if (cancelled) {
				return;
			}
			switch (kind) {
			case START:
				callBack.onStart();
				break;
			case LOADING:
				// isUploading is always false because no upload progress is reported, while xUtils
				// 2 reports a multipart upload's progress with true.
				callBack.onLoading(total, current, false);
				break;
			case SUCCESS:
				callBack.onSuccess((ResponseInfo<T>) value);
				break;
			default:
				callBack.onFailure((HttpException) value, msg);
				break;
			}
		}
	}
}
