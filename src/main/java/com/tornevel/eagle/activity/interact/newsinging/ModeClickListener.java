/*
 * Cycles the play mode stored in pageCount through 5, 6, 7 and back to 5, updating the mode icon
 * and reporting the click.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class ModeClickListener implements View.OnClickListener {
	final NewMusicRuning activity;

	ModeClickListener(NewMusicRuning activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		LogUtils.reportControl(activity, "klj241xsdgq-05mode");
		// Any other value is left unchanged; ProgressSeekListener sends pageCount as the broadcast
		// type when a track reaches its end.
		if(activity.pageCount == 5){
			activity.pageCount = 6;
			activity.playModeImage.setBackgroundResource(R.drawable.newmusicrepeat2);
		}else if(activity.pageCount == 6){
			activity.pageCount = 7;
			activity.playModeImage.setBackgroundResource(R.drawable.newmusicrandom);
		}else if(activity.pageCount == 7){
			activity.pageCount = 5;
			activity.playModeImage.setBackgroundResource(R.drawable.newmusicrepeat);
		}
	}
}
