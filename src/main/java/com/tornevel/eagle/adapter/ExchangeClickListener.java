/*
 * Handles a tap on an exchange message: marks the message at the stored position as watched, then
 * opens the exchange detail screen with the message's rowId sent as the "orderId" extra.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.model.MessageBean;
import com.tornevel.eagle.activity.home.shop.MyExchangeDetailActivity;

/**
 * 宝贝在外参与兑换的消息点击
 * 
 */
class ExchangeClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	private final int position;
	private final MessageBean message;

	ExchangeClickListener(MessageAdapter adapter, int position, MessageBean message) {
		this.adapter = adapter;
		this.position = position;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// The flag is set on the list entry found by position, while the order id comes from the
		// message captured when the listener was built.
		adapter.messages.get(position).watched = true;
		Intent intent = new Intent(adapter.context, MyExchangeDetailActivity.class);
		intent.putExtra("orderId", message.rowId);
		adapter.context.startActivity(intent);

	}
}
