/*
 * Sends a help-card request only while the shiyongle preference is false and the visible count
 * label is not exactly "0". Any other label text, even an empty one, lets the request through.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

/**
 * 帮助卡点击监听：尚未使用且剩余数量不为0时使用帮助卡
 */
class HelpCardClickListener implements View.OnClickListener {

    private final NewQuestionsActivity activity;

    HelpCardClickListener(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PreferenceUtil.getBoolean2("shiyongle")) {
            if (!activity.helpCountText.getText().toString().equals("0")) {
                activity.requestHelpCard();
            }
        }
    }
}
