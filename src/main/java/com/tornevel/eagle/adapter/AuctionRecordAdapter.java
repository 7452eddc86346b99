/*
 * Lists bid records in a chat-like layout. A record whose uid equals the uid saved in preferences
 * uses the right-hand row layout, which shows only price and head image. Every other record uses
 * the left-hand layout, which also shows the nickname. getView picks the layout and reuses a
 * recycled row only when its tag holds the matching holder type, then binds the price and head
 * image. setRecords swaps in a new list and refreshes the view.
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
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.ActionRecordBean;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class AuctionRecordAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ActionRecordBean> records;
	private BitmapUtils imageLoader;

	class LeftRecordHolder {
		@ViewInject(R.id.userHead)
		private ImageView headView;// 头像
		@ViewInject(R.id.userName)
		private TextView nameView;// 用户名称
		@ViewInject(R.id.bidPrice)
		private TextView bidPriceView;// 出价金额
	}

	/**
	 * Views of the current user's row; it has no name view, so no nickname is shown there.
	 */
	class RightRecordHolder {
		@ViewInject(R.id.userHead)
		private ImageView headView;// 头像
		@ViewInject(R.id.bidPrice)
		private TextView bidPriceView;// 出价金额
	}

	public AuctionRecordAdapter(Context context, ArrayList<ActionRecordBean> records) {
		this.context = context;
		this.records = records;
		inflater = LayoutInflater.from(this.context);
		imageLoader = new BitmapUtils(this.context);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeftRecordHolder leftViewHolder = null;
		RightRecordHolder rightViewHolder = null;
		// record.uid must not be null, since equals is called on it in each branch below.
		ActionRecordBean record = records.get(position);

		if (convertView == null) {
			if (record.uid.equals(PreferenceUtil.getString2("uid"))) {
				rightViewHolder = new RightRecordHolder();
				convertView = inflater.inflate(R.layout.item__auction_record_right, null);
				ViewUtils.inject(rightViewHolder, convertView);
				convertView.setTag(rightViewHolder);
			} else {
				leftViewHolder = new LeftRecordHolder();
				convertView = inflater.inflate(R.layout.item__auction_record_left, null);
				ViewUtils.inject(leftViewHolder, convertView);
				convertView.setTag(leftViewHolder);
			}
		} else {
			// A recycled row may carry either holder, because BaseAdapter reports a single view
			// type by default. When the tag does not match the side this record needs, the
			// instanceof check inflates a new row, so a left row is never bound through a right
			// holder.
			if (record.uid.equals(PreferenceUtil.getString2("uid"))) {
				if (convertView.getTag() instanceof RightRecordHolder) {
					rightViewHolder = (RightRecordHolder) convertView.getTag();
				} else {
					rightViewHolder = new RightRecordHolder();
					convertView = inflater.inflate(R.layout.item__auction_record_right, null);
					ViewUtils.inject(rightViewHolder, convertView);
					convertView.setTag(rightViewHolder);
				}
			} else {
				if (convertView.getTag() instanceof LeftRecordHolder) {
					leftViewHolder = (LeftRecordHolder) convertView.getTag();
				} else {
					leftViewHolder = new LeftRecordHolder();
					convertView = inflater.inflate(R.layout.item__auction_record_left, null);
					ViewUtils.inject(leftViewHolder, convertView);
					convertView.setTag(leftViewHolder);
				}
			}
		}

		// At this point only the holder chosen by the same uid test is non-null, so this branch
		// must stay in step with the tests above.
		if (record.uid.equals(PreferenceUtil.getString2("uid"))) {
			rightViewHolder.bidPriceView.setText(String.format(context.getResources().getString(R.string.bidPrice),
					record.star));
			imageLoader.display(rightViewHolder.headView, record.headIcon);
		} else {
			leftViewHolder.bidPriceView.setText(String.format(context.getResources().getString(R.string.bidPrice),
					record.star));
			leftViewHolder.nameView.setText(record.nickName);
			imageLoader.display(leftViewHolder.headView, record.headIcon);
		}
		return convertView;
	}

	/**
	 * 刷新出价记录
	 * 
	 * @param records
	 */
	public void setRecords(ArrayList<ActionRecordBean> records) {
		this.records = records;
		this.notifyDataSetChanged();
	}

}
