/*
 * First step of the tip-image chain: when its animation ends, it starts the slide-in animation on
 * the tip image, unless the activity is finishing, which stops the chain.
 */
package com.obsario.program;

import android.view.animation.Animation;

import com.obsario.module.tjl.activity.TingjianlaActivity;

class FirstAnimationEndListener extends AnimationEndListener {
    final AnimationStarter owner;

    FirstAnimationEndListener(AnimationStarter owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!owner.activity.isFinishing()) {
            TingjianlaActivity.getTipImage(owner.activity).startAnimation(TingjianlaActivity.getSlideInAnimation(owner.activity));
        }
    }
}
