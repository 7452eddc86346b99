/*
 * Closes the activity hosting the picture fragment when the attached view is clicked.
 */
package com.tornevel.eagle.fragment.schedule;

import android.view.View;

class PicFinishClickListener implements View.OnClickListener{

	final PicFragment picFragment;
	
	PicFinishClickListener(PicFragment picFragment) {
		this.picFragment=picFragment;
	}

	@Override
	public void onClick(View v) {
		picFragment.getActivity().finish();
	}

}
