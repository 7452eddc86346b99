/*
 * Starts or stops the spinning head image on the topbar page in answer to 次一级音乐 broadcasts, based
 * on the leixing extra.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.animation.AnimationUtils;

import com.tornevel.eagle.R;

class TopbarMusicReceiver extends BroadcastReceiver {
	final NewMusicRuningTopbar1 topbar;

	TopbarMusicReceiver(NewMusicRuningTopbar1 topbar) {
		this.topbar = topbar;
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("次一级音乐")) {
			// A missing extra reads as 0 and, like any value but 1 or 2, is ignored; 1 reloads the
			// rotate animation with the topbar's interpolator before starting it, and 2 clears it.
			int keyCode = intent.getIntExtra("leixing", 0);
			if (keyCode == 1) {
				// 加载动画
				topbar.rotateAnimation = AnimationUtils
						.loadAnimation(context, R.anim.rotate);
				// 使用ImageView显示动画
				topbar.rotateAnimation
						.setInterpolator(topbar.interpolator);
				topbar.headImage.startAnimation(topbar.rotateAnimation);
			} else if (keyCode == 2) {
				topbar.headImage.clearAnimation();
			}

		}
	} 
}
