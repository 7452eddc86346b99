/*
 * Click handler that closes the NewH5Activity it was given by calling finish on it.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final NewH5Activity activity;
	FinishClickListener(NewH5Activity myactivity)
	{
		activity=myactivity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.finish();
	}
}
