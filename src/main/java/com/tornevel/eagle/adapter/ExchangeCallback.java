/*
 * Request callback for a wish exchange: on data it removes the wish at the position captured when
 * the request was sent, refreshes the WishListAdapter and shows a fixed success toast.
 */
package com.tornevel.eagle.adapter;

import android.widget.Toast;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.net.StringCallback;

class ExchangeCallback extends StringCallback {
	final WishListAdapter adapter;
	private final int position;

	ExchangeCallback(final WishListAdapter adapter, DialogMessageCallback callback, final int position) {
		// The DialogMessageCallback is handed to the StringCallback base, which decides how it is
		// used.
		super(callback);
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onData(String response) {
		// The index was saved at click time, so this relies on the list keeping its order while
		// the request is in flight; the response body is not read.
		adapter.wishes.remove(this.position);
		adapter.notifyDataSetChanged();
		Toast.makeText(adapter.context, "兑换成功！", Toast.LENGTH_LONG).show();
	}
}
