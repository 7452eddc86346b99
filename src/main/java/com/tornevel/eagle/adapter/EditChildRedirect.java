/*
 * Dialog action used by WishClickListener when no child id is known: it opens EditChildActivity
 * from the wish adapter's context, reached through the listener that created it.
 */
package com.tornevel.eagle.adapter;

import android.content.Intent;

import com.tornevel.eagle.activity.home.EditChildActivity;
import com.tornevel.eagle.util.DialogUtils;

class EditChildRedirect implements DialogUtils.Callback {
	final WishClickListener clickListener;

	EditChildRedirect(WishClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onAction() {
		final Intent intent = new Intent(this.clickListener.adapter.context, EditChildActivity.class);
		this.clickListener.adapter.context.startActivity(intent);
	}
}
