/*
 * Feeds a list of PicBean entries to a list or grid, showing each entry's picUrl image through
 * Picasso with a SizeTransformation applied. Each row is inflated once and then reused through a
 * holder kept in the view tag. Every bind attaches a new PicClickListener, which reads this
 * adapter's context and pics list to open the picture screen at the tapped position.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.SizeTransformation;
import com.tornevel.eagle.model.PicBean;

import java.util.ArrayList;

public class AchievementPicAdapter extends BaseAdapter {

    final Context context;
    /**
     * Public and shared by reference with PicClickListener, which sends this whole list in its
     * launch intent, so any change here shows up both in the rows and in the next click.
     */
    public ArrayList<PicBean> pics;

    public AchievementPicAdapter(Context context, ArrayList<PicBean> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicBean pic = pics.get(position);

        PicViewHolder picViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_pic_layout, null);
            picViewHolder = new PicViewHolder();
            picViewHolder.pic = (ImageView) convertView.findViewById(R.id.news_pic);
            convertView.setTag(picViewHolder);
        }
        // Read back from the tag in both cases, so a freshly inflated view and a recycled one end
        // up with the same kind of holder.
        picViewHolder = (PicViewHolder) convertView.getTag();

        com.squareup.picasso.Picasso.with(context).load(pic.picUrl).transform(new SizeTransformation()).into(picViewHolder.pic);
        // Replaced on every bind, so a recycled row opens the position it shows now, not the one
        // it was first built for.
        convertView.setOnClickListener(new PicClickListener(this, position));

        return convertView;
    }

    class PicViewHolder {
        ImageView pic;
    }
}
