/*
 * Requests the H5 urls with count 6 when the rules tab is tapped.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

/**
 * 规则事件
 */
class RuleClickListener implements View.OnClickListener {

	final NewSingingMainActivity activity;
	RuleClickListener(NewSingingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdsy-05rule");
		// With count 6, UrlInfoCallback puts descUrl into quizId, which TabHandler opens under the
		// rules title.
		activity.count = 6;
		activity.requestH5Url();
	}
}
