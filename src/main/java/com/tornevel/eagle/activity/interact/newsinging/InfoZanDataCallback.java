package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.NewZanListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

/**
 * Stores the cheer count, then signals the handler with message 0 to refresh the list.
 */
class InfoZanDataCallback extends StringCallback {

	final InfoZan infoZan;

	InfoZanDataCallback(InfoZan infoZan, DialogMessageCallback dialogCallback) {
		super(dialogCallback);
		this.infoZan = infoZan;
	}

	@Override
	public void onSuccess2(String result) {
		Log.e("resultgege", result);

		Gson gson = new Gson();

		infoZan.listBean = gson.fromJson(result, NewZanListBean.class);

		// A cheerNum that is not an integer throws here, so the handler is never signalled for
		// that response.
		PreferenceUtil.putInt("cheerCard", Integer.parseInt((infoZan.listBean.cheerNum)));

		// Sent after the preference write, so the handler runs with listBean and the stored count
		// in place.
		infoZan.zanHandler.sendEmptyMessage(0);
	}
}
