/*
 * Parses the activity-detail JSON into an ApplyDetailBean and writes it into the owning
 * ApplyActivity. It updates the participant count text, the joined-user list, the form fields and
 * the status. When the response says the user has already taken part, it also changes the apply
 * button label.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.net.BaseJsonCallback;
import com.tornevel.eagle.model.ApplyDetailBean;
import com.tornevel.eagle.view.DialogCallback;
import com.google.gson.Gson;

class ApplyDetailCallback extends BaseJsonCallback {

	final ApplyActivity activity;

	ApplyDetailCallback(ApplyActivity context, DialogCallback callback) {
		super(callback);
		activity = context;
	}

	@Override
	public void onSuccess(String json) {
		Gson gson = new Gson();
		ApplyDetailBean apply = gson.fromJson(json, ApplyDetailBean.class);
		activity.numberText.setText(activity.buildCountText(apply.personNum, ""));
		if (apply.hasDone) {// 已经参与过，不能再参加
			activity.setApplyButton("");
		}

		// The user list is replaced only when joinUser is present. Otherwise the old entries stay,
		// but the adapter is still notified.
		if (apply.joinUser != null) {
			activity.users.clear();
			activity.users.addAll(apply.joinUser);
		}
		activity.userAdapter.notifyDataSetChanged();
		activity.fields = apply.fields;
		activity.updateStatus(apply.status);
	}
}
