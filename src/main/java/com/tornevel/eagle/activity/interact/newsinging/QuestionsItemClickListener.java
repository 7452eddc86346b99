/*
 * Answer-list item click that does nothing while clickLocked or loading is set. Otherwise it
 * clears answerList and selectedList, locks clicks, records the tapped position as selectedIndex
 * and calls startQuiz.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;
import android.widget.AdapterView;

class QuestionsItemClickListener implements AdapterView.OnItemClickListener {

    final NewQuestionsActivity activity;

    QuestionsItemClickListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (!activity.clickLocked) {
            if (!activity.loading) {
                activity.answerList.clear();
                activity.selectedList.clear();
                // The lock is set before startQuiz, so repeated taps are dropped. Any exception
                // from startQuiz is caught and ignored, and the lock stays set.
                activity.clickLocked = true;
                activity.selectedIndex = position;
                try {
                    activity.startQuiz();
                } catch (Exception e) {

                }
            }
        }
    }
}
