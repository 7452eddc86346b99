/*
 * Reports a share control event and opens NewSingSnsActivity for a result, with request code 0 and
 * "level" set to "3". SnsCardCallback reads that value to store a credit-card count instead of a
 * help-card count.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class ShareForCardClickListener implements View.OnClickListener {
    final NewSingingEveryActivity activity;

    ShareForCardClickListener(NewSingingEveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControl(activity, "klj271xsdd3gtg-02share");
        Intent shareIntent = new Intent();
        shareIntent.putExtra("level", "3");
        shareIntent.setClass(activity, NewSingSnsActivity.class);
        activity.startActivityForResult(shareIntent, 0);
    }
}
