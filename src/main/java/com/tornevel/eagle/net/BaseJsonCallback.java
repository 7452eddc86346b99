/*
 * Each hook only forwards to the next, so a subclass can step in at any stage. callback must not
 * be null. onStart and onFinish touch its dialog only when the dialog exists and is hidden or
 * showing as expected.
 */
package com.tornevel.eagle.net;

import com.tornevel.eagle.dialog.CircleDialog;
import com.tornevel.eagle.view.DialogCallback;

/**
 * HttpCallback that shows the owner's loading dialog while the request runs and reports
 * rejected bodies and transport errors through the owner's onMessage. The raw body passes
 * onResponse, onResult and handleResponse (each may be overridden to read it unchecked);
 * a body that passes the envelope check passes onSuccess, handleSuccess and onMessage.
 */
public class BaseJsonCallback extends HttpCallback {

	protected DialogCallback callback;

	public BaseJsonCallback(DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStart() {
		CircleDialog dialog = callback.getDialog();
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	@Override
	public void onResponse(String response) {
		onResult(response);
	}

	public void onResult(String response) {
		handleResponse(response);
	}

	public void handleResponse(String response) {
		// Goes back to HttpCallback.onResponse, which runs the envelope check and then calls
		// onSuccess or onError of this class.
		super.onResponse(response);
	}

	@Override
	public void onSuccess(String response) {
		handleSuccess(response);
	}

	public void handleSuccess(String response) {
		onMessage(response);
	}

	public void onMessage(String response) {
	}

	@Override
	public void onError(String message) {
		// This override does not forward to onFailure, so a rejected body shows its own message
		// instead of the generic failure text.
		callback.onMessage(message);
	}

	@Override
	public void onFailure(String errorMessage) {
		callback.onMessage("请求失败");
	}

	@Override
	public void onFinish() {
		CircleDialog dialog = callback.getDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
