/*
 * Builds an SMS intent from the two text views on SMSRegist and hands it to the system.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the SMS app with the registration command addressed to the number that SMSRegist shows.
 */
class SmsSendClickListener implements View.OnClickListener {
	final SMSRegist activity;

	SmsSendClickListener(SMSRegist activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_SENDTO with an smsto: URI goes to an SMS app with the number filled in; sms_body
		// fills in the message text.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + activity.longNumText.getText().toString()));
		intent.putExtra("sms_body", activity.commandText.getText().toString());
		activity.startActivity(intent);
	}
}
