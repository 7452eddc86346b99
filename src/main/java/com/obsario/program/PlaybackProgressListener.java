/*
 * Drives the TingjianlaActivity playback UI from the ticks, per-second calls and reports of the
 * inherited TickCounter. onTick stores the step and, while detection runs and a program is
 * current, updates the question and moves the progress bar, animating large jumps with a
 * SeekAnimation. onSecond watches the detector's watermark and, depending on how long it has been
 * absent, extends the deadline, resets to the last value or also cancels the countdown. The three
 * long and int fields carry state between onSecond calls.
 */
package com.obsario.program;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.ellenia.syncnow.AwmSyncDetector;
import com.obsario.module.tjl.activity.TingjianlaActivity;
import com.obsario.module.tjl.db.model.Program;

public class PlaybackProgressListener extends TickCounter {
    final TingjianlaActivity activity;
    /**
     * Time of the last snapshot taken in onSecond; 0 means no snapshot yet, which turns off the
     * elapsed-time test in onSecond.
     */
    private long lastChangeTime;
    /**
     * Inherited value captured at the last snapshot; a later differing value triggers
     * extendDeadline.
     */
    private int lastPosition;
    /**
     * Time the watermark was last seen; 0 until the first sighting, and while it is 0 absence is
     * ignored.
     */
    private long lastWatermarkTime;

    private PlaybackProgressListener(TingjianlaActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The listener argument is not stored; this delegates to the private constructor.
     */
    public PlaybackProgressListener(TingjianlaActivity activity, ShowViewClickListener listener) {
        this(activity);
    }

    @Override
    protected void onTick(int position, int total) {
        Program program = TingjianlaActivity.getCurrentProgram(activity);

        // The step is stored on every tick, even when detection is off or no program is current.
        TingjianlaActivity.setCurrentStep(activity, position);

        if (activity.detecting && program != null) {
            TingjianlaActivity.showCenterTextFor(activity, total);

            TingjianlaActivity.refreshQuestionFor(activity, position, total, false);

            // A non-null loader means a seek animation is still running, so neither a new
            // animation nor a direct set happens until SeekAnimation.onEnd clears it. Example: old
            // 200, new 450 gives a gap of 250, so it animates; old 200, new 260 sets 260 directly.
            if (TingjianlaActivity.getDataLoader(activity) == null) {
                int oldPosition = TingjianlaActivity.getProgressBar(activity).getProgress();

                // 当超过一定时间才显示动画
                if (Math.abs(position - oldPosition) > 100) {
                    TingjianlaActivity.setDataLoader(activity,
                            new SeekAnimation(this, activity.handler2, oldPosition, position) //
                                    .setDuration(500L).setInterpolator(new AccelerateDecelerateInterpolator()));
                    // Started right after being stored, so the null check above blocks overlapping
                    // animations.
                    TingjianlaActivity.getDataLoader(activity).start();
                } else {
                    TingjianlaActivity.getProgressBar(activity).setProgress(position);
                }
            }
        }
    }

    @Override
    protected void onSecond(long now) {
        AwmSyncDetector detector = activity.detector;
        if (activity.detecting && detector != null) {
            // On the first sighting lastWatermarkTime is 0, so interval equals now and is normally
            // far above 30000.
            long interval = now - lastWatermarkTime;

            if (detector.getWatermarkPresence()) {
                lastWatermarkTime = now;

                // After a gap of 30000 or more, or on the first sighting, a new snapshot is taken
                // without extending.
                if (interval >= 30000L) {
                    lastPosition = getValue();
                    lastChangeTime = now;
                } else {
                    // Extends when the value has moved since the snapshot, or when more than 5000
                    // has passed since a snapshot. Example: snapshot at 10000, now 16000 with an
                    // unchanged value extends.
                    if (getValue() != lastPosition || (lastChangeTime != 0 && now - lastChangeTime > 5000)) {
                        extendDeadline();
                    }
                }
            } else {
                // Absence only counts once a watermark has been seen. Example: last seen at 10000,
                // now 15000 (interval 5000) only resets; now 19000 (interval 9000) resets and
                // cancels the countdown; under 4000 nothing happens.
                if (lastWatermarkTime > 0) {
                    if (interval >= 8000L) {
                        resetToLast();

                        TingjianlaActivity.cancelCountdown(activity);
                    } else if (interval >= 4000L) {
                        resetToLast();
                    }
                }
            }
        }
    }

    @Override
    protected void onReport(int position, int total) {
        TingjianlaActivity.updateQuestionFor(activity, TingjianlaActivity.getCurrentProgram(activity), position, total);
    }
}
