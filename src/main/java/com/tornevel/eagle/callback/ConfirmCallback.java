package com.tornevel.eagle.callback;

/**
 * The interface Confirm callback.
 */
public interface ConfirmCallback {

    /**
     * On confirm.
     */
    void onConfirm();
}
