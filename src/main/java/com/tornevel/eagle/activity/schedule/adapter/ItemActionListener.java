/*
 * Callback pair reporting a string value being selected or removed.
 */
package com.tornevel.eagle.activity.schedule.adapter;

public interface ItemActionListener {

	public void onItemSelected(String value);

	public void onItemRemoved(String value);
}
