/*
 * Holds its own copy of the items and tells the list view to refresh whenever they are replaced or
 * added to.
 */
package com.obsario.program;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items; subclasses make the item views.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected final Context context;
	/**
	 * Later changes to the caller's list do not show here until resetData or appendData.
	 */
	private final List items = new ArrayList();

	public BaseListAdapter(Context context, List items) {
		this.context = context;
		if (items != null) {
			this.items.addAll(items);
		}
	}

	public void resetData(List items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	/**
	 * Unlike resetData, takes no null list.
	 */
	public void appendData(List items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public Object itemAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when items before it change.
		return position;
	}
}
