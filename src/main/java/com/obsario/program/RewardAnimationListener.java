/*
 * Animation-end listener for a reward view. When the animation ends it schedules the view's
 * removal from the activity's float container, writes position into the digit view and shows a
 * short toast with a fixed message.
 */
package com.obsario.program;

import android.view.View;
import android.view.animation.Animation;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class RewardAnimationListener extends AnimationEndListener {
    final TingjianlaActivity activity;
    final int position;
    final View view;

    public RewardAnimationListener(TingjianlaActivity activity, View view, int position) {
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The superclass end handling runs first, before the activity is updated.
        super.onAnimationEnd(animation);

        TingjianlaActivity.hideAfterDelayFor(activity, TingjianlaActivity.getFloatContainer(activity), view);

        TingjianlaActivity.getDigitView(activity).setValue(position);
        ToastUtils.showShort(activity.getContext(), "恭喜获得一枚石像");
    }
}
