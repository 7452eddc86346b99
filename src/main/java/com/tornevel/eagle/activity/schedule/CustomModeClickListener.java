/*
 * Custom mode button of the plan type list; it hands the clicked view to changeToCustomMode.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

// 选择计划页面中点击"自定义"模式的监听器
class CustomModeClickListener implements View.OnClickListener {
	final CommonScheduleTypeListActivity_ activity;

	CustomModeClickListener(CommonScheduleTypeListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.changeToCustomMode(v);
	}
}
