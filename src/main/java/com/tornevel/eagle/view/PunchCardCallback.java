/*
 * Handles the server reply to a daily card punch. It parses the reply, gives the picked card the
 * server's star count and scatters distinct random counts over the other cards. It then saves all
 * cards to the local database, records the punch time and starts the card-flip animation.
 */
package com.tornevel.eagle.view;

import com.tornevel.eagle.R;
import com.tornevel.eagle.advert.CardDao;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.CardBean;
import com.tornevel.eagle.model.DailyPunchSubmitBean;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.LogUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Random;

class PunchCardCallback extends StringCallback {
	final CardView cardView;
	/**
	 * Each card in this list is marked punched and rewritten. The list must also hold the card in
	 * cardView.
	 */
	private final ArrayList<CardBean> cards;

	PunchCardCallback(CardView cardViewPar,final DialogMessageCallback callback, ArrayList<CardBean> cardsPar) {
		super(callback);
		cardView = cardViewPar;
		cards = cardsPar;
	}

	@Override
	public void onData(String result) {
		final DailyPunchSubmitBean cb2 = (new Gson()).fromJson(result,
				DailyPunchSubmitBean.class);
		cardView.card.baseStars = cb2.baseStars;
		cardView.card.isSelected = true;
		// The total credit from the reply becomes the stored star balance.
		PreferenceUtil.putInt("myStar", cb2.totalCredit);
		final ArrayList<Integer> baseStarsArray = new ArrayList<Integer>();
		// Counts 1 to 10 form the pool. The picked card's value is removed so that no other card
		// shows the same number.
		for (int i = 1; i <= 10; i++) {
			baseStarsArray.add(i);
		}
		// Integer.valueOf makes this remove the value rather than the index. If baseStars is
		// outside 1 to 10, nothing is removed.
		baseStarsArray.remove(Integer.valueOf(cardView.card.baseStars));
		final Random rr = new Random();
		// Each other card draws from the shrinking pool, so all counts stay distinct. If the pool
		// holds 9 and there are more than 9 other cards, nextInt(0) throws
		// IllegalArgumentException. For example, picked 4 leaves 9 values, the next card draws 7,
		// and 8 values remain.
		for (int j = 0; j < cards.size(); j++) {
			CardBean cb = cards.get(j);
			cb.isPunched = true;
			if (cb.no != cardView.card.no) {
				cb.baseStars = baseStarsArray.get(rr.nextInt(baseStarsArray
						.size()));
				baseStarsArray.remove(Integer.valueOf(cb.baseStars));
			}
		}
		final CardDao dao = CardDao.getInstance(cardView.getContext());
		try {
			dao.saveCards(cards);
		} catch (DbException e) {
			LogUtils.logError("DbException", "数据存储出错！");
			e.printStackTrace();
		}
		PreferenceUtil.putLong("punch_card_time", System.currentTimeMillis());
		cardView.starsText.setText("x" + cb2.baseStars);
		cardView.frontPic.setImageResource(R.drawable.punch_card_selected);
		// The back image turns 0 to 90 degrees edge-on. The front's -90 to 0 animator is passed to
		// PunchCardCallback2 along with the parsed reply.
		final com.nineoldandroids.animation.ObjectAnimator frontAnimator2 = com.nineoldandroids.animation.ObjectAnimator
				.ofFloat(cardView.backPic, "rotationY", new float[] { 0, 90 });
		final com.nineoldandroids.animation.ObjectAnimator backAnimator2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(cardView.frontPic,
				"rotationY", new float[] { -90, 0 });
		frontAnimator2.addListener(new PunchCardCallback2(
				this, backAnimator2, cb2));
		frontAnimator2.start();
	}
}
