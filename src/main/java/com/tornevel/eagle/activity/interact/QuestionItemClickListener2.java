/*
 * Judges a tap on an option list row. This happens once per question, only for a logged-in user
 * and only while options are not locked. Row states are marked, and "true" or "false" is
 * submitted.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.AdapterView;

import com.tornevel.eagle.model.QuestionBean;

class QuestionItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {

	final QuestionsLoadCallback owner;

	QuestionItemClickListener2(QuestionsLoadCallback finishingActivity) {
		this.owner = finishingActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.activity.isLogined()) {
			if (!owner.activity.answered && !owner.activity.optionsLocked) {
				owner.activity.answered = true;
				owner.activity.selectedPosition = position;

				// Each pass sets state "1" on the row whose key equals the answer key, and sets
				// "0" on the tapped row only if it is not the correct one. For example, with key C
				// and rows A to D, a tap on B leaves B at "0" and C at "1", so the result is
				// false. Other rows keep their earlier state.
				for (int i = 0; i < owner.activity.optionList.size(); i++) {
					if (owner.activity.question.answerKey
							.equals(((QuestionBean) owner.activity.optionList
									.get(i)).questionOptionKey)) {
						((QuestionBean) owner.activity.optionList.get(i)).state = "1";
					} else if (i == owner.activity.selectedPosition) {
						((QuestionBean) owner.activity.optionList.get(i)).state = "0";
					}
					// The result is read from the tapped row after this same pass has set its
					// state.
					if (i == owner.activity.selectedPosition) {
						if (((QuestionBean) owner.activity.optionList.get(i)).state
								.equals("1")) {
							owner.activity.answerResult = "true";
						} else {
							owner.activity.answerResult = "false";
						}
					}
				}
				owner.activity.submitAnswer(owner.activity.answerResult);
			}
		}
	}
}
