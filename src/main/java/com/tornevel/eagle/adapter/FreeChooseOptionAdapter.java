package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.FreeChooseOptionBean;
import com.tornevel.eagle.view.QuestionItemView;

import java.util.ArrayList;

public class FreeChooseOptionAdapter extends BaseAdapter {
	
	private ArrayList<FreeChooseOptionBean> options = new ArrayList<FreeChooseOptionBean>();
	private ArrayList<FreeChooseOptionBean> visibleOptions = new ArrayList<FreeChooseOptionBean>();
	String layoutType;
    private Context context;
    private String defaultChoice = "A";
	private int columns;

    public FreeChooseOptionAdapter(Context context,
    		ArrayList<FreeChooseOptionBean> options,ArrayList<FreeChooseOptionBean> visibleOptions, 
    		String defaultChoice, String layoutType, int columns) {
        this.options = options;
        this.visibleOptions =visibleOptions;
        this.context = context;
        this.defaultChoice = defaultChoice;
        this.layoutType = layoutType;
        this.columns = columns;
    }

    @Override
    public int getCount() {
         // The row count comes from visibleOptions, but getView reads options at the same
         // position (or two options per row in the paired layout). Both lists must line up index for index.
         if(options.size()%2==0 && layoutType.equals("3")){
             return visibleOptions.size()/2;
         }
         return visibleOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// Two options per view are used only when options has an even size and layoutType is "3";
    	// layoutType must be non-null. The pair is at 2 * position and 2 * position + 1, so position must
    	// stay below options.size() / 2.
    	if(options.size()%2==0 && layoutType.equals("3")){
    		return new QuestionItemView(context, options.get(position*2),options.get(position*2+1),defaultChoice,columns);
    	}
        // Every other case shows the single option at this position.
        return new QuestionItemView(context, options.get(position),defaultChoice);
    }
}
