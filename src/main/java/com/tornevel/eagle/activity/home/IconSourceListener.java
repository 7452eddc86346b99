/*
 * Starts the picture source chosen in the avatar dialog; the result goes back to the edit screen
 * under the request code passed here.
 */
package com.tornevel.eagle.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.tornevel.eagle.common.AppConfig;

import java.io.File;

/**
 * 图片来源选择
 */
class IconSourceListener implements DialogInterface.OnClickListener {

	final EditUserInfoActivity activity;

	IconSourceListener(EditUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Item 0 opens the camera and has it write the full picture to the shared temporary path;
		// item 1 opens the gallery picker. Any other index starts nothing.
		if (which == 0) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(AppConfig.tempImagePath)));
			activity.startActivityForResult(intent, 11250);
		} else if (which == 1) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, 33250);
		}
	}
}
