/*
 * Handles the information tab: clears the zixunboo flag, shows the tab's up icon and requests the
 * H5 urls with count 1.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

/**
 * 信息事件
 */
class InformationClickListener implements View.OnClickListener {
	final NewSingingMainActivity activity;
	InformationClickListener(NewSingingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity, "klj241xsdsy-07news");
		// With count 1, UrlInfoCallback keeps programInfoUrl in quizTitle, and TabHandler opens it
		// under the program-info title.
		activity.count = 1;
		PreferenceUtil.putBoolean("zixunboo", false);
		activity.tab1Button.setImageResource(R.drawable.information_up);
		activity.requestH5Url();
	}
}
