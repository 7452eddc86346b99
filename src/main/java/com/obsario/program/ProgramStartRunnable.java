/*
 * Holds an activity and a program so the call to TingjianlaActivity.showProgramFor can be handed
 * to another thread's queue and run later.
 */
package com.obsario.program;

import com.obsario.module.tjl.activity.TingjianlaActivity;
import com.obsario.module.tjl.db.model.Program;

/**
 * Shows the program on the quiz screen (on the main thread).
 */
public class ProgramStartRunnable implements Runnable {
	final TingjianlaActivity activity;
	final Program program;

	public ProgramStartRunnable(TingjianlaActivity activity, Program program) {
		this.activity = activity;
		this.program = program;
	}

	@Override
	public void run() {
		TingjianlaActivity.showProgramFor(activity, program);
	}
}
