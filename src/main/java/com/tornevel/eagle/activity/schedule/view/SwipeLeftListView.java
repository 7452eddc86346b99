/*
 * Swipe-to-reveal list: a leftward drag on a row slides its movingLayout child left to uncover a
 * btnsArea, and on release the row either snaps open by swipeDistance or slides back to zero.
 * onTouchEvent routes down, move and up to three handlers that share the down point, the touched
 * row and a VelocityTracker, so down must run before move and up can act. openedPosition holds a
 * single row, and the next touch down closes it and drops the click that touch would cause.
 * SwipeAnimationListener and closeItem update openedPosition and notify the
 * ItemShowStatusListener.
 */
package com.tornevel.eagle.activity.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nineoldandroids.view.ViewHelper;
import com.tornevel.eagle.R;
import com.tornevel.eagle.util.DialogUtils;

public class SwipeLeftListView extends ListView {
	public static final String TAG = SwipeLeftListView.class.getSimpleName();

	private VelocityTracker velocityTracker;
	View touchedView;
	private int itemWidth;
	private int itemLeft;
	private int itemTop;
	private int itemHeight;
	private int swipeDistance;

	private float downX;
	private float downY;

	private boolean swiping;

	/**
	 * Duration in milliseconds of the open, close and snap-back animations.
	 */
	protected long animationTime = 150;
	private LinearLayout btnsArea;

	private Context context;

	/**
	 * How far a row opens, in dp; init converts it to pixels in swipeDistance.
	 */
	private int swipeDistanceDp = 85;

	/**
	 * Divisor that slows the row once the drag passes swipeDistance.
	 */
	private float dragFactor = 2.8f;

	/**
	 * Adapter position of the row left open, or -1 when none; SwipeAnimationListener sets it.
	 */
	int openedPosition = -1;

	/**
	 * Adapter position under the finger at touch down, which may be ListView.INVALID_POSITION.
	 */
	int pressedPosition;
	ItemShowStatusListener itemShowStatusListener;
	private int lockedPosition = -1;
	/**
	 * Cleared by a touch down that closed an open row, so that touch's item click is dropped.
	 */
	private boolean clickEnabled = true;

	public void setmAnimationTime(long animationTime) {
		this.animationTime = animationTime;
	}

