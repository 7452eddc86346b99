/*
 * Reports the exit click, flags the page as leaving, then finishes it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class ExitClickListener implements View.OnClickListener{
	final NewMusicRuning activity;
	ExitClickListener(NewMusicRuning activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		LogUtils.reportControl(activity, "klj241xsdgq-01bk");
		// At progress 99 ProgressSeekListener sees this flag and finishes the page instead of
		// loading a track.
		activity.isPlaying = true;
		activity.finish();	
	}	
	}
