/*
 * Click listener on SelfInfoActivity1 that reports the vote tap, then calls praiseKid with the
 * activity's kidId.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

	class VoteClickListener implements View.OnClickListener {

		final SelfInfoActivity1 activity;

		VoteClickListener(SelfInfoActivity1 selfInfoActivity1) {
			activity=selfInfoActivity1;
		}

		@Override
		public void onClick(View v) {
			LogUtils.reportControl(activity.getApplicationContext(), "klj241xsdgs-02vote");
			activity.    praiseKid(activity.   kidId );
		}
	}
