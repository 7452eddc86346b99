/*
 * Binds OrderBean records to item_order rows through a view holder, showing product name, order
 * number, price, quantity and payment time. A click on a row goes to OrderClickListener, which
 * opens the order's detail screen using the context kept here.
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

public class OrderAdapter extends BaseAdapter {

    private ArrayList<OrderBean> orders;

    private LayoutInflater inflater;
    /**
     * Read by OrderClickListener to start the detail screen.
     */
    Context  context;
    
    public OrderAdapter(Context context, ArrayList<OrderBean> orders) {
	super();
	this.orders = orders;
	inflater = LayoutInflater.from(context);
	this.context = context;
    }

    public int getCount() {
	return orders.size();
    }

    public Object getItem(int position) {
	return orders.get(position);
    }

    public long getItemId(int position) {
	// Ids are positions, not order ids.
	return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
	OrderViewHolder holder;
	if (convertView == null) {
	    // Inflated only when no recycled row is offered; the tag then carries the holder.
	    convertView = inflater.inflate(R.layout.item_order, null);
	    holder = new OrderViewHolder();

	    holder.titleView = (TextView) convertView.findViewById(R.id.titleTv);
	    holder.orderNoView = (TextView) convertView.findViewById(R.id.orderNoTv);
	    holder.amountView = (TextView) convertView.findViewById(R.id.amountTv);
	    holder.countView = (TextView) convertView.findViewById(R.id.countTv);
	    holder.dateView = (TextView) convertView.findViewById(R.id.dateTv);

	    convertView.setTag(holder);
	} else {
	    holder = (OrderViewHolder) convertView.getTag();
	}

	OrderBean order = orders.get(position);

	holder.titleView.setText(order.goodName);
	holder.orderNoView.setText(order.orderNo);
	// Price and quantity go through String.valueOf, with no currency or unit added.
	holder.amountView.setText(String.valueOf(order.price));
	holder.countView.setText(String.valueOf(order.quantity));
	// payTime is read as milliseconds since the epoch and shown down to the minute.
	String date = DateUtils2.formatDate(new Date(order.payTime), "yyyy-MM-dd HH:mm");
	holder.dateView.setText(date);

	// Set on each bind so a recycled row opens the order it now shows.
	convertView.setOnClickListener(new OrderClickListener(this,order));

	return convertView;
    }

    private class OrderViewHolder {
	TextView titleView;
	TextView orderNoView;
	TextView amountView;
	TextView countView;
	TextView dateView;
    }
}
