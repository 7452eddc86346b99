/*
 * Records the privacy-link event through LogUtils, then calls
 * RegistervalidateActivityNew.openAgreement to show the agreement.
 */
package com.tornevel.eagle.activity.login;

import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class PrivacyClickListener implements View.OnClickListener {
	final RegistervalidateActivityNew activity;

	PrivacyClickListener(RegistervalidateActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LogUtils.reportControl(activity, "klj-241-reg-0-link-t-privacy");
		activity.openAgreement();
	}
}
