/*
 * Download callback for PicActivity: success shows the downloaded picture, failure reports through
 * the activity's onMessage, and both paths then dismiss the dialog given to the superclass.
 */
package com.tornevel.eagle.activity.other;

import com.tornevel.eagle.net.CircleDialogCallback;
import com.tornevel.eagle.dialog.CircleDialog;
import com.tornevel.eagle.view.DialogCallback;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

class FileDownloadCallback extends CircleDialogCallback<File> {
	final PicActivity activity;

	FileDownloadCallback(PicActivity activity,
			DialogCallback host, CircleDialog dialog) {
		super(host, dialog);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// showPicture runs before dismissDialog, so the dialog stays up while the file is decoded.
		activity.showPicture();
		dismissDialog();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.onMessage("");
		dismissDialog();
	}

}
