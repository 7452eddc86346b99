/*
 * Fills the parent field from the tapped dialog row, with the label as its text and the one-based
 * row number as its string tag.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;

/**
 * 粑粑、麻麻、其他: the tag keeps the dadFlag sent on submit (1, 2, 3).
 */
class ParentsSelectListener implements DialogInterface.OnClickListener {

	final EditUserInfoActivity activity;

	ParentsSelectListener(EditUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String[] names = { "粑粑", "麻麻", "其他" };
		activity.parentsEdit.setText(names[which]);
		// For example, row 1 gives the text 麻麻 and the tag "2"; which has to stay within the three
		// labels or names[which] throws.
		activity.parentsEdit.setTag(String.valueOf(which + 1));
	}
}
