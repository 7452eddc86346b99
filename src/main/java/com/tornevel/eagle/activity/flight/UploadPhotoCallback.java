/*
 * Handles the upload reply. A successful JSON response shows a success message, sets the result to
 * RESULT_OK and closes the upload screen, while the base callback gets the loading dialog.
 */
package com.tornevel.eagle.activity.flight;

import android.app.Activity;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.net.RequestCallback;

class UploadPhotoCallback extends RequestCallback<String> {
	final UploadPhotoActivity activity;

	UploadPhotoCallback(UploadPhotoActivity activity, DialogMessageCallback ctx, CircleLoadingDialog loadingDialog) {
		super(ctx, loadingDialog);
		this.activity = activity;
	}

	@Override
	public void onJson(String data) {
		activity.show("上传成功!");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
