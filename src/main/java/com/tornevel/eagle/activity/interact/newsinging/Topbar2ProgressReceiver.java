/*
 * Receives "current" broadcasts and stores the position in both lyricIndexCache and playPosition
 * of the Topbar2 page.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 次二级页面Topbar2中接收当前位置广播的接收者
class Topbar2ProgressReceiver extends BroadcastReceiver {
	final NewMusicRuningTopbar2 topbar;

	Topbar2ProgressReceiver(NewMusicRuningTopbar2 topbar) {
		this.topbar = topbar;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored; a missing current extra stores 0.
		if (intent.getAction().equals("current")) {
			topbar.lyricIndexCache = intent.getIntExtra("current", 0);
			topbar.playPosition = topbar.lyricIndexCache;

		}
	}
}
