/*
 * Draws a star followed by a one- or two-digit number, each image scaled to the view's height.
 * Star and digit images are loaded lazily and cached, setNumber stores the value and requests a
 * repaint, and onMeasure reserves room for the star plus up to two digits.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.obsario.program.ViewUtils2;
import com.obsario.program.NumberParser;
import com.obsario.ResourceFinder;

/**
 * Class Name  : StarDigitView<br>
 * Class Description  : 星星数字<br>
 */
public class StarDigitView extends View {
	private Drawable starDrawable;
	/**
	 * Cache of digit images keyed by the digit 0 to 9, created on first use.
	 */
	private SparseArray digitDrawables;
	/**
	 * Starts at 0, so an initial setNumber(0) triggers no repaint.
	 */
	private int number;

	public StarDigitView(Context context) {
		super(context);
		init();
	}

	public StarDigitView(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}

	public StarDigitView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init();
	}

    private void init() {
        getContext();
    }

	private Drawable getStarDrawable() {
		Context context = getContext();
		if (starDrawable == null) {
			starDrawable = ViewUtils2.getDrawable(context, ResourceFinder.drawable.findId(context, ""));
		}
		return starDrawable;
	}

	/**
	 * The digit must be 0 to 9 because it indexes the ten-entry id array. The ids are only looked
	 * up on a cache miss.
	 */
	private Drawable getDigitDrawable(int digit) {
		if (digitDrawables == null) {
			digitDrawables = new SparseArray(10);
		}
		Drawable drawable = (Drawable) digitDrawables.get(digit);
		if (drawable == null) {
			Context context = getContext();
			int[] drawableId = new int[]{
					ResourceFinder.drawable.findId(context, ""),
					ResourceFinder.drawable.findId(context, ""),
					ResourceFinder.drawable.findId(context, ""),
					ResourceFinder.drawable.findId(context, ""),
					ResourceFinder.drawable.findId(context, ""),
					ResourceFinder.drawable.findId(context, ""),
					ResourceFinder.drawable.findId(context, ""),
					ResourceFinder.drawable.findId(context, ""),
					ResourceFinder.drawable.findId(context, ""),
					ResourceFinder.drawable.findId(context, ""),
			};
			drawable = ViewUtils2.getDrawable(context, drawableId[digit]);
			digitDrawables.put(digit, drawable);
		}
		return drawable;
	}

	public void setNumber(int number) {
		// Only a changed value repaints; postInvalidate also works off the UI thread.
		int value = NumberParser.clamp(0, number, 99);
		if (this.number != value) {
			this.number = value;
			postInvalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		Drawable star = getStarDrawable();
		// The star keeps its aspect ratio at full height: height 60 with a 40x50 image gives width
		// 60/50*40 = 48.
		int starDrawableWidth = (int)(height/ (float)star.getIntrinsicHeight()* star.getIntrinsicWidth());
		int starDrawableHeight = height;
		star.setBounds(0, 0, starDrawableWidth, starDrawableHeight);
		star.draw(canvas);

		// Digits are placed by translating the canvas, so the saved state is restored afterwards
		// and those offsets do not persist after onDraw.
		int saveCount = canvas.save();
		if (number<10) {//个数
			Drawable digitDrawable = getDigitDrawable(number);
			canvas.translate(starDrawableWidth, 0);
			digitDrawable.setBounds(0, 0, starDrawableWidth, starDrawableHeight);
			digitDrawable.draw(canvas);
		} else {
			canvas.translate(starDrawableWidth, 0);
			// Two digits are narrowed to 70% of the star width to fit, e.g. 48*0.7 = 33 each, so
			// 48+33+33 = 114.
			int digitDrawableWidth = (int) (starDrawableWidth*0.7f);
			Drawable tenDigitDrawable = getDigitDrawable(number/10);//十位
			tenDigitDrawable.setBounds(0, 0, digitDrawableWidth, starDrawableHeight);
			tenDigitDrawable.draw(canvas);

			Drawable unitsDigitDrawable = getDigitDrawable(number%10);//个位
			canvas.translate(digitDrawableWidth, 0);
			unitsDigitDrawable.setBounds(0, 0, digitDrawableWidth, starDrawableHeight);
			unitsDigitDrawable.draw(canvas);
		}

		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		Drawable star = getStarDrawable();
		// The width is 2.4 star widths, enough for the two-digit layout: height 60, image 40x50
		// gives 115. The width spec is ignored.
		int width = (int)(height/(float)star.getIntrinsicHeight()*(2.4*star.getIntrinsicWidth()));
		setMeasuredDimension(width, height);
	}

}
