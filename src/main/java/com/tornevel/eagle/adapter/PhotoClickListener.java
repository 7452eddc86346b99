/*
 * Click handler for a photo message: it marks the message at its position as watched in the
 * adapter's list, then opens PhotoActivity with the picture's ids, URLs, size, description and
 * flower count, plus the nickname and avatar given to the constructor.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.event.PhotoActivity;
import com.tornevel.eagle.model.MessageBean;

class PhotoClickListener implements View.OnClickListener {

	private final int position;

	private final MessageBean message;

	private final String nickname;

	private final String headIcon;

	final MessageAdapter adapter;

	PhotoClickListener(MessageAdapter messageAdapter, int position, MessageBean message,
			String nickname, String headIcon) {
		adapter = messageAdapter;
		this.position = position;
		this.message = message;
		this.nickname = nickname;
		this.headIcon = headIcon;
	}

	public void onClick(View v) {
		// The flag is set on the list entry at the bound position, so that index must still hold
		// this message.
		adapter.messages.get(position).watched = true;
		Intent intent = new Intent(adapter.context, PhotoActivity.class);
		intent.putExtra("activityId", message.activityId);
		intent.putExtra("picId", message.picId);
		intent.putExtra("picUrl", message.picSmall);
		intent.putExtra("bigPicUrl", message.pic);
		intent.putExtra("width", message.width);
		intent.putExtra("height", message.height);
		intent.putExtra("picDesc", message.picDesc);
		intent.putExtra("nickname", nickname);
		intent.putExtra("flowerNum", message.flowerNum);
		intent.putExtra("headIcon", headIcon);
		adapter.context.startActivity(intent);
	}

}
