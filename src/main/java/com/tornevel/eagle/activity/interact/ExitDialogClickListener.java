/*
 * Handles the follow-up activity's exit dialog, and only the positive button acts. With a
 * non-empty questionIds the answers are submitted; with an empty one the activity simply finishes.
 * Other buttons do nothing.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final QuestionsActivityNext activity;

    ExitDialogClickListener(QuestionsActivityNext activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (!this.activity.questionIds.equals("")) {
                    // Set before submitAnswers so NextSubmitResultCallback shows its toast and
                    // finishes once the submission succeeds.
                    this.activity.unusedFlag = true;
                    this.activity.submitAnswers();
                } else {
                    this.activity.finish();
                    break;
                }
                break;
            default:
                break;
        }
    }
}
