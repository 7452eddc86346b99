/*
 * Handles a tap on an entry in the options list by recording its position and reloading the
 * question.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;
import android.widget.AdapterView;

/** Item listener for options list in question screen. */
class QuestionItemClickListener3 implements AdapterView.OnItemClickListener {
    final NewhudongQuestionsActivity activity;

    QuestionItemClickListener3(NewhudongQuestionsActivity newhudongQuestionsActivity) {
        activity = newhudongQuestionsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (activity.hasLastAnswer) {
            return;
        }
        // A picture question ignores list taps and does not mark an answer.
        if(activity.isPictureQuestion){
            return;
        }
        // Both option lists are emptied before loadQuestion runs. Any exception that loadQuestion
        // throws is only logged.
        activity.leftOptions.clear();
        activity.leftOptionsCopy.clear();
        activity.hasLastAnswer = true;
        activity.selectedIndex = position;
        try {
            activity.loadQuestion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
