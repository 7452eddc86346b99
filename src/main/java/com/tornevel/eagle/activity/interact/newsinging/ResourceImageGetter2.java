/*
 * Parses each image source as an int, loads that drawable from the Rock activity's resources, and
 * bounds it to its intrinsic size so Html lays it out unscaled. A non-numeric source throws
 * NumberFormatException.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.graphics.drawable.Drawable;
import android.text.Html;

// resolves <img src="..."> values in Html text as drawable resource ids
class ResourceImageGetter2
    implements Html.ImageGetter
{
    final Rock owner;

    ResourceImageGetter2(Rock outer) {
        this.owner = outer;
    }

    @Override
    public Drawable getDrawable(String source)
    {
        int id = Integer.parseInt(source);

        Drawable d = this.owner.getResources().getDrawable(id);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        return d;
    }
}
