/*
 * Handles a tap on the accept button of an incoming friend request by broadcasting a "getfriend"
 * intent that carries the request's row id, key and inviter id.
 */
package com.tornevel.eagle.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.model.FriendItemBean;

class AcceptFriendClickListener implements View.OnClickListener {
    final FriendItemView itemView;

	private final FriendItemBean friend;

	AcceptFriendClickListener(FriendItemView itemView, FriendItemBean friend) {
		this.itemView = itemView;
		this.friend = friend;
	}

	@Override
	public void onClick(View arg0) {
		// Each value is joined onto an empty string, so receivers read String extras; a null
		// reference would arrive as the text "null".
		Intent getfriend = new Intent("getfriend");
		getfriend.putExtra("rowId",""+friend.rowId);
		getfriend.putExtra("key",""+friend.key);
		getfriend.putExtra("inviterId",""+friend.inviterId);
		itemView.getContext().sendBroadcast(getfriend);
	}
}
