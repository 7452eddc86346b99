/*
 * Looks up a prize row's icon, prize text and time text once per inflated view, so PrizeAdapter
 * can rebind recycled rows without new view searches.
 */
package com.obsario.program;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public final View root;
    public final ImageView icon;
    public final TextView prize;
    public final TextView time;

    public ViewHolder(View content) {
        Context context = content.getContext();

        icon = (ImageView) content.findViewById(ResourceIds.id.getId(context, ""));

        prize = (TextView) content.findViewById(ResourceIds.id.getId(context, ""));
        time = (TextView) content.findViewById(ResourceIds.id.getId(context, ""));

        // Keeps the inflated row view with its child references.
        this.root = content;
    }
}
