/*
 * Binds a list of OrderBean entries to item_order rows showing goods name, order number, price,
 * quantity and pay time. Row children are cached in a holder kept in the view tag. Every bind
 * attaches a fresh OrderItemClickListener that opens that row's order details.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.OrderBean;
import com.tornevel.eagle.util.DateUtils2;

import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends BaseAdapter {
	private ArrayList<OrderBean> orders;
	private LayoutInflater inflater;
	/**
	 * Package-private so OrderItemClickListener can start activities from it.
	 */
	Context context;

	public OrderListAdapter(Context context, ArrayList<OrderBean> orders) {
		this.orders = orders;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order, null);
			holder = new OrderViewHolder();
			holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
			holder.orderNoTv = (TextView) convertView
					.findViewById(R.id.orderNoTv);
			holder.amountTv = (TextView) convertView
					.findViewById(R.id.amountTv);
			holder.countTv = (TextView) convertView.findViewById(R.id.countTv);
			holder.dateTv = (TextView) convertView.findViewById(R.id.dateTv);
			convertView.setTag(holder);

		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		final OrderBean bean = orders.get(position);
		holder.titleTv.setText(bean.goodName);
		holder.orderNoTv.setText(bean.orderNo);
		holder.amountTv.setText(String.valueOf(bean.price));
		holder.countTv.setText(String.valueOf(bean.quantity));
		// payTime is used as milliseconds since the epoch and rendered to minute precision by the
		// pattern below.
		String formatDate = DateUtils2.formatDate(new Date(bean.payTime),
				"yyyy-MM-dd HH:mm");
		holder.dateTv.setText(formatDate);

		// The listener is replaced on every bind, so a recycled row always opens the order it
		// currently shows, not the one it was first built for.
		convertView.setOnClickListener(new OrderItemClickListener(this, bean));

		return convertView;
	}

	private class OrderViewHolder {
		TextView titleTv;
		TextView orderNoTv;
		TextView amountTv;
		TextView countTv;
		TextView dateTv;
	}
}
