/*
 * Default mode button of the plan type list; it hands the clicked view to changeToDefaultMode.
 */
package com.tornevel.eagle.activity.schedule;

import android.view.View;

// 选择计划页面中点击"默认"模式的监听器
class DefaultModeClickListener implements View.OnClickListener {
	final CommonScheduleTypeListActivity_ activity;

	DefaultModeClickListener(CommonScheduleTypeListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.changeToDefaultMode(v);
	}
}
