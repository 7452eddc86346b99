/*
 * Lays out level items two per row: row n shows pairedLevels entries 2n and 2n+1. The levels list
 * supplies only the row count and getItem.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.LevelsBean;
import com.tornevel.eagle.view.LevelsItemView;

import java.util.ArrayList;

public class LevelsAdapter extends BaseAdapter {
	private ArrayList<LevelsBean> pairedLevels = new ArrayList<LevelsBean>();
	private ArrayList<LevelsBean> levels = new ArrayList<LevelsBean>();
	private Context context;

	public LevelsAdapter(Context context, ArrayList<LevelsBean> levels,ArrayList<LevelsBean> pairedLevels) {
		this.pairedLevels = pairedLevels;
		this.levels = levels;
		this.context = context;
	}

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int position) {
        return levels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 每行显示两项；数量为奇数时最后一行只显示一项
        if(pairedLevels.size() % 2==0 || (pairedLevels.size() % 2!=0 && position < (levels.size() - 1))){
       	 return new LevelsItemView(context, pairedLevels.get(position * 2),
                  pairedLevels.get(position * 2 + 1), (position * 2));
       }
     
      // Reached only when pairedLevels has an odd size and this is the last row. For example, five
      // entries over three rows give the pairs (0,1) and (2,3), then the single entry 4. The last
      // argument is the index of the row's first entry.
      return new LevelsItemView(context, pairedLevels.get(position * 2),
                 (position * 2));
    }
}
