/*
 * Handles the photo-source dialog. Item 0 launches the camera, which writes to the row's filePath.
 * Item 1 opens the gallery picker. Both are started for a result on the row's activity, each with
 * its own request code, so the returned result can be matched to its source.
 */
package com.tornevel.eagle.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

class ImageSourceListener implements DialogInterface.OnClickListener{
	final ImageFieldView view;
	ImageSourceListener(ImageFieldView view){
		this.view=view;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The index follows the dialog's items array: "拍照" is 0 and "相册" is 1; any other index
		// does nothing.
		if (which == 0) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(view.filePath)));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			view.activity.startActivityForResult(intent, 11250);
		} else if (which == 1) {
			Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			view.activity.startActivityForResult(intent, 33250);
		}
		
	}
}
