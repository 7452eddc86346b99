/*
 * Animation callback for a TingjianlaActivity. The progress bar is hidden as soon as the animation
 * starts, and the loading view is set to GONE once the animation ends.
 */
package com.obsario.program;

import android.view.View;
import android.view.animation.Animation;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class HideOnAnimationListener extends AnimationEndListener {
    final TingjianlaActivity activity;

    public HideOnAnimationListener(TingjianlaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TingjianlaActivity.getLoadingView(activity).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        TingjianlaActivity.getProgressBar(activity).setVisibility(View.GONE);
    }
}
