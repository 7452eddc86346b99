/*
 * Turns image sources in HTML text into drawables by reading each source as a resource id and
 * sizing it to its intrinsic dimensions.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.graphics.drawable.Drawable;
import android.text.Html;

class ResourceImageGetter implements Html.ImageGetter {
    final NewSingingEveryActivity activity;

    ResourceImageGetter(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The source must be a decimal integer string, or parseInt throws NumberFormatException.
        int resourceId = Integer.parseInt(source);
        Drawable drawable = activity.getResources().getDrawable(resourceId);
        // A drawable's bounds start at zero size, so they must be set before it can be drawn
        // inline. The intrinsic width and height keep its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
