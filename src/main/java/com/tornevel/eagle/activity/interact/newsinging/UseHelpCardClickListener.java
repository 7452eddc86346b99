/*
 * Requests a help card only when "shiyongle" is not set and countView does not read "0". While
 * that flag stays set, taps do nothing.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class UseHelpCardClickListener implements View.OnClickListener {
    final NewSingingEveryActivity activity;

    UseHelpCardClickListener(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PreferenceUtil.getBoolean("shiyongle")
                && !activity.countView.getText().toString().equals("0")) {
            activity.requestUseHelpCard();
        }
    }
}
