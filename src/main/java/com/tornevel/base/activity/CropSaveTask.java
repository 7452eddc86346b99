/*
 * Runs on the posting thread after the delay. It writes the cropped bitmap through FileSaver, puts
 * a boolean result extra saying whether the write succeeded, and then finishes the activity in
 * both cases.
 */
package com.tornevel.base.activity;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.base.d.FileSaver;

import java.io.IOException;

class CropSaveTask implements Runnable {
	final CropSaveClickListener cropListener;

	CropSaveTask(CropSaveClickListener listener) {
		this.cropListener = listener;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		try {
			FileSaver.saveBitmap(cropListener.activity.cropImageView
					.getCroppedImage(), cropListener.activity);
			intent.putExtra("result", true);
			cropListener.activity.setResult(Activity.RESULT_OK, intent);

		} catch (IOException e) {
			e.printStackTrace();
			// An IOException still returns RESULT_OK, so the caller must read the result extra,
			// false here, to detect the failure.
			intent.putExtra("result", false);
			cropListener.activity.setResult(Activity.RESULT_OK, intent);
		}
		cropListener.activity.finish();
	}
}
