/*
 * Bitmap load callback that shows the loaded full picture on the photo screen at screen width. The
 * height follows the scale ratio given at construction, and the bitmap is resized to that size
 * before it is shown.
 */
package com.tornevel.eagle.activity.event;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevel.eagle.util.BitmapUtils;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

class PhotoFullCallback extends com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack<View> {
    final PhotoActivity activity;
    private final double scale;

    PhotoFullCallback(PhotoActivity activity, double scale) {
        this.activity = activity;
        this.scale = scale;
    }

    @Override
    public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig from, com.lidroid.xutils.bitmap.callback.BitmapLoadFrom info) {
        // Height is screen width times scale, truncated by the cast; for a 1080-pixel-wide screen
        // and scale 0.75 that gives 810.
        int height = (int) (activity.screenMetrics.widthPixels * scale);
        Bitmap resized = BitmapUtils.scaleBitmap(bitmap, activity.screenMetrics.widthPixels, height);
        // Sets photoImage, not the container passed in.
        activity.photoImage.setImageBitmap(resized);
        LogUtils.logError("LAJLKDJFLAJ", "HERE HERE HERE 1111!");
    }
    
    /**
     * Load failures are ignored; photoImage keeps what it had.
     */
    @Override
    public void onLoadFailed(View container, String uri, Drawable drawable) {
    }
}
