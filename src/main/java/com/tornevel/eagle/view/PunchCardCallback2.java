/*
 * Runs when a card's flip animation finishes. It swaps the card to its front face and starts a
 * second animator. It then shows a frameless dialog built from the submit data and the card
 * number, and broadcasts the flip with that number. The card views and the activity are all
 * reached through the PunchCardCallback passed in.
 */
package com.tornevel.eagle.view;

import android.content.Intent;

import android.view.View;

import com.tornevel.eagle.dialog.PunchCardDialog;
import com.tornevel.eagle.model.DailyPunchSubmitBean;

/* 打卡有效 回调*/
class PunchCardCallback2 extends com.nineoldandroids.animation.AnimatorListenerAdapter{
	final PunchCardCallback itemHolder;
	private final com.nineoldandroids.animation.ObjectAnimator loader;
	private final DailyPunchSubmitBean submitBean;

	PunchCardCallback2(PunchCardCallback itemHolder2, com.nineoldandroids.animation.ObjectAnimator loader,
			DailyPunchSubmitBean dailyPunchSubmitBean) {
		this.itemHolder = itemHolder2;
		this.loader = loader;
		this.submitBean = dailyPunchSubmitBean;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		itemHolder.cardView.backPic.setVisibility(View.GONE);
		loader.start();
		itemHolder.cardView.frontPic.setVisibility(View.VISIBLE);
		itemHolder.cardView.starsText.setVisibility(View.VISIBLE);
		// card.no serves both as the dialog's argument and as the broadcast's "index" extra.
		PunchCardDialog dialog = PunchCardDialog.newInstance(submitBean, itemHolder.cardView.card.no);
		// Passing theme 0 keeps the default theme for the no-frame style.
		dialog.setStyle(android.app.DialogFragment.STYLE_NO_FRAME,0);
		// The dialog goes through the support fragment manager of the card's activity, under the
		// tag "dialog".
		dialog.show(itemHolder.cardView.activity.getSupportFragmentManager(), "dialog");
		// The other cards turn over to show their stars, and the page marks today as punched.
		Intent flipIntent = new Intent("com.tornevel.eagle.action.CARD_FLIP");
		flipIntent.putExtra("index", itemHolder.cardView.card.no);
		itemHolder.cardView.getContext().sendBroadcast(flipIntent);
	}
}
