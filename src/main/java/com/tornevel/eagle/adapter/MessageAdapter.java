/*
 * Binds received messages to rows with the sender's nickname, the send time, an avatar, an
 * attached picture and an unread marker. Rows are recycled through a holder in the view tag, and
 * one loader configured in the constructor fetches both the avatar and the picture. On each bind,
 * the current user's name and icon are read from Prefs. They are handed, with the position and the
 * message, to a PhotoClickListener attached to the row.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.MessageBean;
import com.tornevel.eagle.util.DateUtils2;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class MessageAdapter extends BaseAdapter {
	private FinalBitmap imageLoader = null;
	private LayoutInflater inflater;
	/**
	 * Package-visible, like the context, and kept by reference rather than copied.
	 */
	ArrayList<MessageBean> messages;
	Context context;
	public MessageAdapter(Context context, ArrayList<MessageBean> messages) {
		this.context = context;
		this.messages = messages;
		inflater = LayoutInflater.from(context);
		imageLoader = FinalBitmap.create(context);
		imageLoader.configLoadingImage(R.drawable.loding_pic);
		imageLoader.configLoadfailImage(R.drawable.loding_pic);
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.message_item, null);
			holder = new MessageViewHolder();
			holder.usernameView = (TextView) convertView.findViewById(R.id.username_tv);
			holder.dateView = (TextView) convertView.findViewById(R.id.date_tv);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_img);
			holder.unreadView = (ImageView) convertView.findViewById(R.id.unread_img);
			holder.picView = (ImageView) convertView.findViewById(R.id.pic_img);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		MessageBean msg = messages.get(position);
		
		// Read on every bind, so a value stored in Prefs later reaches the listeners attached
		// after that.
		String nickName = Prefs.getString2("user_name");
		String headIcon = Prefs.getString2("headIcon");
		
		holder.usernameView.setText(msg.nickName);
		
		String onlyData = DateUtils2.formatChineseDateTime(msg.sendFlowerTime);
		
		holder.dateView.setText(onlyData); // 设置时间
		
		/** 设置头像地址 */
		imageLoader.display(holder.avatarView, msg.headIcon);
		
		/** 设置图片地址 */
		imageLoader.display(holder.picView, msg.pic);
		
		// Both branches are needed because recycled rows keep their last visibility. INVISIBLE
		// keeps the marker's space, so the row layout stays fixed.
		if ( msg.watched){ // 是否已查看
			holder.unreadView.setVisibility(View.INVISIBLE);
		}else{
			holder.unreadView.setVisibility(View.VISIBLE);
		}
		convertView.setOnClickListener(new PhotoClickListener(this,position,msg,nickName,headIcon));
		return convertView;
	}
	/**
	 * 消息页面 ItemXML所定义的参数 
	 *
	 */
	private class MessageViewHolder {
		TextView usernameView,dateView;
		ImageView avatarView,unreadView,picView;
		
	}
  
		

}
