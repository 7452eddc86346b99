/*
 * Runs the tip image's three-step animation chain: slide out, slide in, then fade. The three
 * animations are loaded once and cached on the activity. Each run attaches fresh listeners so the
 * end of one step starts the next, and the fade's end schedules the activity's poll runnable.
 */
package com.obsario.program;

import android.app.Activity;
import android.view.animation.AnimationUtils;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class AnimationStarter implements Runnable {
    final TingjianlaActivity activity;

    public AnimationStarter(TingjianlaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only slide-in is checked because all three animations are stored together in this block.
        if (TingjianlaActivity.getSlideInAnimation(activity) == null) {
            Activity host = activity.getActivity();
            TingjianlaActivity.setSlideInAnimation(activity,
                    AnimationUtils.loadAnimation(host, ResourceIds.anim.resolve(host, "PhobCAAdHB8EMQoFBB0dMhMLBAQPCg==")));
            TingjianlaActivity.setSlideOutAnimation(activity,
                    AnimationUtils.loadAnimation(host, ResourceIds.anim.resolve(host, "PhobCAAdHB8EMQoFBB0dMhMLBAQPCjYB")));
            TingjianlaActivity.setFadeAnimation(activity,
                    AnimationUtils.loadAnimation(host, ResourceIds.anim.resolve(host, "PhobCAAdHB8EMQoFBB0dMhMLBAQPCjYf")));
        }
        // Listeners are set on every run, so the chain always points back to this starter.
        TingjianlaActivity.getSlideOutAnimation(activity).setAnimationListener(new FirstAnimationEndListener(this));
        TingjianlaActivity.getSlideInAnimation(activity).setAnimationListener(new SecondAnimationEndListener(this));
        TingjianlaActivity.getFadeAnimation(activity).setAnimationListener(new ThirdAnimationEndListener(this));
        // Slide-out goes first; FirstAnimationEndListener carries on from there.
        TingjianlaActivity.getTipImage(activity).startAnimation(TingjianlaActivity.getSlideOutAnimation(activity));
    }
}
