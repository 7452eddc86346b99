/*
 * Cycles the play mode held in pageCount on each click, 5 to 6 to 7 and back to 5, and shows
 * newmusicrepeat2, newmusicrandom and newmusicrepeat for the new values 6, 7 and 5.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.R;

//播放模式控制按钮的监听器
class LinshiPlayModeClickListener implements View.OnClickListener {

		final NewMusicRuninglinshi linshi;

		LinshiPlayModeClickListener(NewMusicRuninglinshi linshi) {
			this.linshi = linshi;
		}

		@Override
		public void onClick(View v) {
			// A value outside 5 to 7 matches no branch, so the mode and the image stay unchanged.
			if (linshi.pageCount == 5) {
				linshi.pageCount = 6;
				linshi.playModeButton
						.setBackgroundResource(R.drawable.newmusicrepeat2);
			}
			else if (linshi.pageCount == 6) {
				linshi.pageCount = 7;
				linshi.playModeButton
						.setBackgroundResource(R.drawable.newmusicrandom);
			} 
			// 当前为随机播放
			else if (linshi.pageCount == 7) {
				linshi.pageCount = 5;
				linshi.playModeButton
						.setBackgroundResource(R.drawable.newmusicrepeat);
			}
		}
}
