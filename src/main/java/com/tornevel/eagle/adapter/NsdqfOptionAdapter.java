package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.tornevel.eagle.view.QuestionOptionView;

import java.util.ArrayList;

/**
 * 问题的dialog中的选项对应的适配器
 */

public class NsdqfOptionAdapter extends BaseAdapter {
	private ArrayList<NSDQFChooseOptionBean> leftOptions = new ArrayList<NSDQFChooseOptionBean>();
	private ArrayList<NSDQFChooseOptionBean> options = new ArrayList<NSDQFChooseOptionBean>();
	private Context context;
	private String selectedValue = "A";
	private int count;
	String type;

	public NsdqfOptionAdapter(Context context, ArrayList<NSDQFChooseOptionBean> leftOptions, ArrayList<NSDQFChooseOptionBean> options,
			String selectedValue, String type, int count) {
		this.leftOptions = leftOptions;
		this.options = options;
		this.context = context;
		this.selectedValue = selectedValue;
		this.type = type;
		this.count = count;
		
	}

	@Override
	public int getCount() {
		// The row count comes from options, but the views read leftOptions by the same position.
		// leftOptions must therefore cover every row. Paired rows use two left options each.
		if (leftOptions.size() % 2 == 0 && "3".equals(type)) {
			return Math.min(options.size(), leftOptions.size() / 2);
		}
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		// Only type "3" with an even number of left options pairs entries 2*position and 2*position+1
		// in one view. type must not be null. All other cases show one option per row.
		if (leftOptions.size() % 2 == 0 && type.equals("3")) {
			view = new QuestionOptionView(context, leftOptions.get(position * 2),leftOptions.get(position * 2 + 1), selectedValue, count);
		} else {
			view = new QuestionOptionView(context, leftOptions.get(position), selectedValue);
		}
		return view;
	}
}
