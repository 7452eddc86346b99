/*
 * Binds interaction programs to rows with a title, a picture and an optional description. Rows are
 * recycled through a holder in the view tag. Each bind creates a FinalBitmap from the adapter's
 * context and displays the program picture with it; no loading or failure placeholder is
 * configured here.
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

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class InteractAdapter extends BaseAdapter {
	/**
	 * The initial empty list is replaced by the constructor's argument, which is kept by
	 * reference.
	 */
	private ArrayList<InteractBean> interacts = new ArrayList<InteractBean>();
	private LayoutInflater inflater;
	private Context context;
	
	public InteractAdapter(Context context,ArrayList<InteractBean> interacts) {
		inflater = LayoutInflater.from(context);
		this.interacts  = interacts;
		this.context = context;
	}
	@Override
	public int getCount() {
		return interacts.size();
	}

    @Override
    public Object getItem(int position) {
        return interacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
   

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InteractViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.interact_listitem, null);
            viewHolder = new InteractViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.Interactitem_title);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.Interactitem_text);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.Interactitem_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (InteractViewHolder) convertView.getTag();
        }

        InteractBean interact = interacts.get(position);
        Log.e("bean.biaoti", interact.programTitle);
        viewHolder.titleView.setText(interact.programTitle);
        FinalBitmap.create(context).display(viewHolder.imageView, interact.programPic);
        // A null or empty description hides the view with GONE. The else branch must restore
        // VISIBLE, because a recycled row may have been hidden.
        if(TextUtils.isEmpty(interact.programDesc)){
        	viewHolder.descView.setVisibility(View.GONE);
        }else{
        	viewHolder.descView.setText(interact.programDesc);
        	viewHolder.descView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    
    /**
     * Holds the three child views found once per inflated row, so later binds skip findViewById.
     */
    private class InteractViewHolder {
        TextView titleView, descView;
        ImageView imageView;
    }
 

}
