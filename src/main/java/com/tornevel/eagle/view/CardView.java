/*
 * Renders one punch card that shows its front or back image depending on the CardBean state. It
 * submits the punch request through HttpUtil and flips with a rotation animation. Cards coordinate
 * through the "com.tornevel.eagle.action.CARD_FLIP" broadcast: each attached CardView registers a
 * receiver, and every card whose number differs from the broadcast index flips. The receiver is
 * registered on attach and removed on detach, so only on-screen cards react. The hosting Context
 * must be a NetBaseActivity.
 */
package com.tornevel.eagle.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.CardBean;
import com.tornevel.eagle.net.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class CardView extends RelativeLayout {
	NetBaseActivity activity;
	/**
	 * Never null after setCard, which substitutes a default CardBean.
	 */
	CardBean card;
	@ViewInject(R.id.front_pic)
	ImageView frontPic;
	@ViewInject(R.id.back_pic)
	ImageView backPic;
	@ViewInject(R.id.baseStarsTv)
	TextView starsText;

	private class CardFlipReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra reads as 0, which flips every card except number 0.
			int selectedCardNo = intent.getIntExtra("index", 0);
			if (card.no != selectedCardNo) {
				flip();
			}
		}
	}

	private CardFlipReceiver flipReceiver = new CardFlipReceiver();

	public CardView(Context context, AttributeSet attrs, int defStyleRes) {
		super(context, attrs, defStyleRes);
		initView(context);
	}

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CardView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// The cast throws ClassCastException unless the view is inflated in a NetBaseActivity.
		// submitPunch needs it for the HTTP call.
		activity = (NetBaseActivity) context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.item_card, this);
		ViewUtils.inject(this, root);
	}

	public void setCard(CardBean card, ArrayList<CardBean> selectables,
			int position) {
		if (card == null) {
			this.card = new CardBean();
		} else {
			this.card = card;
		}
		// A positive star value is shown with a plus sign, e.g. 5 becomes "+5". Zero or negative
		// leaves the layout's text.
		if (this.card.baseStars > 0) {
			starsText.setText("+" + this.card.baseStars);
		}
		if (this.card.isPunched) {
			// Only punched cards that are also selected switch to the selected drawable. Other
			// punched cards keep the layout's front image.
			if (this.card.isSelected) {
				frontPic.setImageResource(R.drawable.punch_card_selected);
			}
			frontPic.setVisibility(View.VISIBLE);
			backPic.setVisibility(View.GONE);
			starsText.setVisibility(View.VISIBLE);
		} else {
			frontPic.setVisibility(View.GONE);
			backPic.setVisibility(View.VISIBLE);
		}
		// The listener is replaced on every bind, so a recycled view acts on the newest card and
		// position.
		setOnClickListener(new CardClickListener(this, position, this.card,
				selectables));
	}

	/**
	 * Posts the card number as "cardIndex" with the stored uid, version name and ctype "1".
	 * PunchCardCallback receives the selectables list for handling the reply.
	 */
	void submitPunch(ArrayList<CardBean> selectables) {
		String uid = PreferenceUtil.getString("uid");
		String url = AppConfig.BASE_URL + "dailyPunchSubmit";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", uid);
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("cardIndex", String.valueOf(card.no));
		HttpUtil.postFormInBackground(activity, url, new PunchCardCallback(
				this, activity, selectables), params);
	}

	/**
	 * Only the first half-turn is started here: backPic rotates from 0 to 90 degrees. The second
	 * animator turns frontPic from -90 to 0 and is handed to CardAnimationListener instead of
	 * being started directly.
	 */
	public void flip() {
		final ObjectAnimator front = ObjectAnimator.ofFloat(backPic,
				"rotationY", new float[]{0.0F, 90.0F});
		final ObjectAnimator back = ObjectAnimator.ofFloat(frontPic,
				"rotationY", new float[]{-90.0F, 0.0F});
		front.addListener(new CardAnimationListener(CardView.this, back));
		front.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		final IntentFilter filter = new IntentFilter();
		filter.addAction("com.tornevel.eagle.action.CARD_FLIP");
		getContext().registerReceiver(flipReceiver, filter);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregistering before the superclass call pairs with the registration in
		// onAttachedToWindow. A receiver left registered would keep this view reachable through
		// its context.
		getContext().unregisterReceiver(flipReceiver);
		super.onDetachedFromWindow();
	}
}
