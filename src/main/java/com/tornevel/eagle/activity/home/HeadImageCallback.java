/*
 * After the head-image request succeeds, shows in MyHomeActivity the image read from the local
 * temp JPEG, not anything taken from the response.
 */
package com.tornevel.eagle.activity.home;

import android.graphics.BitmapFactory;

import com.tornevel.eagle.net.RequestCallback;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.dialog.CircleLoadingDialog;
import com.tornevel.eagle.callback.DialogMessageCallback;

class HeadImageCallback extends RequestCallback<String> {

    final MyHomeActivity activity;
    HeadImageCallback(MyHomeActivity activity, DialogMessageCallback resultCallback, CircleLoadingDialog dialog) {
        super(resultCallback, dialog);
        this.activity = activity;
    }

    @Override
    public void onJson(String t) {
        // The response text is ignored; when the file cannot be decoded, decodeFile returns null
        // and the view is left without a bitmap.
        activity.headImage.setImageBitmap(BitmapFactory.decodeFile(AppConfig.TEMP_JPG_PATH));
    }
}
