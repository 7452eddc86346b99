/*
 * Touch listener that consumes every event on its view by returning true, which freezes the scroll
 * view.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.view.MotionEvent;
import android.view.View;

class NoTouchListener implements android.view.View.OnTouchListener {
    final MagicalMusicActivity activity;

    NoTouchListener(MagicalMusicActivity magicalactivity) {
        super();
        activity = magicalactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
