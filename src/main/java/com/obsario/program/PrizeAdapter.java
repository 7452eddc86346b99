/*
 * Lists prize rows from a JsonArray, each showing the prize, its time and an image loaded from the
 * row's img value. Rows reuse recycled views through a ViewHolder kept in the view tag, and every
 * row shares one lazily built set of image display options.
 */
package com.obsario.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PrizeAdapter extends JsonArrayAdapter {
    /**
     * Built on the first getView and then reused for every row.
     */
    private DisplayOptions imageOptions;

    public PrizeAdapter(Context context, JsonArray jsonArray) {
        super(context, jsonArray);
    }

    /**
     * Lazy: caches in memory and on disk and sets the loading and failure images once, then
     * returns the same instance.
     */
    private DisplayOptions buildImageOptions() {
        if (imageOptions == null) {
            imageOptions = new DisplayOptionsBuilder()//
                    .cacheInMemory(true)//
                    .cacheOnDisk(true)//
                    .showImageOnLoading(ResourceIds.drawable.getId(context, ""))//
                    .showImageOnFail(ResourceIds.drawable.getId(context, ""))//
                    .build();
        }

        return imageOptions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates with attachToRoot false, since the ListView attaches the returned
        // view itself. The holder goes into the tag so later reuse skips the view lookups.
        if (convertView == null) {
            View contentView = LayoutInflater.from(context).inflate(ResourceIds.layout.getId(context, ""),
                    parent, false);

            viewHolder = new ViewHolder(contentView);

            contentView.setTag(viewHolder);
            convertView = contentView;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each item must be a JsonObject, or the cast throws ClassCastException.
        JsonObject jo = (JsonObject) itemAt(position);
        viewHolder.prize.setText(jo.optString("prize"));
        viewHolder.time.setText(jo.optString("time"));

        ImageLoaderHelper.display(jo.optString("img"), viewHolder.icon, buildImageOptions());
        return convertView;
    }
}
