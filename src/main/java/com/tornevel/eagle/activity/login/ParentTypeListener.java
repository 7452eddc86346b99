/*
 * Applies the chosen parent type. It sets the field's label, shows or hides the baby-info section,
 * and stores a numeric code in the field's tag.
 */
package com.tornevel.eagle.activity.login;

import android.content.DialogInterface;
import android.view.View;

/**
 * 家长类型选择
 */
class ParentTypeListener implements DialogInterface.OnClickListener {
	
	final RegisterSetinfoActivity activity;

	ParentTypeListener(RegisterSetinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			activity.parentsEdit.setText("粑粑");
			activity.babyInfoLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.parentsEdit.setText("麻麻");
			activity.babyInfoLayout.setVisibility(View.VISIBLE);
			break;
		// Any position other than 0 or 1 counts as "其他" and hides the baby section.
		default:
			activity.parentsEdit.setText("其他");
			activity.babyInfoLayout.setVisibility(View.GONE);
			break;
		}
		// The addition runs left to right, integer first and then string, so position 0 gives the
		// tag "1", not "01"; 1 gives "2" and 2 gives "3".
		activity.parentsEdit.setTag(which + 1 + "");
	}
}
