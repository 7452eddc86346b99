/*
 * Sync callback for the detector activity: onFinished reloads its config, while shouldSkip ignores
 * the text, sets result code 0, finishes the activity and returns false.
 */
package com.obsario.program;

class FinishCallback implements SyncCallback {
    final DetectorActivity detectorActivity;

    FinishCallback(DetectorActivity activity) {
        detectorActivity = activity;
    }

    @Override
    public void onFinished() {
        detectorActivity.reloadConfig();
    }

    @Override
    public boolean shouldSkip(String text) {
        detectorActivity.setResult(0);
        detectorActivity.finish();
        return false;
    }
}
