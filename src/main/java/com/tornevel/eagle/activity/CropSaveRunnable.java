/*
 * Writes the crop view's cropped bitmap through BitmapUtils.saveBitmap, then returns to the
 * caller. RESULT_OK is sent whether or not the save worked, so only the boolean result extra tells
 * the caller the outcome.
 */
package com.tornevel.eagle.activity;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.eagle.util.BitmapUtils;

import java.io.IOException;

/**
 * Saves the cropped picture to the temporary picture file, answers "result" true or false with
 * RESULT_OK, and closes the crop screen.
 */
class CropSaveRunnable implements Runnable {
	final CropImageActivity activity;

	CropSaveRunnable(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		try {
			BitmapUtils.saveBitmap(activity.cropImageView.getCroppedImage(), activity);
			intent.putExtra("result", true);
		} catch (IOException e) {
			e.printStackTrace();
			intent.putExtra("result", false);
		}
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
