/*
 * Click handler that closes the camera dialog and starts an image-capture activity.
 */
package com.tornevel.eagle.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.tornevel.eagle.common.AppConfig;

import java.io.File;

class CameraButtonListener implements View.OnClickListener{
final CameraDialog cameraDialog;

CameraButtonListener(CameraDialog cameraDialog){
super();
this.cameraDialog=cameraDialog;
}
    @Override
    public void onClick(View v) {
        cameraDialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to AppConfig.TEMP_JPG_PATH.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.TEMP_JPG_PATH)));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The result is delivered to cameraDialog.activity with request code 11250.
        cameraDialog.activity.startActivityForResult(intent, 11250);
    }
}
