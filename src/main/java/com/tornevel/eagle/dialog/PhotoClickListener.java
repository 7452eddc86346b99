package com.tornevel.eagle.dialog;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 从相册选图，结果以请求码33250返回
 */
class PhotoClickListener implements OnClickListener {
	final CameraDialog dialog;

	PhotoClickListener(CameraDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		dialog.activity.startActivityForResult(intent, 33250);
	}
}
