/*
 * Runs one tick of the verification-code countdown on the fragment's request button, reposting the
 * fragment's countdown runnable one second later while any count remains.
 */
package com.tornevel.eagle.fragment.home;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.LogUtils;

class CountdownTask implements Runnable {

    final BindPhoneNumberFragment fragment;

    CountdownTask(BindPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LogUtils.logError(BindPhoneNumberFragment.TAG, "run()");
        if (fragment.countdown > 0) {
            fragment.handler.postDelayed(fragment.countdownRunnable, 1000);
            fragment.requestCodeView.setText((fragment.countdown) + fragment.getString(R.string.second));
        } else {
            fragment.resetRequestButton();
        }
        // The count drops after it is displayed. Starting at 3, the button shows 3, 2 and 1, then
        // resets on the tick where the count is 0, leaving -1.
        fragment.countdown--;
    }

}
