/*
 * Callback that receives the zero-based index of a tapped row.
 */
package com.tornevel.eagle.activity.schedule.adapter;

public interface ItemClickListener {

	public void onItemClick(int position);
}
