/*
 * Lists interact programs with a title, an image and an optional description, reusing rows through
 * a holder stored in the view's tag. Rows get no click listener here, and each bind builds its own
 * BitmapUtils from the stored context to load that row's image.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.InteractBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class InteractListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<InteractBean> interacts = new ArrayList<InteractBean>();
	private Context context;

	public InteractListAdapter(Context context, ArrayList<InteractBean> interacts) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.interacts = interacts;
		this.context = context;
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

	public View getView(int arg0, View arg1, ViewGroup arg2) {
		InteractListViewHolder holder = null;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.interact_listitem, null);
			holder = new InteractListViewHolder();
			holder.titleView = (TextView) arg1.findViewById(R.id.Interactitem_title);
			holder.descView = (TextView) arg1.findViewById(R.id.Interactitem_text);
			holder.imageView = (ImageView) arg1.findViewById(R.id.Interactitem_img);
			arg1.setTag(holder);
		} else {
			holder = (InteractListViewHolder) arg1.getTag();
		}
		InteractBean bean = interacts.get(arg0);
		// Writes the title to the error log on every bind.
		Log.e("bean.biaoti", bean.programTitle);
		holder.titleView.setText(bean.programTitle);
		BitmapUtils imageLoader = new BitmapUtils(context);
		imageLoader.display(holder.imageView, bean.programPic);
		// The description is hidden when null or empty and shown otherwise; visibility is set in
		// both branches because recycled rows keep their last state.
		if (TextUtils.isEmpty(bean.programDesc)) {
			holder.descView.setVisibility(View.GONE);
		} else {
			holder.descView.setText(""+bean.programDesc);
			holder.descView.setVisibility(View.VISIBLE);
		}
		return arg1;
	}

 

	private class InteractListViewHolder {
		TextView titleView;

		TextView descView;
		
		ImageView imageView;
		 
	}

}
