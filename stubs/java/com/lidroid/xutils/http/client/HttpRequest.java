// Stand-in for xUtils 2 (com.lidroid.xutils.http.client.HttpRequest): only its HttpMethod enum, which HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	private HttpRequest() {
	}

	public enum HttpMethod {
		GET, POST, PUT, HEAD, DELETE, OPTIONS, TRACE
	}
}
