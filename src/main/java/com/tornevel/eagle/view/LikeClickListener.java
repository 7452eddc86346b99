/*
 * Handles taps on the first like button of a LikeItemView. It reports the tap tagged with the
 * stored uid, then broadcasts the first bean's id under the like action string so that a receiver
 * registered elsewhere can act on it.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;

class LikeClickListener implements View.OnClickListener {
	final LikeItemView owner;

	LikeClickListener(LikeItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String uid = PreferenceUtil.getString2("uid");
		LogUtils.reportControl(owner.getContext(), "klj241xsdjyz-"
				+ uid);
		// The receiver matches on this exact action literal, which SecondLikeClickListener also
		// uses, so the two must change together.
		Intent intent = new Intent("点赞广播");
		intent.putExtra("id", owner.bean1.id);
		owner.getContext().sendBroadcast(intent);
	}

}
