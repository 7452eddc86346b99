/*
 * List item handler for the question screen. On the first accepted tap, and only outside
 * type-three mode, it clears the chosen and copied options and records the tapped position as the
 * current option before reloading questions.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;
import android.widget.AdapterView;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final QuestionsActivityNext activity;

    ChoiceItemClickListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int p, long id) {
        // Later taps are ignored because initialized is set true below and nothing in this handler
        // resets it.
        if (activity.initialized || activity.typeThreeMode) {
            return;
        }

        activity.chooseOptions.clear();
        activity.optionsCopy.clear();
        activity.initialized = true;
        activity.currentOptionIndex = p;
        try {
            // Exceptions from loading are only printed, so a failed load still leaves initialized
            // set.
            activity.loadQuestions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
