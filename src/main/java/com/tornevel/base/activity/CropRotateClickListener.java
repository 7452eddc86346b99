/*
 * Click handler that rotates the owning activity's crop view by that activity's rotateDegrees
 * value, 90 by default, on each tap.
 */
package com.tornevel.base.activity;

import android.view.View;

class CropRotateClickListener implements View.OnClickListener {
	final CropImageActivity activity;

	CropRotateClickListener(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cropImageView.rotateImage(activity.rotateDegrees);
	}
}
