/*
 * Background task that starts the detector off the main thread and reports failure.
 * runInBackground returns null when the start succeeds. If the start throws, it stops the detector
 * and returns a TaskResult wrapping the exception. postResult casts its value to Void and passes
 * it to onSuccess, which only dismisses the progress launcher. showResultDialog also dismisses
 * progress, then shows an alert whose button uses FinishOnClickListener.
 */
package com.obsario.program;

import android.app.AlertDialog;

class ErrorAlertTask extends AsyncLoadTask {
    final DetectorActivity detectorActivity;
    final ProgressTaskLauncher progressTask;

    ErrorAlertTask(DetectorActivity activity, ProgressTaskLauncher taskLauncher) {
        detectorActivity = activity;
        progressTask = taskLauncher;
    }

    protected TaskResult runInBackground(Void... params) {
        TaskResult result = null;
        try {
            detectorActivity.startDetectorIfPermitted();
        } catch (Exception e) {
            e.printStackTrace();
            // The detector is stopped after a failed start, so it is off before the error is
            // returned.
            detectorActivity.stopDetector();
            result = new TaskResult(e);
        }
        return result;
    }

    @Override
    protected void showResultDialog(TaskResult taskResult) {
        progressTask.dismiss();
        new AlertDialog.Builder(detectorActivity.getContext())
                .setTitle("")
                .setMessage(ResourceIds.string.getString(taskContext, ""))
                .setNegativeButton(ResourceIds.string.getString(detectorActivity.getContext(), ""),
                        new FinishOnClickListener(this)).show();
    }

    @Override
    protected void postResult(Object result) {
        onSuccess((Void) result);
    }

    protected void onSuccess(Void result) {
        progressTask.dismiss();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The raw Object[] entry point casts its arguments to Void[] and forwards them.
        return runInBackground((Void[]) params);
    }

    @Override
    protected void onCancelled() {
        // Cancellation also dismisses the progress display, so it is not left showing.
        progressTask.dismiss();
    }
}
