/*
 * Replaces the feedback screen's list with the opinions parsed from the reply, then tells the
 * adapter so the list redraws.
 */
package com.tornevel.base.activity.other;

import com.tornevel.base.callback.ToastCallback;
import com.tornevel.base.model.FeedbackListBean;
import com.google.gson.Gson;

/**
 * 获取反馈信息回调
 */
class FeedbackCallback extends ToastCallback {
	final MyFeedbackActivity activity;

	FeedbackCallback(MyFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String s) {
		FeedbackListBean bean = new Gson().fromJson(s, FeedbackListBean.class);
		// Clearing first stops repeated loads from adding the same entries twice.
		activity.feedbackList.clear();
		activity.feedbackList.addAll(bean.opinions);
		activity.adapter.notifyDataSetChanged();
	}
}
