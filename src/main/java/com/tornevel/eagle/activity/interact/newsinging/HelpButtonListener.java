/*
 * Calls useHelpCard only when the "shiyongle" flag reads false and countText is not exactly "0";
 * otherwise the click does nothing.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;

class HelpButtonListener implements View.OnClickListener {
    final Rock owner;

    HelpButtonListener(Rock outer) {
        this.owner = outer;
    }

    @Override
    public void onClick(View v) {
        if (!PreferenceUtil.getBoolean2("shiyongle")) {
            // This is a plain string comparison, so only the exact text "0" blocks the call.
            if (!this.owner.countText.getText().toString().equals("0")) {
                this.owner.useHelpCard();
            }
        }
    }
}
