/*
 * Backs the top tab strip with one MainTopTabView per BtnBean, refilling each view through
 * setData. A view passed back by the list is reused, and the button list is held by reference, not
 * copied.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.BtnBean;
import com.tornevel.eagle.widget.MainTopTabView;

import java.util.ArrayList;

public class TopTabAdapter extends BaseAdapter{
	
	private ArrayList<BtnBean> buttons;
	private Context context;
	public TopTabAdapter(Context ctx,ArrayList<BtnBean> buttons){
		this.buttons=buttons;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return buttons.size();
	}

	@Override
	public Object getItem(int arg0) {
		return buttons.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		BtnBean bean=buttons.get(arg0);
		MainTopTabView view;
		// A recycled view is cast straight to MainTopTabView, so only views this adapter created
		// may be passed back here.
		if(convertView==null){
			view = new MainTopTabView(context);
		}else{
			view=(MainTopTabView)convertView;
		}
		view.setData(bean);		
		return view;
	}
	

	 
}
