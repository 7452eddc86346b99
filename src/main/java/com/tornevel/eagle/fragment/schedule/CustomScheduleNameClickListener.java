/*
 * Checks the custom schedule name typed into the fragment and, if it passes, opens
 * CreateScheduleActivity with it as planName and closes the current activity.
 */
package com.tornevel.eagle.fragment.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.CommonScheduleTypeListActivity;
import com.tornevel.eagle.activity.schedule.CreateScheduleActivity;

class CustomScheduleNameClickListener implements View.OnClickListener{
	final CustomScheduleFragment customScheduleFragment;
	
	CustomScheduleNameClickListener(CustomScheduleFragment customScheduleFragment){
		this.customScheduleFragment = customScheduleFragment;
	}
	
	@Override
	public void onClick(View v) {
		String name = customScheduleFragment.nameInput.getText().toString();
		// Accepts 1 to 14 characters: an empty name, or one of 15 or more, shows a prompt and
		// stays on screen.
		if(TextUtils.isEmpty(name) || name.length() <= 0 || name.length() >= 15) {
			((CommonScheduleTypeListActivity) customScheduleFragment.getActivity()).showToastResource(R.string.pleaseInputScheduleName);
			return;
		} 
		Bundle mBundle = new Bundle();
		mBundle.putString("planName", name);
		((CommonScheduleTypeListActivity) customScheduleFragment.getActivity()).jumpWithExtras(CreateScheduleActivity.class, mBundle);
		// Finishing after the jump takes the current activity off the back stack.
		customScheduleFragment.getActivity().finish();
	}

}
