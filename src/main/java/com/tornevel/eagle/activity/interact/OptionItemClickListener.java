/*
 * List item listener for non-picture questions: the first tap while neither answered nor finished
 * records the tapped position and reloads the question, so EveryQuestionsCallback2 marks the
 * options.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class OptionItemClickListener implements OnItemClickListener{
	final EveryQuestionsCallback2 outer;

	OptionItemClickListener(EveryQuestionsCallback2 everyQuestionsCallback2){
		this.outer=everyQuestionsCallback2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!outer.outer.answered && !outer.outer.finished) {
			// Both lists are emptied first because the reload appends the options to them again.
			outer.outer.qulist.clear();
			outer.outer.answerlist.clear();
			outer.outer.answered = true;
			outer.outer.selected = position;
			outer.outer.loadQuestion();
		}
	}

}
