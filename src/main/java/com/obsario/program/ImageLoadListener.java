/*
 * Drives a rotating slideshow in a TingjianlaActivity's image switcher. While an image loads, the
 * current view is cleared to transparent. On success the bitmap is shown; on failure the view
 * stays transparent. Either outcome picks a random next URL from the shared list and sends it to
 * the activity's handler2 after a delay.
 */
package com.obsario.program;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.obsario.module.tjl.activity.TingjianlaActivity;

import java.util.ArrayList;

public class ImageLoadListener extends BaseImageLoadingListener {
    final TingjianlaActivity activity;
    final ArrayList imageUrls;

    public ImageLoadListener(TingjianlaActivity activity, ArrayList imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    private void showNextImage(String originUri) {
        // An empty URI stops the rotation, because no further message is posted.
        if (originUri.length() > 0) {
            String nextUri = "";
            // Up to three random draws try to avoid repeating the current URL. If all three hit
            // it, as always happens with a one-entry list, the repeat is used anyway. An empty
            // list makes nextInt throw IllegalArgumentException.
            for (int i = 0; i < 3; i++) {
                int position = TingjianlaActivity.getRandom(activity).nextInt(imageUrls.size());
                nextUri = (String) imageUrls.get(position);
                if (!nextUri.equals(originUri)) {
                    break;
                }
            }
            Handler switchHandler = activity.handler2;
            // The delay is 8000 ms, so each image stays about eight seconds after it loads or
            // fails.
            activity.handler2.sendMessageDelayed(switchHandler.obtainMessage(61744, nextUri), 8000);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        TingjianlaActivity.getImageSwitcher(activity).setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ((ImageView) TingjianlaActivity.getImageSwitcher(activity).getCurrentView()).setImageDrawable(new BitmapDrawable(activity.getAppContext().getResources(), loadedImage));
        showNextImage(imageUri);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, LoadFailureReason failReason) {
        ((ImageView) TingjianlaActivity.getImageSwitcher(activity).getCurrentView()).setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        showNextImage(imageUri);
    }
}
