/*
 * Under the activity's state lock, it moves state 17 to 18, hides the countdown view and shows the
 * current program; every other state is left as it is.
 */
package com.obsario.program;

import android.view.View;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class StateResetRunnable implements Runnable {
	final TingjianlaActivity activity;

	public StateResetRunnable(TingjianlaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Holding the lock makes the check and the change one step, so two runs cannot both act on
		// state 17.
		synchronized (TingjianlaActivity.getStateLock(activity)) {
            if (TingjianlaActivity.getState(activity) == 17) {
                TingjianlaActivity.setState(activity, 18);
                TingjianlaActivity.getCountDownView(activity).setVisibility(View.INVISIBLE);
                TingjianlaActivity.showProgramFor(activity, TingjianlaActivity.getCurrentProgram(activity));
			}
            return;
		}
	}
}
