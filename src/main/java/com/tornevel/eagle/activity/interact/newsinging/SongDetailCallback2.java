/*
 * Parses the song-detail reply into the static SelfInfoActivity1.currentSong, then hands off to
 * SelfInfoHandler: message 4 downloads it when activity.paused is set, otherwise message 5 plays
 * it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

	class SongDetailCallback2 extends StringCallback {

		final SelfInfoActivity1 activity;

		SongDetailCallback2(SelfInfoActivity1 selfInfoActivity1,DialogMessageCallback callback) {
			super(callback);
			
			activity=selfInfoActivity1;
		}
		

		@Override
		public void onSuccess2(String result) {
			Log.e("resultgege", result);
			
			Gson gson = new Gson();
			 // currentSong is static, so the last reply received wins across all activity
			 // instances.
			 SelfInfoActivity1.currentSong = gson.fromJson(result, NewMusciListItem2Bean.class);
			if (activity.paused) {					
				activity.infoHandler.sendEmptyMessage(4);//下载
			} else {
				activity.infoHandler.sendEmptyMessage(5);//播放
			}
				
			
	}
		

}
