/*
 * Stores 1 under "shifoutijiao" and finishes the activity. InteractItemClickListener sees that 1
 * and resubmits, and ResultUploadCallback resets it to 0 on success.
 */
package com.tornevel.eagle.activity.interact;

import android.content.DialogInterface;

import com.tornevel.eagle.common.Prefs;

/**
 * 标记结果未提交并退出
 */
class FreeQuestionsSubmitListener implements DialogInterface.OnClickListener {
    final FreeQuestionsActivity activity;

    FreeQuestionsSubmitListener(FreeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Prefs.putInt("shifoutijiao", 1);
        activity.finish();
    }
}
