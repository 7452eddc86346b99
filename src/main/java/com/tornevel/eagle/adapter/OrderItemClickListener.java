/*
 * Click handler that OrderListAdapter binds to each order row. It opens OrderDetailActivity
 * through the adapter's context and passes only the order's id under the "id" extra, not the whole
 * order.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.home.OrderDetailActivity;
import com.tornevel.eagle.model.OrderBean;

class OrderItemClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	private final OrderBean order;

	OrderItemClickListener(OrderListAdapter adapter, OrderBean order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, OrderDetailActivity.class);
		intent.putExtra("id", this.order.id);
		adapter.context.startActivity(intent);
	}
}
