package com.obsario.program;

import android.view.animation.Animation;
import android.widget.TextView;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class TextCountAnimationListener extends AnimationEndListener {
    final TingjianlaActivity activity;
    final TextView view;
    final int amount;

    public TextCountAnimationListener(TingjianlaActivity activity, TextView view, int amount) {
        this.activity = activity;
        this.view = view;
        this.amount = amount;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);

        TingjianlaActivity.hideAfterDelayFor(activity, TingjianlaActivity.getFloatContainer(activity), view);

        TingjianlaActivity.getScoreView(activity).setText(
                Integer.toString(activity.addIncorrect(activity.getAppContext(), amount)));
    }
}
