/*
 * Broadcasts a like for the second user in a LikeItemView. It uses the same action and extra key
 * as LikeClickListener, but sends no tap report.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

class SecondLikeClickListener implements View.OnClickListener {
	final LikeItemView owner;

	SecondLikeClickListener(LikeItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("点赞广播");
		intent.putExtra("id", owner.bean2.id);
		owner.getContext().sendBroadcast(intent);
	}

}
