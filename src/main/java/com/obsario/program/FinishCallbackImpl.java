package com.obsario.program;

class FinishCallbackImpl implements SyncCallback {
    final DetectorActivity activityAArg;

    FinishCallbackImpl(DetectorActivity activityArg) {
        activityAArg = activityArg;
    }

    @Override
    public void onFinished() {
        DetectorActivity.access$1100(activityAArg);
    }

    @Override
    public boolean shouldSkip(String text) {
        activityAArg.setResult(0);
        activityAArg.finish();
        return false;
    }
}
