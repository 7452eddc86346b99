/*
 * On the first tap on a list item, and only when the question is not type 3, clears both option
 * lists, records the tapped position and reloads the question through the activity.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements android.widget.AdapterView.OnItemClickListener {
	final FreeNextQuestionsActivity activity;
	ItemSelectListener(FreeNextQuestionsActivity finishingActivity){
		this.activity= finishingActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!activity.answered && !activity.isType3) {
			activity.shownOptions.clear();
			activity.allOptions.clear();
			activity.answered = true;
			activity.currentOption = position;
			try {
				// Load errors are only logged, but answered stays true, so later taps are still
				// ignored.
				activity.loadQuestion();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
