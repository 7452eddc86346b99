/*
 * Handles a tap on a became-friends system message: marks the message at the stored position as
 * watched and opens the friends list.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.home.friend.MyFriendsActivity;

/**
 * 成为好友的系统消息的点击事件
 * 
 */
class FriendClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private final int position;

	FriendClickListener(MessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The flag is changed in place on the adapter's list, so the position must still be valid
		// when the tap happens.
		adapter.messages.get(position).watched = true;
		Intent intent = new Intent(adapter.context, MyFriendsActivity.class);
		intent.putExtra("showBackBtn", true);
		adapter.context.startActivity(intent);
	}
}
