/*
 * Starts or stops the rotate animation on topbar.tou in response to "次一级音乐" broadcasts: leixing 1
 * loads R.anim.rotate with the topbar's lin interpolator and starts it, and leixing 2 clears it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.animation.AnimationUtils;

import com.tornevel.eagle.R;

// 动画接收者
class Topbar4AnimationReceiver extends BroadcastReceiver {

	final NewMusicRuningTopbar4 topbar;
	
	Topbar4AnimationReceiver(NewMusicRuningTopbar4 topbar) {
		this.topbar = topbar;
	}
	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("次一级音乐")) {
			// A missing leixing gives 0, which matches neither branch.
			int leixing = intent.getIntExtra("leixing", 0);
			if (leixing == 1) {
				// A new animation is loaded on every start broadcast and replaces pushAnim.
				topbar.pushAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);
				topbar.pushAnim.setInterpolator(topbar.lin);
				topbar.tou.startAnimation(topbar.pushAnim);
			} else if (leixing == 2) {
				topbar.tou.clearAnimation();
			}
		}

	}
}
