/*
 * When a photo upload succeeds, shows a confirmation and closes the upload screen. The loading
 * dialog and message callback are handed to the RequestCallback base.
 */
package com.tornevel.eagle.activity.event;

import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.net.RequestCallback;

class UploadCallback extends RequestCallback<String> {
    final UploadPhotoActivity activity;

    UploadCallback(UploadPhotoActivity activity, DialogMessageCallback callback, CircleLoadingDialog dialog) {
        super(callback, dialog);
        this.activity = activity;
    }

    @Override
    public void onJson(String json) {
        activity.show("上传成功!");
        activity.finish();
    }
}
