/*
 * Runnable carrying a text view and a string; running it sets the string as the view's text, so it
 * can be posted to the thread that owns the view.
 */
package com.obsario.program;

import android.widget.TextView;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class SetTextRunnable implements Runnable {

    final TingjianlaActivity tingjianlaActivity;
    final TextView statusView;
    final String statusText;

    public SetTextRunnable(TingjianlaActivity tingjianlaActivity, TextView statusView, String statusText) {
        this.tingjianlaActivity = tingjianlaActivity;
        this.statusView = statusView;
        this.statusText = statusText;
    }

    @Override
    public void run() {
        statusView.setText(statusText);
    }
}
