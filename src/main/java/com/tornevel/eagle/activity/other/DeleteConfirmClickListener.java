/*
 * Handles the delete button by asking for confirmation in an alert dialog first. Its positive
 * button goes to DeleteConfirmPositiveListener, which calls the menu activity's deletePlan. Its
 * negative button only cancels the dialog.
 */
package com.tornevel.eagle.activity.other;

import android.app.AlertDialog;
import android.view.View;

import com.tornevel.eagle.R;

/**
 * 删除按钮点击事件
 */
class DeleteConfirmClickListener implements View.OnClickListener {
    final AchievementMenuActivity activity;

    DeleteConfirmClickListener(AchievementMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The title and message come from string resources. Both button listeners receive this
        // object so they can reach the activity through it.
        builder.setTitle(activity.getResources().getString(R.string.activity_delete_title))
                .setMessage(activity.getResources().getString(R.string.activity_delete_tip))
                .setPositiveButton(R.string.sure, new DeleteConfirmPositiveListener(this))
                .setNegativeButton(R.string.cancel, new DeleteCancelListener(this)).create().show();

    }
}
