package com.tornevel.eagle.view;

import android.view.View;

class CardAnimationListener extends com.b.a.b {
	final com.b.a.h animTask;	
	final CardView cardView;
	
	CardAnimationListener(CardView cardView, com.b.a.h animTask) {
		this.cardView = cardView;
		this.animTask = animTask;
	}

	/**
	 * Swaps backPic for frontPic and calls animTask, then shows the base star count as "x" plus
	 * the number, e.g. "x3".
	 */
	@Override
	public void a(com.b.a.a animation) {
		cardView.backPic.setVisibility(View.GONE);
		cardView.frontPic.setVisibility(View.VISIBLE);
		this.animTask.a();
		cardView.starsText.setText("x"+cardView.card.baseStars);
		cardView.starsText.setVisibility(View.VISIBLE);
	}

}
