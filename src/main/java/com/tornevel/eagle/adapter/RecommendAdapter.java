/*
 * Lists recommended apps from AppBean entries. Each row shows the app's name, its description and
 * an icon loaded through FinalBitmap, with a placeholder drawable for both loading and failed
 * images. Tapping a row hands its AppBean to RecommendClickListener, which uses this adapter's
 * context to open the app's url.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.AppBean;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class RecommendAdapter extends BaseAdapter{
	
	/**
	 * Package-visible so RecommendClickListener can start activities and show toasts with it.
	 */
	Context context;
	private ArrayList<AppBean> apps = new ArrayList<AppBean>();
	private LayoutInflater inflater;
	private FinalBitmap imageLoader;
	public RecommendAdapter(Context context,ArrayList<AppBean> apps){
		this.context = context;
		this.apps = apps;
		this.inflater = LayoutInflater.from(context);
		imageLoader = FinalBitmap.create(context);
		imageLoader.configLoadingImage(R.drawable.loding_pic);
		imageLoader.configLoadfailImage(R.drawable.loding_pic);
	}
	@Override
	public int getCount() {
		return apps.size();
	}
	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendViewHolder viewHolder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.recommend_item, null);
			viewHolder = new RecommendViewHolder();
			viewHolder.title = (TextView)convertView.findViewById(R.id.recommend_title);
			viewHolder.desc = (TextView)convertView.findViewById(R.id.recommend_text);
			viewHolder.icon = (ImageView)convertView.findViewById(R.id.recommend_img);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (RecommendViewHolder) convertView.getTag();
		}
		AppBean app = apps.get(position);
		viewHolder.title.setText(app.name);
		// Stores the app id on the title view, so the id of the app a row shows can be read back
		// from the view.
		viewHolder.title.setTag(app.id);
		viewHolder.desc.setText(app.desc);
		imageLoader.display(viewHolder.icon, app.icon);
		// A new listener is made on every bind and tied to the AppBean shown now, so a recycled
		// row opens the url of its current app.
		convertView.setOnClickListener(new RecommendClickListener(this, app));
		return convertView;
	}
	
	private class RecommendViewHolder{
		TextView title;
		TextView desc;
		ImageView icon;
	}
}
