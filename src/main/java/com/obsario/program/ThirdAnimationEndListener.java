/*
 * Last step of the tip-image chain: when the fade ends, it posts the activity's poll runnable on
 * the tip image. The runnable runs at once if a timeout is pending and after 3000 ms otherwise;
 * nothing is posted while the activity is finishing.
 */
package com.obsario.program;

import android.view.animation.Animation;

import com.obsario.module.tjl.activity.TingjianlaActivity;

class ThirdAnimationEndListener extends AnimationEndListener {
    final AnimationStarter owner;

    ThirdAnimationEndListener(AnimationStarter owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!owner.activity.isFinishing()) {
            if (TingjianlaActivity.isTimeoutPending(owner.activity)) {
                TingjianlaActivity.getTipImage(owner.activity).post(TingjianlaActivity.getPollRunnable(owner.activity));
            } else {
                TingjianlaActivity.getTipImage(owner.activity).postDelayed(TingjianlaActivity.getPollRunnable(owner.activity), 3000L);
            }
        }
    }
}
