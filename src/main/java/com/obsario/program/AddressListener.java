/*
 * On click opens the stored address in a browser through ShareHelper, using the clicked view's
 * context.
 */
package com.obsario.program;

import android.view.View;

import com.obsario.ShareHelper;

/**
 * Opens the address where the prize is redeemed.
 */
class AddressListener implements View.OnClickListener {
	final ItemClickListener owner;
	final String address;

	AddressListener(ItemClickListener owner, String address) {
		this.owner = owner;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.openBrowser(v.getContext(), address);
	}
}
