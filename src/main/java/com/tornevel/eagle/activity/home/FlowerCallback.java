/*
 * Handles the reply to a flower request on the photo detail screen. The JSON body is parsed into a
 * flower bean, and its count is written to the flowers button.
 */
package com.tornevel.eagle.activity.home;

import com.google.gson.Gson;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.FlowerBean;
import com.tornevel.eagle.net.StringCallback;

/**
 * The button shows the flower count the server answers.
 */
class FlowerCallback extends StringCallback {

	final PhotoDetailActivity activity;

	FlowerCallback(PhotoDetailActivity activity, DialogMessageCallback callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onData(String json) {
		FlowerBean flowerBean = new Gson().fromJson(json, FlowerBean.class);
		// String.valueOf sets the count the server sent rather than adding to the old text, so the
		// button always matches the server's value.
		activity.flowersBtn.setText(String.valueOf(flowerBean.flowerNum));
		activity.show("送人玫瑰，手有余香");
	}
}
