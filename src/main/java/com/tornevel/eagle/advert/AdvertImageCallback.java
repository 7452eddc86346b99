/*
 * Bitmap-load callback for the ad image. On success it shows the bitmap, reports ad event "0"
 * through the helper, and only then makes the view clickable with an AdvertClickListener carrying
 * the click URL, title and tracking URLs. On failure it asks the same BitmapUtils to display the
 * URI again.
 */
package com.tornevel.eagle.advert;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.tornevel.eagle.model.AdvBean;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import org.json.JSONArray;

class AdvertImageCallback extends BitmapLoadCallBack<ImageView> {
    final AdvertYdLoader owner;
    private final ImageView imageView;
    private final BitmapUtils loader;
    private final AdvBean bean; 
    private final String clickUrl;
    private final String title;
    private final JSONArray trackUrls;

    AdvertImageCallback(AdvertYdLoader owner, ImageView imageView, BitmapUtils loader, AdvBean bean, String clickUrl, String title, JSONArray trackUrls) {
        this.owner = owner;
        this.imageView = imageView;
        this.loader = loader;
        this.bean = bean;
        this.clickUrl = clickUrl;
        this.title = title;
        this.trackUrls = trackUrls;
    }

    @Override
    public void onLoadCompleted(ImageView widget, String uri, Bitmap bitmap, BitmapDisplayConfig options, BitmapLoadFrom from) {
        widget.setImageBitmap(bitmap);

        // Reported only after the bitmap is set, so event "0" follows an image actually shown.
        this.owner.owner.reportAdClick("0");

        imageView.setClickable(true);
        // The listener is attached here rather than before loading, so the view gets this click
        // handling only once an image has displayed.
        imageView.setOnClickListener(new AdvertClickListener(this, bean, clickUrl, title, trackUrls));
    }

    @Override
    public void onLoadFailed(ImageView view, String uri, Drawable arg2) {
        // The retry passes no callback, so a later success neither reports "0" nor attaches the
        // click listener.
        loader.display(view, uri);
    }
}
