/*
 * Picks the result dialog for any message, whatever its code. A wrong answer shows the failure
 * dialog. A right answer shows the success dialog with action "next", or with "over" when
 * levelIndex is 9.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Handler;
import android.os.Message;

class ChallengeResultHandler extends Handler {
    final NewSingingEveryActivity activity;

    ChallengeResultHandler(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!activity.answerCorrect) {
            activity.showResultDialog(true, "挑战失败！", "");
        } else if (activity.levelIndex != 9) {
            activity.showResultDialog(false, "挑战成功！", "next");
        } else {
            activity.showResultDialog(false, "挑战成功！", "over");
        }
    }
}
