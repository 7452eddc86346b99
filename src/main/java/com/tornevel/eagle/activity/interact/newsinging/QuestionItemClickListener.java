/*
 * Handles a tap on a list option. Taps on picture questions, and taps after the question is
 * answered, are ignored. The first valid tap records its position in answeredIndex, marks the
 * question answered, empties both option lists and reloads the question; any exception from
 * loadQuestion is only logged.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;
import android.widget.AdapterView;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {

    private final NewQuestionsActivity activity;

    QuestionItemClickListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击的不是图片题
        if (!activity.isAnswered && !activity.isPictureQuiz) {
            activity.optionsList.clear();
            activity.optionsCopy.clear();
            activity.isAnswered = true;
            activity.answeredIndex = position;
            try {
                activity.loadQuestion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
