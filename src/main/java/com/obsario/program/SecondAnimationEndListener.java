/*
 * Second step of the tip-image chain: when its animation ends, it starts the fade animation on the
 * tip image, unless the activity is finishing.
 */
package com.obsario.program;

import android.view.animation.Animation;

import com.obsario.module.tjl.activity.TingjianlaActivity;

class SecondAnimationEndListener extends AnimationEndListener {
    final AnimationStarter owner;

    SecondAnimationEndListener(AnimationStarter owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!owner.activity.isFinishing()) {
            TingjianlaActivity.getTipImage(owner.activity).startAnimation(TingjianlaActivity.getFadeAnimation(owner.activity));
        }
    }
}
