package com.tornevel.eagle.activity.event;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevel.eagle.util.BitmapUtils;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.a.c_2;

class PhotoFullCallback extends com.lidroid.xutils.a.a.a<View> {
    final PhotoActivity activity;
    private final double scale;

    PhotoFullCallback(PhotoActivity activity, double scale) {
        this.activity = activity;
        this.scale = scale;
    }

    @Override
    public void a(View container, String uri, Bitmap bitmap, c_2 from, com.lidroid.xutils.a.a.b info) {
        // Fills the screen width and keeps the ratio given by scale: 1080 px wide and scale 0.75
        // give 810 px.
        int height = (int) (activity.metrics.widthPixels * scale);
        Bitmap resized = BitmapUtils.scaleBitmap(bitmap, activity.metrics.widthPixels, height);
        // Sets currentView, not the container passed in.
        activity.currentView.setImageBitmap(resized);
        LogUtils.logError("LAJLKDJFLAJ", "HERE HERE HERE 1111!");
    }
    
    /**
     * Load failures are ignored; currentView keeps what it had.
     */
    @Override
    public void a(View container, String uri, Drawable drawable) {
    }
}
