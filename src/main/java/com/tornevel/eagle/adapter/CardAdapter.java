/*
 * Supplies one CardView per CardBean from a list held by reference, not copied, so changes the
 * caller makes to it show once the adapter is refreshed; rows reuse views the list passes back.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.CardBean;
import com.tornevel.eagle.view.CardView;

import java.util.ArrayList;

public class CardAdapter extends BaseAdapter {
	private ArrayList<CardBean> cards;
	private Context context;

	public CardAdapter(Context context, ArrayList<CardBean> c) {
		this.cards = c;
		this.context = context;
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int arg0) {
		return cards.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		CardBean bean = cards.get(arg0);
		CardView view;
		// A recycled view is cast straight to CardView, so the list this adapter feeds must only
		// hand back views created here.
		if(convertView == null){
			view = new CardView(context);
		}else{
			view = (CardView)convertView;
		}
		// setCard receives the whole list and the position along with the bean.
		view.setCard(bean, cards , arg0);
		return view;
	}

}
