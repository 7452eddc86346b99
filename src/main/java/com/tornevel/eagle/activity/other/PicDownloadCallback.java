/*
 * Finishes a picture file download for PicActivity. On success it shows the picture, and on
 * failure it shows a load-failure message. In both cases it dismisses the loading dialog handed to
 * the base RequestCallback.
 */
package com.tornevel.eagle.activity.other;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.net.RequestCallback;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

class PicDownloadCallback extends RequestCallback<File> {
    final PicActivity activity;

    PicDownloadCallback(PicActivity activity, DialogMessageCallback callback, CircleLoadingDialog dialog) {
        super(callback, dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<File> fileResponseInfo) {
        activity.showPicture();
        dismissDialog();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.onMessage("图片载入失败！");
        dismissDialog();
    }
}
