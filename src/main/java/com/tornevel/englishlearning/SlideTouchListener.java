/*
 * Hides or shows the audio control bar as the user drags over the list, but only once a row is
 * selected (selectedIndex not -1). Each event's Y is compared with the previous Y kept in the
 * activity's listOffset. A smaller Y plays pull_down on a visible bar, and a larger Y makes the
 * bar visible and plays pull_up. Returning false lets the list still receive the touch.
 */
package com.tornevel.englishlearning;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideTouchListener implements View.OnTouchListener {
    final EnglishLearningDetailActivity detailActivity;
    SlideTouchListener(EnglishLearningDetailActivity ds)
    {
        detailActivity = ds;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        if (detailActivity.adapter.selectedIndex != -1) {
            final float offset = motionEvent.getY();
            if (detailActivity.listOffset > offset) {
                if (detailActivity.audioControlBar.isShown()) {
                    // 下拉
                    Animation animation = AnimationUtils.loadAnimation(detailActivity, detailActivity.resourceHelper.getAnimId("pull_down", "anim"));
                    animation.setFillAfter(true);
                    detailActivity.audioControlBar.startAnimation(animation);
                    animation.setAnimationListener(new PullDownAnimationListener(this));
                }
            } else if (detailActivity.listOffset < offset) {
                if (!detailActivity.audioControlBar.isShown()) {
                    // 上拉
                    detailActivity.audioControlBar.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(detailActivity, detailActivity.resourceHelper.getAnimId("pull_up", "anim"));
                    animation.setFillAfter(true);
                    detailActivity.audioControlBar.startAnimation(animation);
                }
            }
            // Saved on every event, so direction is judged between consecutive events; for
            // example, 300 then 280 means the finger moved up and the bar is hidden.
            detailActivity.listOffset = offset;
        }
        return false;
    }
}
