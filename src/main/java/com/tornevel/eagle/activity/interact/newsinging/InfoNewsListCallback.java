/*
 * Turns a successful response body into a NewMusciListBean with Gson and stores it on the InfoNews
 * screen as listBean. It then sends message 0 to that screen's handler, so the message is sent
 * only after the field is set.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class InfoNewsListCallback extends StringCallback {

	final InfoNews news;

	InfoNewsListCallback(InfoNews news, DialogMessageCallback dialogCallback) {
		super(dialogCallback);
		this.news = news;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege", result);

		Gson gson = new Gson();
		news.listBean = gson.fromJson(result,
				NewMusciListBean.class);
		news.handler.sendEmptyMessage(0);
	}
}
