/*
 * Drives a wheel's scroller one step per message. Each step advances the animation and scrolls the
 * wheel by the change in Y since the last step. It resends the same message until the scroller
 * finishes. On finish, message 0 ends scrolling, while any other message justifies the wheel.
 */
package com.tornevel.englishlearning;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {
    final WheelView wheelView;
    WheelScrollHandler(WheelView wv)
    {
        wheelView = wv;
    }
    @Override
    public void handleMessage(Message msg) {

        wheelView.scroller.computeScrollOffset();
        int currY = wheelView.scroller.getCurrY();
        // Previous minus current Y; for example, scrollY 120 and currY 100 gives a delta of 20.
        int delta = wheelView.scrollY - currY;
        wheelView.scrollY = currY;
        if (delta != 0) {
            wheelView.doScroll(delta);
        }

        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - wheelView.scroller.getFinalY()) < 1) {
            currY = wheelView.scroller.getFinalY();
            wheelView.scroller.forceFinished(true);
        }
        if (!wheelView.scroller.isFinished()) {
            wheelView.scrollHandler.sendEmptyMessage(msg.what);
        }
        else if (msg.what == 0) {
            wheelView.finishScrolling();
        }
        else {
            wheelView.justify();
        }
    }
}
