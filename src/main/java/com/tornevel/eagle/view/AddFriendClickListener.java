/*
 * Broadcasts an "addfriend" intent with the row's uid as the "adduid" string extra; FriendItemView
 * attaches it to the button of rows built with action 2.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.model.FriendItemBean;

class AddFriendClickListener implements View.OnClickListener {
    final FriendItemView itemView;

	private final FriendItemBean friend;

	AddFriendClickListener(FriendItemView itemView, FriendItemBean friend) {
		this.itemView = itemView;
		this.friend = friend;
	}

	@Override
	public void onClick(View arg0) {
		Intent addfrined = new Intent("addfriend");
		addfrined.putExtra("adduid", ""+friend.uid);
		itemView.getContext().sendBroadcast(addfrined);
	}
}
