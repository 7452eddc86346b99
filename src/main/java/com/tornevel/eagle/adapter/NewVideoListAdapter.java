/*
 * Feeds video beans to a list, building each row as a SimpleVideoItemView from the bean plus one
 * category string shared by all rows.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.NewVideoListItemBean;
import com.tornevel.eagle.view.SimpleVideoItemView;

import java.util.ArrayList;

/**
 * Each row is a SimpleVideoItemView built from the bean and the adapter's category.
 */
public class NewVideoListAdapter extends BaseAdapter {
    private ArrayList<NewVideoListItemBean> videoList = new ArrayList<NewVideoListItemBean>();
    private Context context;
    String category;

    public NewVideoListAdapter(Context context,
            ArrayList<NewVideoListItemBean> videoList, String category) {
        // The constructor argument replaces the empty default list, so passing null makes getCount
        // throw.
        this.videoList = videoList;
        this.context = context;
        this.category = category;
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewVideoListItemBean video = videoList.get(position);
        // convertView is ignored, so a new row view is built on every call and none is reused.
        return new SimpleVideoItemView(context, video, category);
    }
}
