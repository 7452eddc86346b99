/*
 * Writes the chosen item's label into the sex field; any index other than 0 gives 女孩.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

/**
 * Item 0 is "男孩", item 1 "女孩".
 */
class AddBabySexSelectListener implements DialogInterface.OnClickListener {

	final AddBabyInfoActivity activity;

	AddBabySexSelectListener(AddBabyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sexEdit.setText(which == 0 ? "男孩" : "女孩");
	}
}
