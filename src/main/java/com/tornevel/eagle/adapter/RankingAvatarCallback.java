/*
 * Completes the avatar load that RankingAdapter3 starts. On success it redraws the bitmap with
 * rounded corners using the app's own util BitmapUtils, not the xutils loader, and on failure it
 * shows the default avatar drawable.
 */
package com.tornevel.eagle.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class RankingAvatarCallback extends
        BitmapLoadCallBack<View> {
    final RankingAdapter3 adapter;

    RankingAvatarCallback(RankingAdapter3 adapter) {
        this.adapter = adapter;
    }

    /**
     * The view is cast to ImageView, so this callback only suits image targets. Integer division
     * makes a 120-pixel-wide bitmap get radius 12 and one narrower than 10 pixels get radius 0.
     */
    @Override
    public void onLoadCompleted(View view, String imageUri,
            Bitmap bitmap, BitmapDisplayConfig config,
            BitmapLoadFrom loadFrom) {
        // Avatar is shown with rounded corners, radius a tenth of the width
        Bitmap roundedBitmap = BitmapUtils
                .toRoundedBitmap(bitmap, bitmap.getWidth(),
                        bitmap.getHeight(), bitmap.getWidth() / 10);
        ((ImageView) view).setImageBitmap(roundedBitmap);
    }

    /**
     * The same default drawable that RankingAdapter3 uses when the avatar URL is empty.
     */
    @Override
    public void onLoadFailed(View view, String imageUri,
            Drawable drawable) {
        ((ImageView) view).setImageResource(R.drawable.i1);
    }

}
