/*
 * Forwards each ResponseCallback event one to one to the wrapped HttpCallback, renaming only
 * onSuccess and onNoNetwork. It keeps no state beyond that callback, so the order of calls is
 * whatever its caller drives.
 */
package com.tornevel.eagle.net;

/**
 * Lets HttpUtil drive an HttpCallback: the raw body goes to onResponse, no network to
 * onNetworkError.
 */
class HttpCallbackAdapter implements ResponseCallback {

	private final HttpCallback callback;

	HttpCallbackAdapter(HttpCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {
		callback.onStart();
	}

	@Override
	public void onSuccess(String response) {
		callback.onResponse(response);
	}

	@Override
	public void onFailure(String errorMessage) {
		callback.onFailure(errorMessage);
	}

	@Override
	public void onNoNetwork() {
		callback.onNetworkError();
	}

	@Override
	public void onFinish() {
		callback.onFinish();
	}
}
