/*
 * Forwards each onResult call to the SyncController's resultHandler, read at call time, and
 * ignores onMessage notifications entirely.
 */
package com.obsario;

class CallbackAdapter implements ResultCallback {
    final SyncController target;

    CallbackAdapter(SyncController controller) {
        target = controller;
    }

    @Override
    public void onResult(int code, String message) {
        target.resultHandler.onResult(code, message);
    }

    @Override
    public void onMessage(String message) {}
}
