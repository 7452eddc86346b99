/*
 * Draws a countdown as a stroked arc that starts at the top and sweeps clockwise in proportion to
 * currentMillis over totalMillis, with the remaining whole seconds as centered text.
 * setTotalMillis resets the current value to the total, so a caller sets the total first and then
 * passes falling current values to setCurrentMillis. Each of those calls rebuilds the text and
 * requests a redraw. initView fixes the sizes, colors and text offset, and when a background is
 * set the view takes the background's intrinsic size.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.obsario.program.TextMeasureUtils;

public class CountDownView extends View {

    private float     arcInset;
    private float     textOffset;
    private int       currentMillis;
    private int       totalMillis;
    private String    text;
    private Paint     paint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint     textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private RectF     arcRect   = new RectF();
    private Rect      bounds    = new Rect();

    public CountDownView(Context context) {
        super(context);
        text = "";
        initView();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = "";
        initView();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        text = "";
        initView();
    }

    private void initView() {
        Resources resources = getContext().getResources();
        // The arc is inset 8dp from each edge of the clip bounds, which keeps the 4dp stroke
        // inside the drawn area.
        arcInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources
                .getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, resources
                .getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xfff18f31);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources
                .getDisplayMetrics()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xfffba907);
        // This offset is added to the center y when drawing the text; it is measured once because
        // the text size isn't changed afterwards.
        textOffset = TextMeasureUtils.measureHeight(textPaint);
        // Gives the layout editor a sample state of 6 seconds out of 10, which draws a 216-degree
        // arc showing "6".
        if (isInEditMode()) {
            setTotalMillis(10 * 1000);
            setCurrentMillis(6 * 1000);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.getClipBounds(bounds);
        float inset = arcInset;
        RectF rect = arcRect;
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom
                - inset);
        int centerX = bounds.centerX();
        int centerY = bounds.centerY();
        // For example, 6000 of 10000 ms gives 0.6 * 360 = 216 degrees; the start angle of 270 is
        // the 12 o'clock position, and positive sweeps run clockwise.
        float sweepAngle = (float) currentMillis * 360.F / totalMillis;
        canvas.drawArc(rect, 270.F, sweepAngle, false, paint);
        canvas.drawText(text, centerX, centerY + textOffset, textPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable background = getBackground();
        if (background != null) {
            // Replaces whatever super measured with the background's intrinsic size, without
            // regard to the measure specs.
            setMeasuredDimension(background.getIntrinsicWidth(), background.getIntrinsicHeight());
        }
    }

    public void setCurrentMillis(int currentMillis) {
        this.currentMillis = currentMillis;
        // Integer division truncates, so 5999 ms shows "5".
        text = Integer.toString(currentMillis / 1000);
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setTotalMillis(int totalMillis) {
        this.totalMillis = totalMillis;
        // Restarts the countdown at the full total, so the arc becomes a full circle.
        setCurrentMillis(totalMillis);
    }
}
