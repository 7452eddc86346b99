/*
 * Callback for taps on a kid in the candidate or the chosen list.
 */
package com.tornevel.eagle.activity.schedule.adapter;

public interface KidSelectListener {

	public void onKidSelected(String id);
	
	public void onKidDeselected(String id);
}
