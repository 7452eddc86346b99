/*
 * Handles a tap on a class row: it marks that entry selected, redraws the list and saves the
 * choice through the activity with a one-based class number and the row's name.
 */
package com.tornevel.eagle.activity.home.school;

import android.view.View;
import android.widget.AdapterView;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
	final SelectClassActivity activity;

	ClassItemClickListener(SelectClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.classes.get(position).yesorno = true;
		activity.classAdapter.notifyDataSetChanged();
		// Position is zero-based, so the first row is saved as "1" and the fourth as "4".
		activity.saveClass(new StringBuilder(String.valueOf(position + 1)).toString(),
				activity.classes.get(position).name);
	}
}
