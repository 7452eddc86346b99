/*
 * Click handler that runs the activity's validator again on the school input form.
 */
package com.tornevel.eagle.activity.home.school;

import android.view.View;

class InputSchoolRetryListener implements View.OnClickListener {
	final InputSchoolInfoActivity activity;

	InputSchoolRetryListener(InputSchoolInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.validator.validate();
	}

}
