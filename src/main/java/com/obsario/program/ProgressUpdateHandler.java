/*
 * Handler that refreshes a PercentProgressDialog's percent text from its progress bar whenever any
 * message arrives. The message content is ignored, so any post simply triggers a redraw of the
 * label.
 */
package com.obsario.program;

import android.os.Handler;
import android.os.Message;

class ProgressUpdateHandler extends Handler {
    final PercentProgressDialog holder;

    ProgressUpdateHandler(PercentProgressDialog dialogHolder) {
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // this must be created on a thread with a Looper, normally the UI thread that owns the
        // views.
        super();
        this.holder = dialogHolder;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        int progress = holder.views.progressBar.getProgress();
        int max = holder.views.progressBar.getMax();
        // With no state set the text is cleared; otherwise state formats the current progress
        // against max.
        if (holder.state != null) {
            holder.views.percentText.setText(holder.state.format(progress, max));
        } else {
            holder.views.percentText.setText("");
        }
    }
}
