/*
 * Countdown started by AdLoadTask. Each tick copies the remaining milliseconds to the activity's
 * countdown view. At the finish it zeroes the view and, if a countdown callback is set, passes it
 * a resource string.
 */
package com.obsario.program;

import android.os.CountDownTimer;

import com.obsario.module.tjl.activity.TingjianlaActivity;

class ResultCountdownTimer extends CountDownTimer {
    final AdLoadTask task;

    ResultCountdownTimer(AdLoadTask task, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task = task;
    }

    @Override
    public void onFinish() {
        TingjianlaActivity.getCountDownView(task.activity).setCurrentMillis(0);
        ChoiceCallback cb = TingjianlaActivity.getCountdownTask(task.activity);
        if (cb != null) {
            cb.onResult(task.activity.getString(ResourceIds.string.resolve(task.activity.getActivity(), "")));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The int cast fits because AdLoadTask supplies the length as an int.
        TingjianlaActivity.getCountDownView(task.activity).setCurrentMillis((int) millisUntilFinished);
    }
}
