/*
 * Ends the download of the full-size picture on the photo detail screen. Success shows the picture
 * and failure shows a fixed message, and the loading dialog passed to the base callback closes in
 * both cases.
 */
package com.tornevel.eagle.activity.home;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.net.RequestCallback;

import java.io.File;

/**
 * The big picture is in the temporary picture file: show it.
 */
class PhotoDownloadCallback extends RequestCallback<File> {

	final PhotoDetailActivity activity;

	PhotoDownloadCallback(PhotoDetailActivity activity, DialogMessageCallback callback, CircleLoadingDialog dialog) {
		super(callback, dialog);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<File> info) {
		activity.showPhoto();
		dismissDialog();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The HTTP error and its message are not shown; the user always sees the same text.
		activity.show("图片下载失败！");
		dismissDialog();
	}
}
