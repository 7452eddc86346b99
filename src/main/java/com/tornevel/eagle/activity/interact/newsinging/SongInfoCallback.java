/*
 * Parses the singer reply into the activity's selfBean and spreads it out: singerInfo to selfItem,
 * songList to the static selfList, videosList to selfItems; message 3 then rebuilds the song list
 * from those two lists.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.model.NewMusciSelfBean;
import com.tornevel.eagle.net.StringCallback;
import com.google.gson.Gson;

	class SongInfoCallback extends StringCallback {

		final SelfInfoActivity1 activity;

		SongInfoCallback(SelfInfoActivity1 selfInfoActivity1, DialogMessageCallback callback) {
			super(callback);
			
			activity=selfInfoActivity1;
		}
		

		@Override
		public void onSuccess2(String result) {
			Log.e("resultgege", result);
			Gson gson = new Gson();
			activity.  selfBean = gson.fromJson(result, NewMusciSelfBean.class);
			activity.selfItem =activity.  selfBean. singerInfo;
			SelfInfoActivity1. selfList = activity.selfBean.songList;
			
			activity.selfItems = activity. selfBean.videosList;

			// The lists are assigned before this message because case 3 reads them.
			activity.infoHandler.sendEmptyMessage(3);
				
			
	}
}
