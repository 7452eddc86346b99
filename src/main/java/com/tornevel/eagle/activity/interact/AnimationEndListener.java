/*
 * Runs when the hand animation ends. It hides both hand images and shows the result image. That
 * image gets either a fixed drawable or a looping wait animation. It then re-enables the three
 * choice buttons for the next round. It writes straight into the activity's fields, so those views
 * must exist before the animation starts.
 */
package com.tornevel.eagle.activity.interact;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;

import com.tornevel.eagle.R;

class AnimationEndListener implements Animation.AnimationListener {
	final QuestionsActivity activity;
	/** 动画结束后显示的图片，为0时播放等待动画 */
	private final int resId;
	AnimationEndListener(QuestionsActivity activity, int resId) {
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
		activity.resultImage.setVisibility(View.VISIBLE);
		activity.myHandImage.setVisibility(View.INVISIBLE);
		activity.opponentHandImage.setVisibility(View.INVISIBLE);
		// When resId is zero, the wait animation plays instead of a picture. The animation is kept
		// on the activity so that the answer listeners can stop it later.
		if(resId != 0){
			activity.resultImage.setImageDrawable(activity.getResources().getDrawable(resId));
		}else{
			activity.waitAnimation = (AnimationDrawable) activity
                    .getResources().getDrawable(R.anim.iamge_b);
			activity.resultImage.setImageDrawable(activity.waitAnimation);
			activity.waitAnimation.start();
		}
		activity.firstChoiceButton.setEnabled(true);
		activity.secondChoiceButton.setEnabled(true);
		activity.thirdChoiceButton.setEnabled(true);
	}
}
