/*
 * Bitmap load callback for the thumbnail request. Like the full-size loader, it stretches the
 * result to screen width with a height of width times scale and shows it in photoImage.
 */
package com.tornevel.eagle.activity.event;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevel.eagle.util.BitmapUtils;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

class PhotoThumbCallback extends com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack<View> {
    final PhotoActivity activity;
    private final double scale;

    PhotoThumbCallback(PhotoActivity activity, double scale) {
        this.activity = activity;
        this.scale = scale;
    }

    @Override
    public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig from, com.lidroid.xutils.bitmap.callback.BitmapLoadFrom info) {
        // With a 720-pixel-wide screen and scale 1.5, the bitmap is scaled to 720 by 1080; the int
        // cast drops any fractional height.
        int height = (int) (activity.screenMetrics.widthPixels * scale);
        Bitmap resized = BitmapUtils.scaleBitmap(bitmap, activity.screenMetrics.widthPixels, height);
        // The target is photoImage, not the container argument.
        activity.photoImage.setImageBitmap(resized);
        LogUtils.logError("LAJLKDJFLAJ", "HERE HERE HERE!");
    }

    /**
     * Failure is ignored, so photoImage is left unchanged.
     */
    @Override
    public void onLoadFailed(View container, String uri, Drawable drawable) {
        
    }
}
