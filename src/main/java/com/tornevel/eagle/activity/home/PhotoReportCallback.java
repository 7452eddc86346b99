/*
 * Thanks the user after the photo report succeeds; the reply body is not read, and only onData is
 * overridden.
 */
package com.tornevel.eagle.activity.home;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class PhotoReportCallback extends StringCallback {

	final PhotoDetailActivity activity;

	PhotoReportCallback(PhotoDetailActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onData(String json) {
		activity.show("非常感谢，我们会尽快处理！");
	}
}
