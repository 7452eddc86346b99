package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

/**
 * 抽奖事件
 */
class LuckyDrawClickListener implements View.OnClickListener {

	final NewSingingMainActivity activity;
	LuckyDrawClickListener(NewSingingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdsy-02luck");
		// Index 4 puts votteryUrl into pendingText, which TabHandler opens as the lottery page.
		activity.count = 4;
		activity.requestH5Url();
	}
}
