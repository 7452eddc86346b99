/*
 * Ends every task in one of two hooks: onPostExecute sends a TaskResult carrying an error to
 * showResultDialog and anything else to postResult. finished becomes true on completion or on
 * cancel.
 */
package com.obsario.program;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Background task of the module: doInBackground returns null or a {@link TaskResult}; an error goes to
 * {@link #showResultDialog}, a value to {@link #postResult}.
 */
public abstract class AsyncLoadTask extends AsyncTask {
	protected Context taskContext;
	/**
	 * volatile, so other threads polling isFinished see the change.
	 */
	private volatile boolean finished;

	public void setContext(Context context) {
		this.taskContext = context;
	}

	public boolean isFinished() {
		return finished;
	}

	public AsyncLoadTask start(Context context, Object... params) {
		setContext(context);
		// The context is set before execute, so the task's callbacks already see it; returning
		// this allows chaining.
		execute(params);
		return this;
	}

	void publishProgress(int total, int done) {
		// Sends total and done together as one progress update.
		publishProgress(new Object[] { total, done });
	}

	@Override
	protected void onPostExecute(Object result) {
		finished = true;
		// doInBackground must return null or a TaskResult; anything else fails this cast.
		TaskResult taskResult = (TaskResult) result;
		if (taskResult != null && taskResult.getError() != null) {
			showResultDialog(taskResult);
		} else {
			// A null result still reaches postResult, as null.
			postResult(taskResult != null ? taskResult.getValue() : null);
		}
	}

	@Override
	protected void onCancelled() {
		finished = true;
	}

	protected abstract void showResultDialog(TaskResult result);

	protected abstract void postResult(Object result);
}
