/*
 * Opens FeedbackActivity in quick-feedback mode from SMSRegist, passing on the phone number
 * SMSRegist was started with, then finishes SMSRegist so back does not return to it.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
	final SMSRegist activity;

	FeedbackClickListener(SMSRegist activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("quickfeedback", true);
		// A missing or empty phone extra is forwarded as "", so FeedbackActivity always receives a
		// non-null phone string.
		if (activity.getIntent().getExtras().getString("phone") == null || activity.getIntent().getExtras().getString("phone").equals("")) {
			intent.putExtra("phone", "");
		} else {
			intent.putExtra("phone", activity.getIntent().getExtras().getString("phone"));
		}
		intent.setClass(activity, FeedbackActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
