/*
 * When the animation it listens to ends, swaps the back image for the front one and starts the
 * follow-up animator. It then shows the card's base star count as text such as "x3".
 */
package com.tornevel.eagle.view;

import android.view.View;

class CardAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	/**
	 * Second animator, started only from onAnimationEnd, so it runs after the one this listener is
	 * attached to.
	 */
	final com.nineoldandroids.animation.ObjectAnimator animTask;	
	final CardView cardView;
	
	CardAnimationListener(CardView cardView, com.nineoldandroids.animation.ObjectAnimator animTask) {
		this.cardView = cardView;
		this.animTask = animTask;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		cardView.backPic.setVisibility(View.GONE);
		cardView.frontPic.setVisibility(View.VISIBLE);
		this.animTask.start();
		cardView.starsText.setText("x"+cardView.card.baseStars);
		cardView.starsText.setVisibility(View.VISIBLE);
	}

}
