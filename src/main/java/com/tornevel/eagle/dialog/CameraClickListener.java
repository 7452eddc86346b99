/*
 * Handles the camera button of CameraDialog by closing the dialog and starting an image-capture
 * activity that writes its photo to the shared temp image path.
 */
package com.tornevel.eagle.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.eagle.common.AppConfig;

import java.io.File;

class CameraClickListener implements OnClickListener {
	final CameraDialog dialog;

	CameraClickListener(CameraDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri uri = Uri.fromFile(new File(AppConfig.tempImagePath));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		// The photo result comes back to the dialog's host activity, which has to match this
		// request code in onActivityResult.
		dialog.activity.startActivityForResult(intent, 11250);
	}
}
