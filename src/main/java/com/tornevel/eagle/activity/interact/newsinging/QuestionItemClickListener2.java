/*
 * Item click handler for the question list. It acts only while no answer has been taken and the
 * question is not an image-choice one. It records the tapped position in selectedIndex and sets
 * isReplay so further taps are ignored. It then clears both option lists and reloads through
 * loadQuestion, printing any exception thrown.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;
import android.widget.AdapterView;

class QuestionItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {

	final NewQuestionsActivityOther activity;
	
	QuestionItemClickListener2(NewQuestionsActivityOther newquestionsactivityother)
    {
        super();
        activity = newquestionsactivityother;
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		if (!activity.isReplay&&!activity.isImageChoiceQuestion) {
			activity.chooseOptions.clear();
			activity.originalOptions.clear();
			activity.isReplay = true;
			activity.selectedIndex = position;
			try {
				activity.loadQuestion();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
