/*
 * Download callback for the picture screen. A finished download tells the activity that the image
 * is ready, and a failed one shows a toast. In both cases the loading dialog is then dismissed.
 */
package com.tornevel.base.activity.other;

import android.app.Dialog;

import com.tornevel.base.callback.DialogCallback;
import com.tornevel.base.ui.RequestConfig;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

class DownloadCallback extends DialogCallback<File> {

	final PicActivity activity;

	DownloadCallback(PicActivity activity, RequestConfig callback, Dialog dialog) {
		super(callback, dialog);
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<File> arg0) {
		activity.onImageLoaded();
		dismissDialog();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.showToast("图片载入失败！");
		dismissDialog();
	}
}
