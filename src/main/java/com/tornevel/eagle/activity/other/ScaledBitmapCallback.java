/*
 * Scales a loaded bitmap to the screen width, with a height set by the ratio, and puts it in the
 * activity's photo view. Load failures change nothing.
 */
package com.tornevel.eagle.activity.other;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevel.eagle.util.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ScaledBitmapCallback extends BitmapLoadCallBack<View> {
    final PicActivity activity;
    private final double ratio;

    ScaledBitmapCallback(PicActivity activity, double ratio) {
        this.activity = activity;
        this.ratio = ratio;
    }

    @Override
    public void onLoadCompleted(View view, String u, Bitmap bitmap, BitmapDisplayConfig size, BitmapLoadFrom from) {
        int scaledScreenWidth = activity.dm.widthPixels;
        // The height is the screen width times ratio, truncated. For example, a 1080-pixel-wide
        // screen with ratio 0.75 gives a 1080 x 810 bitmap.
        int scaledScreenHeight = (int) (activity.dm.widthPixels * ratio);
        Bitmap bm = BitmapUtils.scaleBitmap(bitmap, scaledScreenWidth, scaledScreenHeight);
        activity.photoImg.setImageBitmap(bm);
    }

    @Override
    public void onLoadFailed(View view, String u, Drawable drawable) {
    }
}