	public SwipeLeftListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		// Thresholds come from the platform in pixels for this screen; the fling threshold is
		// eight times the minimum fling speed, so slow flicks do not open a row.
		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = vc.getScaledTouchSlop();
		flingThreshold = vc.getScaledMinimumFlingVelocity() * 8;
		maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
	}

	/**
	 * Takes a child index (adapter position minus getFirstVisiblePosition()) because getChildAt
	 * counts only laid-out rows, and the listener receives that same index. When that row is not
	 * laid out nothing animates, but openedPosition is still cleared.
	 */
	public void closeItem(int position) {
		View item = getChildAt(position);
		if (item != null) {
			// The per-view animator keeps the last listener set; clearing it stops a leftover
			// SwipeAnimationListener from marking the row open again when this close ends.
			com.nineoldandroids.view.ViewPropertyAnimator.animate((RelativeLayout) item.findViewById(R.id.movingLayout))
					.translationX((float) 0).setDuration(animationTime).setListener((com.nineoldandroids.animation.Animator.AnimatorListener) null);
			if (itemShowStatusListener != null) {
				itemShowStatusListener
						.onItemShowStatusChanged(item, false, position);
			}
		}
		openedPosition = -1;
	}

	public void setOnItemShowStatusListener(
			ItemShowStatusListener itemShowStatusListener) {
		this.itemShowStatusListener = itemShowStatusListener;
	}

	public SwipeLeftListView(Context context) {
		this(context, null);
		init(context);
	}

	public SwipeLeftListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init(context);
	};

	private void init(Context context) {
		this.context = context;
		swipeDistance = DialogUtils.dpToPx(this.context, swipeDistanceDp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			onTouchDown(ev);
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			return onTouchMove(ev);
		default:
			break;
		}
		// Down and up still reach ListView so scrolling and clicks work; move returns early
		// because a swipe has to consume it.
		return super.onTouchEvent(ev);
	}

	private int touchSlop;
	private int flingThreshold;
	private int maxFlingVelocity;

	@Override
	public boolean performItemClick(View view, int position, long id) {
		boolean item = false;
		if (clickEnabled) {
			item = super.performItemClick(view, position, id);
		} else {
			clickEnabled = true;

		}
		return item;
	}

	private void onTouchDown(MotionEvent event) {
		downX = event.getX();
		downY = event.getY();
		pressedPosition = pointToPosition((int) downX, (int) downY);

		if (openedPosition >= 0) {
			// Runs on every touch down while a row is open, even a down on that same row.
			closeItem(openedPosition - getFirstVisiblePosition());
			clickEnabled = false;
		}

		// Outside any row there is nothing to swipe, so no tracker is started.
		if (pressedPosition == ListView.INVALID_POSITION) {
			return;
		}

		// pointToPosition gives an adapter position; subtracting the first visible position turns
		// it into the child index getChildAt expects.
		touchedView = getChildAt(pressedPosition - getFirstVisiblePosition());
		if (touchedView != null) {
			itemWidth = touchedView.getWidth();
			itemLeft = touchedView.getLeft();
			itemTop = touchedView.getTop();
			itemHeight = touchedView.getHeight();
			btnsArea = (LinearLayout) touchedView.findViewById(R.id.btnsArea);

		}

		// Collects the moves so touch up can measure fling speed.
		velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(event);
	}

	private boolean onTouchMove(MotionEvent event) {
		// Without a down on a row that holds btnsArea there is nothing to slide, so the list
		// handles the move.
		if (velocityTracker == null || touchedView == null || btnsArea == null) {
			return super.onTouchEvent(event);
		}
		velocityTracker.addMovement(event);

		// While the buttons are visible or a row is locked, the move is left to ListView.
		if (btnsArea.isShown() || lockedPosition != -1) {
			return super.onTouchEvent(event);
		}

		float deltaX = event.getX() - downX;
		float deltaY = event.getY() - downY;
		// A swipe starts only once the finger has gone left by more than the touch slop while
		// staying within the slop vertically; after that, swiping stays on until touch up.
		if (-deltaX > touchSlop && Math.abs(deltaY) < touchSlop) {
			swiping = true;
			// cancel the list's own touch handling once a left swipe starts
			MotionEvent obtain = MotionEvent.obtain(event);
			obtain.setAction(MotionEvent.ACTION_CANCEL
					| (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
			onTouchEvent(obtain);
		}

		if (swiping) {
			// past the button area the drag is damped
			if (Math.abs(event.getX() - downX) > swipeDistance) {
				// Beyond swipeDistance the row follows at 1/dragFactor speed, with no jump at the
				// edge. With swipeDistance 170 px, a -240 px drag gives -240/2.8 - 170 + 170/2.8 =
				// -195 px.
				deltaX = deltaX / dragFactor - swipeDistance + swipeDistance
						/ dragFactor;
			}
			ViewHelper.setTranslationX(touchedView.findViewById(R.id.movingLayout), deltaX);
			// Returning true keeps the list from scrolling while the row follows the finger.
			return true;
		}
		return super.onTouchEvent(event);

	}

	private void onTouchUp(MotionEvent event) {

		// Plain taps and scrolls never set swiping, so they leave the row where it is.
		if (velocityTracker == null || touchedView == null || !swiping) {
			return;

		}
		float deltaX = event.getX() - downX;
		velocityTracker.computeCurrentVelocity(1000);
		float xVelocity = Math.abs(velocityTracker.getXVelocity());
		float yVelocity = Math.abs(velocityTracker.getYVelocity());
		boolean swipe = false;
		// Opens if the drag passed half of swipeDistance (integer halving, so 170 px gives 85 px),
		// or on a fling between flingThreshold and maxFlingVelocity in pixels per second that is
		// faster sideways than vertically.
		if (Math.abs(deltaX) > swipeDistance / 2) {
			swipe = true;
		} else if (flingThreshold <= xVelocity
				&& xVelocity <= maxFlingVelocity && yVelocity < xVelocity) {
			swipe = true;
		}

		if (swipe) {
			// openedPosition is set only when this animation ends, through SwipeAnimationListener.
			com.nineoldandroids.view.ViewPropertyAnimator.animate(touchedView.findViewById(R.id.movingLayout))
					.translationX((float) -swipeDistance).setDuration(animationTime)
					.setListener(new SwipeAnimationListener(this));
		} else {
			com.nineoldandroids.view.ViewPropertyAnimator.animate(touchedView.findViewById(R.id.movingLayout)).translationX(0.0F)
					.setDuration(animationTime).setListener((com.nineoldandroids.animation.Animator.AnimatorListener) null);
			// Snapping back leaves no row open.
			openedPosition = -1;
		}
		if (velocityTracker != null) {
			// Returns the tracker to the platform pool; the next down obtains a new one.
			velocityTracker.recycle();
			velocityTracker = null;
		}
		swiping = false;
		
	}

}
