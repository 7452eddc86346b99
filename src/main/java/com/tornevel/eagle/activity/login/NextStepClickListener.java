/*
 * Moves from RegistervalidateActivity to SMSRegist, carrying the typed phone number as the phone
 * extra, and finishes the current screen so it leaves the back stack.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;
import android.view.View;

class NextStepClickListener implements View.OnClickListener {
	final RegistervalidateActivity activity;

	NextStepClickListener(RegistervalidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("phone", activity.phoneEdit.getText().toString());
		intent.setClass(activity, SMSRegist.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
