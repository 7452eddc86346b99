/*
 * Handles a tap on one card. It reports the card's 1-based position through LogUtils, stops if
 * AppUtils.checkLogin fails, and asks the CardView to submit a punch for the whole card list only
 * when this card's bean is not yet punched.
 */
package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.model.CardBean;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;

import java.util.ArrayList;

class CardClickListener implements View.OnClickListener {
	final CardView cardView;
	private final int position;
	private final CardBean bean;
	private final ArrayList cards;

	CardClickListener(CardView cardView, int position, CardBean bean, ArrayList cards) {
		this.cardView = cardView;
		this.position = position;
		this.bean = bean;
		this.cards = cards;
	}

	public void onClick(View v) {
		LogUtils.reportControl(cardView.activity, (position + 1) + "");
		if (!AppUtils.checkLogin(cardView.activity)) {
			return;
		}
		if (!bean.isPunched) {
			cardView.submitPunch(cards);
		}
	}
}
