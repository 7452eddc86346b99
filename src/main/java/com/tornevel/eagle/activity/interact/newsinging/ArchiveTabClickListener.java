/*
 * Switches the singer page back to the archive view: reports the tap, marks the archive tab as
 * selected, shows the scroll view and hides the song list.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

	class ArchiveTabClickListener implements View.OnClickListener {

		final SelfInfoActivity1 activity;

		ArchiveTabClickListener(SelfInfoActivity1 selfInfoActivity1) {
			activity=selfInfoActivity1;
		}

		@Override
		public void onClick(View v) {
			LogUtils.reportControl(activity.getApplicationContext(), "klj241xsdgs-03data");
			activity.archiveButton.setImageResource(R.drawable.newmusicdanganbuttonyellow);
			activity.albumButton.setImageResource(R.drawable.newmuscizhuanjibuttonblue);
			activity.scrollView.setVisibility(View.VISIBLE);
			SelfInfoActivity1. songListView.setVisibility(View.GONE);
			// autoPlay is cleared after the first switch, so message 0, which fills the detail
			// page, is sent only once each time autoPlay is set true.
			if(activity. autoPlay==true){
				activity. infoHandler.sendEmptyMessage(0);
				activity. autoPlay=false;
			}
		}
	}
