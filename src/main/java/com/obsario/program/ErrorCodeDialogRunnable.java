/*
 * Runnable that shows an alert built on the application context, with a fixed message followed by
 * the numeric error code; its only button finishes the activity through FinishDialogListener.
 */
package com.obsario.program;

import android.app.AlertDialog;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class ErrorCodeDialogRunnable implements Runnable {
    final TingjianlaActivity tingjianlaActivity;
    final int errorCode;

    public ErrorCodeDialogRunnable(TingjianlaActivity tingjianlaActivity, int errorCode) {
        this.tingjianlaActivity = tingjianlaActivity;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        AlertDialog deniedDialog = new AlertDialog.Builder(tingjianlaActivity.getApplication())
                .setTitle("")
                .setMessage(
                        "\u9ea6\u514b\u98ce\u88ab\u7981\u7528\u6216\u5df2\u88ab\u5176\u4ed6\u7a0b\u5e8f\u5360\u7528\uff0c\u8bf7\u9000\u51fa\u7a0b\u5e8f\u786e\u8ba4\u5f00\u542f\u6743\u9650\u540e\u91cd\u65b0\u8fdb\u5165\u3002\n\n\n\u9519\u8bef\u4ee3\u7801: " + errorCode)
                .setNegativeButton(ResourceIds.string.getString(tingjianlaActivity.getContext(), ""), new FinishDialogListener(this)).create();
        // The window type is set between create() and show(), so it is in place when the window is
        // added.
        deniedDialog.getWindow().setType(2003);
        deniedDialog.show();
    }
}
