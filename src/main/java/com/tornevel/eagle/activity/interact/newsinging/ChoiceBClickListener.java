/*
 * Handles a tap on the second answer button. Only the first tap on a question counts: it is
 * checked against answerKey, a right or wrong mark appears on the second option, and the challenge
 * ends as won or lost.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.zxing.view.VibratorHelper;

/** Click listener for choice B button in question screen. */
class ChoiceBClickListener implements View.OnClickListener {
    final NewhudongQuestionsActivity activity;

    ChoiceBClickListener(NewhudongQuestionsActivity newhudongQuestionsActivity) {
        activity = newhudongQuestionsActivity;
    }

    @Override
    public void onClick(View v) {
        // hasLastAnswer is shared with the other answer listeners, so once any option has been
        // answered, further taps do nothing.
        if (activity.hasLastAnswer) {
            return;
        }
        activity.hasLastAnswer = true;
        if(activity.answerKey.equals("B")){
            activity.view2RightMark.setVisibility(View.VISIBLE);
            activity.winChallenge();
        }else{
            // A wrong answer also vibrates the device for 100 ms before the challenge is lost.
            activity.view2ErrorMark.setVisibility(View.VISIBLE);
            VibratorHelper.vibrate(activity,100L);
            activity.loseChallenge();
        }
    }
}
