/*
 * Closes the given WebViewActivity when run, unless it is already finishing, so running it after
 * another close path does not call finish a second time.
 */
package com.obsario.program;

import com.obsario.module.tjl.activity.WebViewActivity;

public class FinishActivityRunnable implements Runnable {
    final WebViewActivity activity;

    public FinishActivityRunnable(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
