/*
 * Always reports four rows with no data behind them, so getItem returns null for every position.
 * Row n is a new LevelItemView built with the value 2n, giving 0, 2, 4 and 6.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.view.LevelItemView;

public class PlaceholderAdapter extends BaseAdapter{
	private Context context;
	
	public PlaceholderAdapter(Context ctx){
		context=ctx;
	}

	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LevelItemView view=new LevelItemView(context, arg0*2);
		return view;
	}

}
