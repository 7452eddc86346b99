/*
 * Runs only when neither restoring nor submitting is set. It clears both option lists, records the
 * tapped position and reloads the questions. Any exception from loadQuestions is swallowed.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class QuestionItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final QuestionsActivity activity;
	QuestionItemClickListener(QuestionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
		if (!activity.restoring && !activity.submitting) {
			activity.optionsList.clear();
			activity.optionsCopy.clear();
			// Setting restoring before loading blocks further item taps and option taps until it
			// is cleared.
			activity.restoring = true;
			activity.currentOptionIndex = position;
			try {
				activity.loadQuestions();
			} catch (Exception e) {
			}
		}
	}
}
