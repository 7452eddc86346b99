/*
 * Handles the confirm tap. It shows a long toast, then posts a CropSaveTask with a 500 ms delay on
 * a Handler bound to the thread that delivers the click. This lets the toast appear before the
 * save runs and finishes the activity.
 */
package com.tornevel.base.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

class CropSaveClickListener implements View.OnClickListener {
	final CropImageActivity activity;

	CropSaveClickListener(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
		CropSaveTask saveTask = new CropSaveTask(this);
		Handler handler = new Handler();
		handler.postDelayed(saveTask, 500);
	}
}
