package com.tornevel.eagle.activity.home.friend;

import com.tornevel.eagle.widget.InputDialog;

/**
 * Hands the input dialog's text straight to applyWithMessage, with no filtering here.
 */
class PersonHomeResultListener implements InputDialog.InputCallback {
    // 外部类成员
    final PersonHomeActivity activity;

    PersonHomeResultListener(final PersonHomeActivity activity) {
        // 外部类成员赋值
        this.activity = activity;
    }

    @Override
    public void onInput(String result) {
        activity.applyWithMessage(result);
    }
}
