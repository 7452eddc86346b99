/*
 * Once the server accepts the feedback, shows a message through the activity and then closes
 * FeedbackActivity. The response body is not read.
 */
package com.tornevel.eagle.activity;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.view.DialogCallback;

class FeedbackFinishCallback extends BaseJsonCallback {
	final FeedbackActivity activity;
	FeedbackFinishCallback(FeedbackActivity activity, DialogCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override public void onSuccess(String result) {
		activity.onMessage("");
		activity.finish();
	}
}
