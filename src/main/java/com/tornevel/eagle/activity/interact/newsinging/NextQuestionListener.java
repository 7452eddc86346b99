/*
 * Ends a round of NewSingingEveryActivity: it cancels both dialogs, reports a control event,
 * resets "idcar", and replaces this screen with the next one, carrying the round's score as
 * "jifen".
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.activity.home.shop.StarShopActivity;

/**
 * "next" opens a fresh NewSingingEveryActivity. Any other action opens StarShopActivity with
 * "showBackBtn" set to false.
 */
class NextQuestionListener implements View.OnClickListener {
    final NewSingingEveryActivity activity;
    private final String action;

    NextQuestionListener(NewSingingEveryActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Both dialogs are cancelled before finish(), so neither outlives the activity window.
        activity.resultDialog.cancel();
        activity.loadingDialog.cancel();
        Intent exitIntent = new Intent();
        exitIntent.putExtra("jifen", activity.score);
        // The report is sent on every tap, before the action is examined.
        LogUtils.reportControl(activity, "klj271xsdd3gtg-01store");
        // Only the exact string "next" restarts the round; any other value, including another
        // case, leads to the store.
        if (action.equals("next")) {
            exitIntent.setClass(activity, NewSingingEveryActivity.class);
            // "idcar" is reset to 0 on both paths before the next screen starts.
            PreferenceUtil.putInt("idcar", 0);
        } else {
            PreferenceUtil.putInt("idcar", 0);
            exitIntent.putExtra("showBackBtn", false);
            exitIntent.setClass(activity, StarShopActivity.class);
        }
        activity.startActivity(exitIntent);
        // finish follows startActivity, so this screen leaves the back stack and back from the
        // next screen skips it.
        activity.finish();
    }
}
