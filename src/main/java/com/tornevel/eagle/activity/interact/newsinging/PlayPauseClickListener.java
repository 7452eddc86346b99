/*
 * Toggles playback with currentPage as the state: 1 broadcasts type 1 and becomes 0 with the pause
 * icon; 0 broadcasts type 2 and becomes 1 with the play icon.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class PlayPauseClickListener implements View.OnClickListener {
	final NewMusicRuning activity;

	PlayPauseClickListener(NewMusicRuning activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		LogUtils.reportControl(activity, "klj241xsdgq-08play/stop");
		// Values other than 0 and 1 report the click but change nothing.
		if(activity.currentPage == 1){
			activity.sendBroadcastWithType(1);
			activity.currentPage = 0;
			activity.playingButtonImage.setBackgroundResource(R.drawable.newmusicpause);
		}else if(activity.currentPage == 0){
			activity.sendBroadcastWithType(2);
			activity.currentPage = 1;
			activity.playingButtonImage.setBackgroundResource(R.drawable.newmusicplay);
		}
	}

}
