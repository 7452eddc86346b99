/*
 * Lists interact programs, each with an icon, title and description. A new row is inflated once
 * and xUtils ViewUtils.inject fills the holder's annotated fields by view id; the holder is then
 * kept in the view's tag for reuse. A single BitmapUtils made in the constructor loads every icon.
 * Each bind attaches a fresh InteractItemClickListener for the row's bean, which reads this
 * adapter's package-visible context.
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
import com.tornevel.eagle.model.InteractBean;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class InteractFirstAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	
	private BitmapUtils imageLoader;
	
	public ArrayList<InteractBean> interacts;
	Context context;
	public InteractFirstAdapter(Context context,ArrayList<InteractBean> interacts){
		this.interacts=interacts;
		this.context=context;
		inflater=LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context);
	}

	public int getCount() {
		return interacts.size();
	}

	public Object getItem(int arg0) {
		return interacts.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int arg0, View convertView, ViewGroup arg2) {
		InteractViewHolder holder=null;
		if(convertView==null){
			holder = new InteractViewHolder();
			convertView = inflater.inflate(R.layout.item_first_program,null);
			// Injection must run before the holder is stored and read, or its view fields stay
			// null.
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		}else{
			holder = (InteractViewHolder)convertView.getTag();
		}
		
		InteractBean bean=interacts.get(arg0);
		
		imageLoader.display(holder.iconView, bean.programPic);
		
		holder.titleView.setText(bean.programTitle);
		// The view named remain shows the program description.
		holder.remainView.setText(bean.programDesc);
		convertView.setOnClickListener(new InteractItemClickListener(this, bean));
		return convertView;
	}
	
	class InteractViewHolder{
		@ViewInject(R.id.icon)
		ImageView iconView;
		
		@ViewInject(R.id.title)
		TextView titleView;
		
		@ViewInject(R.id.remain)
		TextView remainView;
	}

}
