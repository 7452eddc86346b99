/*
 * Shows a card with front and back images and flips it when a card-flip broadcast carries an index
 * different from this card's number. The receiver is registered while the view is attached to a
 * window and unregistered on detach. flip builds both rotations and starts only the first; a
 * StarsCallback listener on the first holds the second animation.
 */
package com.tornevel.base.view;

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

import com.anim.animation.PropertyAnimator;
import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.model.CardBean;
import com.tornevel.eagle.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CardView extends RelativeLayout {

	@ViewInject(R.id.frontCoverImage) ImageView frontImage;
	@ViewInject(R.id.backView) ImageView backImage;
	@ViewInject(R.id.signCardTitle) TextView titleView;

	/**
	 * The flip receiver reads this; it must be set before a flip broadcast arrives, because its
	 * number is compared with the broadcast index.
	 */
	CardBean card;
	private FlipReceiver flipReceiver = new FlipReceiver();

	private NetBaseActivity activity;

	public CardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// Requires the context to be a NetBaseActivity, or this cast throws ClassCastException.
		activity = (NetBaseActivity) context;
		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing a root without an attachToRoot argument makes inflate attach the layout to this
		// view.
		View view = inflater.inflate(R.layout.item__auction_record_left, this);
		ViewUtils.inject(this, view);
	}

	public void flip() {
		// The first view turns away to 90 degrees, then the second turns in from -90 degrees
		PropertyAnimator firstObj = PropertyAnimator.ofFloat(backImage, "rotationY", new float[] { 0.0F, 90.0F });

		final PropertyAnimator secondObj = PropertyAnimator.ofFloat(frontImage, "rotationY", new float[] { -90.0F, 0.0F });
		// StarsCallback receives the second animation when it is constructed, and starting it is
		// left to that listener.
		firstObj.addListener(new StarsCallback(this, secondObj));

		firstObj.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tornevel.base.action.CARD_FLIP");
		getContext().registerReceiver(flipReceiver, filter);
	}

	@Override
	protected void onDetachedFromWindow() {
		getContext().unregisterReceiver(flipReceiver);
		super.onDetachedFromWindow();
	}

	private class FlipReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing index extra counts as 0. Each attached card whose number differs from the
			// index flips, so index 2 flips cards 0, 1 and 3 and leaves card 2 unchanged.
			int currentIndex = intent.getIntExtra("index", 0);
			if (card.no != currentIndex) {
				flip();
			}
		}
	}
}
