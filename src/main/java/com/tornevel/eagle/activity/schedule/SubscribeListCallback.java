/*
 * Appends a page of subscribed plans from a JSON reply to the activity's subscribeList and
 * refreshes its adapter, so results build up across calls.
 */
package com.tornevel.eagle.activity.schedule;

import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.SubscribeListBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

class SubscribeListCallback extends StringCallback {

	CommonScheduleSubscribeActivity activity;

	SubscribeListCallback(CommonScheduleSubscribeActivity activity,
			DialogMessageCallback dialogMessageCallback) {
		super(dialogMessageCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess2(String result) {
		Gson gson = new Gson();
		SubscribeListBean bean = gson
				.fromJson(result, SubscribeListBean.class);
		activity.adapter.notifyDataSetChanged();
		// An empty page shows a long toast and keeps the list as it is; otherwise the new plans go
		// after the existing ones.
		if (bean.orderPlans.size() == 0) {
			Toast.makeText(activity, "没有新的数据", Toast.LENGTH_LONG).show();
		} else {
			activity.subscribeList.addAll(bean.orderPlans);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
