/*
 * Row click handler that opens OrderDetailActivity for one order, passing its id as the "id" extra
 * and starting it from the owning adapter's context.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.home.OrderDetailActivity;
import com.tornevel.eagle.model.OrderBean;

class OrderClickListener implements View.OnClickListener {
	
    final OrderAdapter adapter;
    
    private final OrderBean order;

    OrderClickListener(OrderAdapter orderAdapter, OrderBean order) {
    	adapter = orderAdapter;
        this.order = order;
    }

    public void onClick(View v) {
    	Intent intent = new Intent(adapter.context,OrderDetailActivity.class);
    	intent.putExtra("id", order.id);
    	adapter.context.startActivity(intent);
    }
}
