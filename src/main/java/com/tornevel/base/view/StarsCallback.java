/*
 * When a is called, hides the card's front image, shows its back image, and calls the stored
 * listener's a. It then shows the title as x followed by the card's baseStars, for example x3.
 */
package com.tornevel.base.view;

import android.view.View;

/**
 * 卡片动画回调：隐藏正面，显示背面和星星数量
 */
class StarsCallback extends com.b.a.b {
	final CardView cardView;
	private final com.b.a.h listener;

	StarsCallback(CardView view, com.b.a.h listener) {
		cardView = view;
		this.listener = listener;
	}

	@Override
	public void a(com.b.a.a animator) {
		cardView.frontImage.setVisibility(View.GONE);
		cardView.backImage.setVisibility(View.VISIBLE);
		listener.a();
		cardView.titleView.setText("x" + cardView.card.baseStars);
		cardView.titleView.setVisibility(View.VISIBLE);
	}

}
