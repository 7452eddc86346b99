/*
 * Opens the profile screen for the second user in a LikeItemView. It passes bean2's id and name
 * under the same extra keys as LikeUserClickListener, but sends no tap report.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.interact.newsinging.SelfInfoActivity1;

class SecondLikeUserClickListener implements View.OnClickListener {
	final LikeItemView owner;

	SecondLikeUserClickListener(LikeItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("kidid", owner.bean2.id);
		intent.putExtra("name", owner.bean2.chineseName);
		intent.setClass(owner.getContext(), SelfInfoActivity1.class);
		owner.getContext().startActivity(intent);
	}

}
