/*
 * Holds a TingjianlaActivity and, when run, passes it to TingjianlaActivity.resetToIdle, so the
 * reset can be handed to anything that accepts a Runnable.
 */
package com.obsario.program;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class ActivityRunnable implements Runnable {

    final TingjianlaActivity activity;

    public ActivityRunnable(TingjianlaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TingjianlaActivity.resetToIdle(activity);
    }
}
