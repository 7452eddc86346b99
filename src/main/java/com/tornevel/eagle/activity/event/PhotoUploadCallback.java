/*
 * Completion handler for a request whose result is a File, used on the photo screen. It reloads
 * the photo when the file arrives and shows a failure message otherwise, and both paths close the
 * loading dialog given to the RequestCallback base.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.net.RequestCallback;

import java.io.File;

class PhotoUploadCallback extends RequestCallback<File> {
    final PhotoActivity activity;

    PhotoUploadCallback(PhotoActivity activity, DialogMessageCallback callback, CircleLoadingDialog dialog) {
        super(callback, dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> files) {
        // initPhoto runs before the loading dialog closes.
        activity.initPhoto();
        dismissDialog();
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        // A failure does not call initPhoto, so the current photo stays on screen.
        activity.show("图片下载失败！");
        dismissDialog();
    }
}
