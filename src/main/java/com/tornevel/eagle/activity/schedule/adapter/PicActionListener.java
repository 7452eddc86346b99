/*
 * Callback for picture cells: delete at a list position, or add.
 */
package com.tornevel.eagle.activity.schedule.adapter;

public interface PicActionListener {

	public void onDeleteClicked(int position);

	public void onAddClicked();
}
