/*
 * Draws a ring or pie whose sweep follows progress over max, styled from the RoundProgressBar
 * attributes. setProgress clamps the value and asks for a redraw, and onDraw rebuilds the oval
 * from the current size on every pass, so the view adapts to any layout size.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import java.util.Timer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tornevel.eagle.R;

/**
 * 环形进度条
 */
public class RoundProgressBar extends View {
	private int max;
	private int progress;
	private boolean fill;
	private int paintWidth;
	private int paintColor;
	private boolean showBottom;
	private int insideInterval;
	private Paint paint;
	private RectF oval = new RectF();

	float currentProgress;
	float progressStep;
	float targetProgress;
	float maxProgress;
	boolean running;
	Timer timer;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
		// Defaults apply when an attribute is absent: max 100, a 10-pixel white stroke, no fill,
		// no background ring and no inset.
		max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
		fill = a.getBoolean(R.styleable.RoundProgressBar_fill, false);
		paintWidth = a.getDimensionPixelSize(R.styleable.RoundProgressBar_Paint_Width, 10);
		paintColor = a.getColor(R.styleable.RoundProgressBar_Paint_Color, Color.WHITE);
		showBottom = a.getBoolean(R.styleable.RoundProgressBar_Show_Bottom, false);
		insideInterval = a.getDimensionPixelSize(R.styleable.RoundProgressBar_Inside_Interval, 0);
		a.recycle();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maxProgress = max;
	}

	public void setProgress(int progress) {
		// Out-of-range values are clamped: with max 100, 150 becomes 100 and -5 becomes 0.
		this.progress = Math.max(0, Math.min(progress, max));
		// postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The oval is inset by half the stroke so the stroke stays inside the view: a 10 px stroke
		// on a 200 px view spans 5 to 195, less insideInterval on each side.
		float half = paintWidth / 2f;
		oval.set(half + insideInterval, half + insideInterval, getWidth() - half - insideInterval, getHeight() - half - insideInterval);
		paint.setColor(paintColor);
		paint.setStrokeWidth(paintWidth);
		paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
		if (showBottom) {
			// The background ring uses the same colour at alpha 0x40, and full alpha is restored
			// before the progress arc.
			paint.setAlpha(0x40);
			canvas.drawArc(oval, 0, 360, fill, paint);
			paint.setAlpha(0xFF);
		}
		// A max of 0 or below draws no progress arc, which avoids dividing by zero.
		if (max > 0) {
			// The sweep starts at -90 degrees, the top, and runs clockwise: 25 of 100 sweeps 90
			// degrees; in fill mode the centre is included, giving a pie slice.
			canvas.drawArc(oval, -90, 360f * progress / max, fill, paint);
		}
	}
}
