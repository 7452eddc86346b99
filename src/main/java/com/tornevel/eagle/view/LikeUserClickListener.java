/*
 * Opens the profile screen for the first user in a LikeItemView when that user's picture is
 * tapped. It reports the tap tagged with the user's id, then starts SelfInfoActivity1 with the id
 * and name as extras.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.interact.newsinging.SelfInfoActivity1;
import com.tornevel.eagle.util.LogUtils;

class LikeUserClickListener implements View.OnClickListener {
	final LikeItemView owner;

	LikeUserClickListener(LikeItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LogUtils.reportControl(owner.getContext(), "klj241xsdjyz-"
				+ owner.bean1.id);
		Intent intent = new Intent();
		// SecondLikeUserClickListener sends the same extra keys, so the profile screen reads one
		// set of keys for both halves.
		intent.putExtra("kidid", owner.bean1.id);
		intent.putExtra("name", owner.bean1.chineseName);
		intent.setClass(owner.getContext(), SelfInfoActivity1.class);
		owner.getContext().startActivity(intent);
	}

}
