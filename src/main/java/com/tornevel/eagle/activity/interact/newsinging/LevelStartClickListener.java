package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;

/** Click listener for the start button on the level screen. */
class LevelStartClickListener implements View.OnClickListener {
    final NewleveActivity activity;

    LevelStartClickListener(NewleveActivity newleveActivity) {
        activity = newleveActivity;
    }

    @Override
    public void onClick(View v) {
        // Only logged-in users start the first level; it resets the level1 and level3 flags to "0"
        // first and requests the first level's quiz.
        if (activity.levelIndex == 0) {
            LogUtils.reportControl(activity, "klj271xsdd1g-02start");
            if (AppUtils.checkLogin(activity)) {
                PreferenceUtil.putString("level3", "0");
                PreferenceUtil.putString("level1", "0");
                activity.requestLevelQuiz("1", "1",
                        "level1");
            }
        }
        // The second level draws its notes itself, with no quiz request.
        if (activity.levelIndex == 1) {
            LogUtils.reportControl(activity, "klj271xsdd2g-02start");
            Intent intent = new Intent();
            intent.putExtra("jifen", activity.score);
            intent.setClass(activity, Rock.class);
            activity.startActivity(intent);
            activity.finish();
        }
        if (activity.levelIndex == 2) {
            LogUtils.reportControl(activity, "klj271xsdd3g-02start");
            // A level3 flag of "1" skips the request and sends message 3 directly; "0", as set
            // when the first level starts, requests the quiz again.
            if(PreferenceUtil.getStringWithDefault("level3","0").equals("1")){
                activity.handler.sendEmptyMessage(3);
            }
            else{
                activity.requestLevelQuiz("3", "3",
                    "level3");
            }
        }
    }

}
