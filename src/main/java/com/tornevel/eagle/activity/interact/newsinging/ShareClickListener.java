/*
 * Reports the share tap, then opens NewSingSnsActivity with level "2" through
 * startActivityForResult with request code 0, so its result returns to the activity. Unlike the
 * other result-dialog buttons, it leaves the dialog open.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.util.LogUtils;

class ShareClickListener implements View.OnClickListener {

    private final ResultDialogHandler parentHandler;

    ShareClickListener(ResultDialogHandler handler) {
        this.parentHandler = handler;
    }

    @Override
    public void onClick(View v) {
        LogUtils.reportControl(parentHandler.activity, "klj271xsdd2gtg-02share");
        Intent intent = new Intent();
        intent.putExtra("level", "2");
        intent.setClass(parentHandler.activity, NewSingSnsActivity.class);
        parentHandler.activity.startActivityForResult(intent, 0);
    }

}
