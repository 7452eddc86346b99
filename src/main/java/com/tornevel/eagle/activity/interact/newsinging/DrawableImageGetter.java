/*
 * Resolves image sources in HTML text to drawables, reading each source string as a decimal
 * resource id.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.graphics.drawable.Drawable;
import android.text.Html;

class DrawableImageGetter implements Html.ImageGetter {

    private final NewQuestionsActivity activity;

    DrawableImageGetter(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String id) {
        int resId = Integer.parseInt(id);
        Drawable d = activity.getResources().getDrawable(resId);
        // The bounds must be set before returning, or the drawable is laid out with zero size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }

}
