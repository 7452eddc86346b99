/*
 * Handles the praise tab: clears the zanboo flag, resets the tab icon and requests the H5 urls
 * with count -5.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

/**
 * 点赞事件
 */
class PraiseClickListener implements View.OnClickListener {
	final NewSingingMainActivity activity;
	PraiseClickListener(NewSingingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdsy-10vote");
		// Because the count is negative, UrlInfoCallback keeps no url, and TabHandler opens
		// InfoZan for -5 instead of an H5 page.
		activity.count = -5;
		PreferenceUtil.putBoolean("zanboo", false);
		activity.tab5Button.setImageResource(R.drawable.newjiayou2);
		activity.requestH5Url();
	}
}
