/*
 * Binds a list of @-mention messages to rows that show the sender's nickname, the text, a
 * formatted creation time, an avatar and an unread marker. getView reuses recycled rows through a
 * holder kept in the view's tag, then fills every field from the message at that position. Each
 * row gets an AtMessageClickListener, which on tap sets that message's isWatched flag in the
 * shared list. getView reads that flag to choose the marker's visibility.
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
import com.tornevel.eagle.model.AtMessageBean;
import com.tornevel.eagle.util.DateUtils2;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

/**
 * ｛我｝中［@消息LIST］
 *
 *
 */
public class AtMessageAdapter extends BaseAdapter {
	/**
	 * One loader per adapter, shared by all rows. The same placeholder drawable is shown while an
	 * avatar loads and when it fails.
	 */
	private FinalBitmap imageLoader = null;
	private LayoutInflater inflater;
	ArrayList<AtMessageBean> messages;
	Context context;
	public AtMessageAdapter(Context context, ArrayList<AtMessageBean> messages) {
		this.messages = messages;
		this.context = context;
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
		AtMessageViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_atmessage, null);
			holder = new AtMessageViewHolder();
			holder.usernameView = (TextView) convertView.findViewById(R.id.username_tv);
			holder.dateView = (TextView) convertView.findViewById(R.id.date_tv);
			holder.messageView = (TextView) convertView.findViewById(R.id.msgTv);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_img);
			holder.unreadView = (ImageView) convertView.findViewById(R.id.unread_img);
			convertView.setTag(holder);
		} else {
			holder = (AtMessageViewHolder) convertView.getTag();
		}
		
		AtMessageBean msg = messages.get(position);
		
		
		holder.usernameView.setText(msg.nickName);
		holder.messageView.setText(msg.msg);
		
		String onlyData = DateUtils2.formatChineseDateTime(msg.createDate);
		
		holder.dateView.setText(onlyData); // 设置时间
		
		/** 设置头像地址 */
		imageLoader.display(holder.avatarView, msg.headIcon);
		// Both branches set visibility because a recycled row may still carry the previous
		// message's state. INVISIBLE keeps the marker's space, so the layout does not shift.
		if (msg.isWatched){
			holder.unreadView.setVisibility(View.INVISIBLE);
		}else{
			holder.unreadView.setVisibility(View.VISIBLE);
		}
		// A fresh listener on each bind keeps a recycled row from acting on the position it had
		// before.
		convertView.setOnClickListener(new AtMessageClickListener(this,position));
		return convertView;
	}
	/**
	 * 我 界面中 @消息页面 ItemXML所定义的参数 
	 *
	 */
	class AtMessageViewHolder {
		TextView messageView, dateView, usernameView;
		ImageView avatarView,unreadView;
		
	}
	
  
		

}
