/*
 * Runs when the hand-game animation ends and resets the round: the player animation view
 * reappears, both hand views hide, and the three choice buttons are re-enabled.
 */
package com.tornevel.eagle.activity.interact;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;

import com.tornevel.eagle.R;

class QuestionsAnimationListener implements Animation.AnimationListener {
	final QuestionsActivity activity;
	private final int resId;

	QuestionsAnimationListener(final QuestionsActivity activity, int resId) {
		this.activity = activity;
		this.resId = resId;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 参与者手势
		activity.playerAnimView.setVisibility(View.VISIBLE);
		activity.playerHandView.setVisibility(View.INVISIBLE);
		// 电脑手势
		activity.computerHandView.setVisibility(View.INVISIBLE);
		// A nonzero resId shows that static drawable; 0 loads the iamge_b frame animation into
		// playerAnimation and starts it, which the rock and paper listeners stop on their next
		// tap.
		if (resId != 0) {
			activity.playerAnimView.setImageDrawable(activity.getResources().getDrawable(resId));
		} else {
			activity.playerAnimation = (AnimationDrawable) activity.getResources().getDrawable(R.anim.iamge_b);
			activity.playerAnimView.setImageDrawable(activity.playerAnimation);
			activity.playerAnimation.start();
		}
		// 三个按钮
		activity.scissorsButton.setEnabled(true);
		activity.rockButton.setEnabled(true);
		activity.paperButton.setEnabled(true);
	}
}
