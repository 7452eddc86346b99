/*
 * Click handler for the first option button, installed by QuestionsLoadCallback for a question
 * with no restored answer; it judges the answer, shows the right or error icon on option 1 and
 * submits the result.
 */
package com.tornevel.eagle.activity.interact;

import android.view.View;

class ChooseOptionClickListener implements View.OnClickListener {

    final QuestionsLoadCallback owner;

    ChooseOptionClickListener(QuestionsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // isAnswered makes only the first click by a logged-in user count.
        if (owner.activity.isLogined() && owner.activity.isAnswered == false) {
            owner.activity.isAnswered = true;
            if (owner.activity.userAnswerKey.equals("A")) {
                owner.activity.isRightFlag = "true";
                owner.activity.option1RightIcon.setVisibility(View.VISIBLE);
            } else {
                owner.activity.isRightFlag = "false";
                owner.activity.option1ErrorIcon.setVisibility(View.VISIBLE);
            }
            owner.activity.submitAnswer(owner.activity.isRightFlag);
        }
    }

}
