/*
 * Handles a tap on a feedback message: marks the message at the stored position as watched and
 * opens the feedback screen with no extras.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.other.MyFeedbackActivity;

/**
 * 反馈的消息的点击事件
 * 
 */
class FeedbackClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private final int position;

	FeedbackClickListener(MessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position must still be a valid index into adapter.messages when the tap happens.
		adapter.messages.get(position).watched = true;
		Intent intent = new Intent(adapter.context, MyFeedbackActivity.class);
		adapter.context.startActivity(intent);
	}
}
