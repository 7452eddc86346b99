/*
 * Switches the singer page to the album view when tapped: reports the tap, swaps the two tab
 * images so the album tab shows as selected, shows the static song list and hides the scroll view.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

	class AlbumTabClickListener implements View.OnClickListener {

		final SelfInfoActivity1 activity;

		AlbumTabClickListener(SelfInfoActivity1 selfInfoActivity1) {
			activity=selfInfoActivity1;
		}

		@Override
		public void onClick(View v) {
			LogUtils.reportControl(activity.getApplicationContext(), "klj241xsdgs-04album");
			activity.archiveButton.setImageResource(R.drawable.newmusicdanganbuttonblue);
			activity.albumButton.setImageResource(R.drawable.newmusiczhuanjibuttonyellow);
			SelfInfoActivity1. songListView.setVisibility(View.VISIBLE);
			activity.scrollView.setVisibility(View.GONE);
		}
	}
