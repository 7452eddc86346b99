/*
 * Parses a reward amount from the server reply. When it is non-zero, it shows a message built from
 * the learning_reward_tip string with the amount filled in; a zero reward shows nothing.
 */
package com.tornevel.englishlearning;

import com.tornevel.base.callback.LogCallback;
import com.tornevel.englishlearning.parser.LearnListParser;

class RewardResponseHandler extends LogCallback {

    final EnglishLearningDetailActivity detailActivity;

    RewardResponseHandler(EnglishLearningDetailActivity ds) {

        detailActivity = ds;
    }

    @Override
    public void onSuccess(String result) {
        LearnListParser parser = new LearnListParser();
        int reward = parser.parseReward(result);

        if (reward != 0) {
            //	弹层显示获得奖励提示
            detailActivity.showMessage(String.format(detailActivity.getResources().getString(detailActivity.resourceHelper.getStringId("learning_reward_tip")), reward));
        }
    }
}
