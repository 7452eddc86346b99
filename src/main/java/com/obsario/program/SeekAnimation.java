/*
 * Animates the activity's progress bar from one value to another on a handler-driven
 * InterpolatedTimer. It is stored as the activity's data loader while it runs, and its onEnd
 * clears that slot so PlaybackProgressListener can start the next seek.
 */
package com.obsario.program;

import android.os.Handler;

import com.obsario.module.tjl.activity.TingjianlaActivity;

class SeekAnimation extends InterpolatedTimer {
    final int from;
    final PlaybackProgressListener listener;
    final int to;

    SeekAnimation(PlaybackProgressListener listener, Handler handler, int from, int to) {
        super(handler);

        this.listener = listener;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onEnd() {
        // Clearing the slot first reopens the null check in PlaybackProgressListener.onTick, and
        // direct progress updates resume.
        TingjianlaActivity.setDataLoader(listener.activity, (InterpolatedTimer) null);

        // Ends exactly at to, because onUpdate truncates its int cast and could stop short.
        TingjianlaActivity.getProgressBar(listener.activity).setProgress(to);
    }

    @Override
    public void onUpdate(float progress, float interpolatedProgress) {
        // Linear mix of from and to by the interpolated fraction. Example: from 200, to 450 at 0.5
        // gives 325, and at 0.333 gives 283.25, truncated to 283.
        int thisProgress = (int) (this.from + (to - from) * interpolatedProgress);

        TingjianlaActivity.getProgressBar(listener.activity).setProgress(thisProgress);
    }
}
