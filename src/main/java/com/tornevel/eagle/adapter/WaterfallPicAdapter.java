/*
 * Feeds PicBean entries to a waterfall-style grid, with each cell a ScaleImageView whose image is
 * loaded through FinalBitmap. Before loading, each cell is given its picture's width and height.
 * activityId is a public field set by the caller instead of in the constructor.
 * WaterfallClickListener reads it, together with the tapped PicBean, to open the photo screen.
 */
package com.tornevel.eagle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.PicBean;
import com.dodowaterfall.widget.ScaleImageView;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class WaterfallPicAdapter extends BaseAdapter {

    private FinalBitmap imageLoader;

    final Activity activity;

    public String activityId;
    public ArrayList<PicBean> pics;

    public WaterfallPicAdapter(Activity activity, ArrayList<PicBean> pics) {
        this.activity = activity;
        this.pics = pics;

        imageLoader = FinalBitmap.create(this.activity);
        imageLoader.configLoadingImage(R.drawable.loding_pic);
        imageLoader.configLoadfailImage(R.drawable.loding_pic);
        // Up to ten loader threads, with the same placeholder shown while loading and after a
        // failed load.
        imageLoader.configBitmapLoadThreadSize(10);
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

        WaterfallViewHolder picViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_layout, null);
            picViewHolder = new WaterfallViewHolder();
            picViewHolder.picView = (ScaleImageView) convertView.findViewById(R.id.news_pic);
            convertView.setTag(picViewHolder);
        }
        // Read from the tag in both cases, so new and recycled views are handled the same way.
        picViewHolder = (WaterfallViewHolder) convertView.getTag();

        // Set on every bind, so a recycled cell takes the new picture's size instead of keeping
        // the previous one's.
        picViewHolder.picView.setImageWidth(pic.width);
        picViewHolder.picView.setImageHeight(pic.height);

        this.imageLoader.display(picViewHolder.picView, pic.picUrl);
        // A new listener per bind, tied to the PicBean shown now, so a recycled cell opens its
        // current picture.
        convertView.setOnClickListener(new WaterfallClickListener(this, pic));

        return convertView;
    }

    class WaterfallViewHolder {
        ScaleImageView picView;
    }
}
