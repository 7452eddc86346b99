/*
 * After a successful join, shows a toast and changes the apply button label. It then refreshes
 * ApplyActivity's participant count and joined-user list from the returned ApplyDetailBean.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.ApplyDetailBean;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

/**
 * 提交申请回调函数，提交申请后，服务器返回的更新后的活动数据 其中的personNum和user在本地仍需要更新
 */
class ApplyJoinCallback extends BaseJsonCallback {
	final ApplyActivity activity;

	ApplyJoinCallback(ApplyActivity context, DialogCallback callback) {
		super(callback);
		activity = context;
	}

	@Override
	public void onSuccess(String json) {
		activity.showToast("");
		activity.setApplyButton("");
		Gson gson = new Gson();
		ApplyDetailBean apply = gson.fromJson(json, ApplyDetailBean.class);
		activity.numberText.setText(activity.buildCountText(apply.personNum, ""));
		// Unlike the detail callback, fields and status are left alone here. A missing joinUser
		// keeps the current list.
		if (apply.joinUser != null) {
			activity.users.clear();
			activity.users.addAll(apply.joinUser);
		}
		activity.userAdapter.notifyDataSetChanged();
	}

}
