/*
 * Click handler that reports a fixed control event through LogUtils for the activity, then
 * finishes the activity.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class ReportAndFinishClickListener implements View.OnClickListener{
	final RankingMusicActivity activity;
	
	ReportAndFinishClickListener(RankingMusicActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LogUtils.reportControl(activity,"klj241xsdphb-01bk");
		activity.finish();
	}
}
