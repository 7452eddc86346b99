/*
 * Handles an exchange tap on a wish row. If the adapter has no child id, it shows a message dialog
 * whose action opens child editing through EditChildRedirect; otherwise it asks the adapter to
 * exchange this wish at its row position.
 */
package com.tornevel.eagle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.model.WishBean;
import com.tornevel.eagle.util.DialogUtils;

class WishClickListener implements View.OnClickListener {
	final WishListAdapter adapter;
	private final WishBean wish;
	private final int position;

	WishClickListener(WishListAdapter adapter,WishBean wish,int position) {
		this.adapter = adapter;
		this.wish = wish;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// isEmpty is true for null, which is what childId holds when the constructor failed to
		// load a child, as well as for an empty string.
		if(TextUtils.isEmpty(this.adapter.childId)){
			DialogUtils.showMessageDialogWithCallback("请先完善小孩信息！", (Activity)this.adapter.context, new EditChildRedirect(this));
		}else{
			this.adapter.exchange(this.wish.wishId,this.position);
		}
	}
}
