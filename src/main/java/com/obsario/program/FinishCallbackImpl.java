/*
 * Same behaviour as FinishCallback: onFinished reloads the activity config, while shouldSkip ends
 * the activity with result 0 and always returns false.
 */
package com.obsario.program;

class FinishCallbackImpl implements SyncCallback {
    final DetectorActivity activityAArg;

    FinishCallbackImpl(DetectorActivity activityArg) {
        activityAArg = activityArg;
    }

    @Override
    public void onFinished() {
        activityAArg.reloadConfig();
    }

    @Override
    public boolean shouldSkip(String text) {
        activityAArg.setResult(0);
        activityAArg.finish();
        return false;
    }
}
