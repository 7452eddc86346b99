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
			activity.parentTypeText.setText("粑粑");
			activity.parentNameLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.parentTypeText.setText("麻麻");
			activity.parentNameLayout.setVisibility(View.VISIBLE);
			break;
		default:
			activity.parentTypeText.setText("其他");
			activity.parentNameLayout.setVisibility(View.GONE);
			break;
		}
		activity.parentTypeText.setTag(which + 1 + "");
	}
}
