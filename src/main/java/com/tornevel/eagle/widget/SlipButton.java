/*
 * A two-state slide switch drawn from bitmaps, acting as its own touch listener. A press inside
 * the background starts a drag, moves track the finger, and release sets the checked state from
 * which half of the background the finger ends on. onDraw picks the background and places the
 * thumb at the drag position or, when idle, at the on or off rectangle, clamped to the track. The
 * toggle callback fires only once a listener is set, and only when a release changes the state.
 */
package com.tornevel.eagle.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.callback.ToggleCallback;
import com.tornevel.eagle.util.DialogUtils;

public class SlipButton extends View implements View.OnTouchListener {
	private boolean checked = false;
    private boolean dragging = false;  
	private boolean listening = false;
	private Bitmap onBackground, offBackground, thumbBitmap;
	/**
	 * offRect sits at the left edge and onRect at the right edge of the background, each the
	 * thumb's size; drawing reads only their left edges.
	 */
	private Rect onRect, offRect;
	private float currentX, downX;

	private ToggleCallback listener;
	
	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);	
		initBitmaps();	
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}	

	public void setOnToggleListener(ToggleCallback listener) {
		this.listener = listener;
		listening = true;
	}

	private void initBitmaps() {
		thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bnt_diandao);
		offBackground = loadScaledBitmap(R.drawable.paihang_bg);
		onBackground = loadScaledBitmap(R.drawable.paihang_bg);
		// off rect
		offRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
		// on rect
		onRect = new Rect(offBackground.getWidth() - thumbBitmap.getWidth(), 0, offBackground.getWidth(), thumbBitmap.getHeight());
		// event listener
		this.setOnTouchListener(this);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		// paint button
		if (currentX < (onBackground.getWidth() / 2) && !checked) {
			canvas.drawBitmap(offBackground, matrix, paint);
		} else {
			canvas.drawBitmap(onBackground, matrix, paint);
		}
		float left;
		// paint thumb
		if (dragging) {
			// While dragging, the thumb is centred on the finger. With a 200 px track and a 60 px
			// thumb, x 50 gives left 20, and a finger past 200 gives 170, which the clamp below
			// cuts to 140.
			if (currentX >= onBackground.getWidth()) {
				left = onBackground.getWidth() - thumbBitmap.getWidth() / 2;
			} else {
                left = currentX - thumbBitmap.getWidth() / 2;
            }
		} else {
			if (checked) {
				left = onRect.left;
			} else {
				left = offRect.left;
			}
		}
		// Keeps the thumb inside the track, so left ranges from 0 to the track width minus the
		// thumb width.
		if (left < 0) {
			left=0;
		} else if (left > onBackground.getWidth() - thumbBitmap.getWidth()) {
			left = onBackground.getWidth() - thumbBitmap.getWidth();
		}
		canvas.drawBitmap(thumbBitmap, left, 0, paint);
	}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
		
    	switch (event.getAction()) {
    	case MotionEvent.ACTION_DOWN:
    		// A press right of or below the background returns false, so this listener does not
    		// consume it.
    		if ((event.getX() > onBackground.getWidth()) || (event.getY() > onBackground.getHeight())) {
                return false;
            }
    		dragging = true;
            downX = event.getX();
    		currentX = downX;
    		break;
    	case MotionEvent.ACTION_MOVE:
    		currentX = event.getX();    
    		break;
    	case MotionEvent.ACTION_UP:
    		dragging = false;
    		boolean lastChecked = checked;
    		// Only the release point decides: on a 200 px track, releasing at x 100 or more checks
    		// the switch, whatever path the drag took.
    		if (event.getX() >= (onBackground.getWidth() / 2)) {
	    		checked = true;
			} else {
				checked = false;
			}
    		if (listening && lastChecked != checked) {
				listener.onToggle(checked);
            }
    		break;
    	default:
    		break;
    	}
    	// Every action redraws and is reported as consumed, including actions not matched above.
    	invalidate();  
    	return true;
    }

	private Bitmap loadScaledBitmap(int resId) {
		// The cast requires an Activity context.
		final DisplayMetrics dm = DialogUtils.getDisplayMetrics2((Activity)getContext());

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only reads the bitmap's size into options and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), resId, options);
		
		int width = dm.widthPixels - 20;
		// Divides the bitmap height by the screen width minus 20 and rounds to the nearest value.
		// On a width of 700, height 1500 gives 2 with remainder 100, under half, so 2. Height 1100
		// gives 1 with remainder 400, at least half, so 2. Height 300 gives 0, which becomes 1.
		int poorScale = (int) ((float) options.outHeight / width);
		// round the sample size up when the remainder is at least half
		if ((float) (options.outHeight % width) / width >= 0.5) {
			poorScale += 1;
		}
		options.inSampleSize = poorScale > 0 ? poorScale : 1;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(getResources(), resId, options);
	}
}
