/*
 * Records the chosen option of a free question. A tap counts only while the question is neither
 * answered nor passed; it then clears both option lists, stores the tapped position and redraws
 * the question.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选取选项触发事件
 */
class FreeQuestionsItemClickListener implements AdapterView.OnItemClickListener {

    final FreeQuestionsActivity activity;

    FreeQuestionsItemClickListener(FreeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int p, long arg3) {
        if (!activity.answered) {
            if (!activity.passed) {
                activity.options.clear();
                activity.allOptions.clear();
                activity.answered = true;
                activity.selectedIndex = p;
                try {
                    // An exception from showQuestion is swallowed, and answered stays true, so
                    // later taps are ignored.
                    activity.showQuestion();
                } catch (Exception e) {

                }
            }
        }
    }
}
