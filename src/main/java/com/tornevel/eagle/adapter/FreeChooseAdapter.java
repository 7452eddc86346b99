/*
 * Feeds QuestionItemView rows for a list of options. In layout type "3" with an even number of
 * primary options, each row holds two consecutive options, so the row count is halved; otherwise
 * each row holds one. A new view is built for every position and convertView is not reused.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.FreeChooseOptionBean;
import com.tornevel.eagle.view.QuestionItemView;

import java.util.ArrayList;

/**
 * 自由选择选项listview的adapter
 */
public class FreeChooseAdapter extends BaseAdapter {

	private int groupSize;
	
	private Context context;

	private ArrayList<FreeChooseOptionBean> primaryOptions = new ArrayList<FreeChooseOptionBean>();

	private ArrayList<FreeChooseOptionBean> visibleOptions = new ArrayList<FreeChooseOptionBean>();

	String layoutType;

	private String source = "";

	public FreeChooseAdapter(Context context, ArrayList<FreeChooseOptionBean> options, ArrayList<FreeChooseOptionBean> secondaryOptions, String source, String layoutType, int groupSize) {
		super();
		this.primaryOptions = options;
		this.visibleOptions = secondaryOptions;
		this.context = context;
		this.source = source;
		this.layoutType = layoutType;
		this.groupSize = groupSize;
	}

	public int getCount() {
		// Example: 6 primary options, layout "3" and 5 visible options give min(5, 3) = 3 rows,
		// pairing options 0-1, 2-3 and 4-5. With 5 primary options pairing is skipped and the
		// count is the visible list size.
		if (primaryOptions.size() % 2 == 0 && "3".equals(layoutType)) {
			return Math.min(visibleOptions.size(), primaryOptions.size() / 2);
		}
		return visibleOptions.size();
	}

	public Object getItem(int arg0) {
		return visibleOptions.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		View view = null;
		// Same test as getCount: row p draws primary options 2p and 2p+1 when paired, or option p
		// alone; groupSize is passed only to the paired view.
		if (primaryOptions.size() % 2 == 0 && layoutType.equals("3")) {
			view = new QuestionItemView(context, primaryOptions.get(position * 2), primaryOptions.get(position * 2 + 1), source, groupSize);
		} else {
			view = new QuestionItemView(context, primaryOptions.get(position), source);
		}
		return view;
	}
	
}
