package com.obsario.program;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

public class ImageLoadListener2 extends BaseImageLoadingListener {

    final OpenTreasureChestActivity activity;
    final ImageView imageView;

    public ImageLoadListener2(OpenTreasureChestActivity activity, ImageView imageView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * Is called when image loading task was started
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Show a transparent drawable while loading
        imageView.setImageDrawable(new ColorDrawable(0));
    }

    /**
     * Is called when image is loaded successfully
     */
    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        // Set the loaded Bitmap as ImageView source
        imageView.setImageDrawable(new BitmapDrawable(activity
                .getContext().getResources(), loadedImage));
    }
}
