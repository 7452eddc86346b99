/*
 * Shows a number from 0 to 99 as a base drawable followed by one or two digit drawables, all
 * scaled to the view's height. Drawables are resolved through ResourceIds and ViewUtils2 on first
 * use and then cached: the base in a field, and each digit in a SparseArray keyed by the digit.
 * onMeasure reserves 2.4 base widths. onDraw places the base at the left, then one base-wide digit
 * for values under 10, or two digits at 70% width for larger values. setValue clamps its input and
 * redraws only when the value changes.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.obsario.program.NumberParser;
import com.obsario.program.ResourceIds;
import com.obsario.program.ViewUtils2;

public class DigitView extends View {

    private int                value;
    private SparseArray    digitDrawables;
    private Drawable baseDrawable;

    public DigitView(Context context) {
        super(context);
        initView();
    }

    public DigitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public DigitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Builds the cache lazily, so a digit's drawable is resolved on its first request and reused
     * after that; the digits passed in are 0 to 9, which follows from setValue's clamp and the /10
     * and %10 split.
     */
    private Drawable getDigitDrawable(int digit) {
        if (digitDrawables == null) {
            digitDrawables = new SparseArray(10);
        }
        Drawable digitDrawable = (Drawable)digitDrawables.get(digit);
        if (digitDrawable == null) {
            Context context = getContext();
            // The index into this array is the digit value.
            int []digitDrawableIds = {ResourceIds.drawable.getIdentifier(context, ""), ResourceIds.drawable.getIdentifier(context, ""), ResourceIds.drawable.getIdentifier(context, ""), ResourceIds.drawable.getIdentifier(context, ""),
                    ResourceIds.drawable.getIdentifier(context, ""), ResourceIds.drawable.getIdentifier(context, ""), ResourceIds.drawable.getIdentifier(context, ""), ResourceIds.drawable.getIdentifier(context, ""), ResourceIds.drawable.getIdentifier(context, ""),
                    ResourceIds.drawable.getIdentifier(context, ""),};
            digitDrawable = ViewUtils2.getDrawable(context, digitDrawableIds[digit]);
            digitDrawables.put(digit, digitDrawable);
        }
        return digitDrawable;
    }

    private void initView() {
        getContext();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        Drawable digitDrawable = getBaseDrawable();
        // This factor maps the drawable's intrinsic height to the measured height, and the width
        // is scaled by the same factor so the aspect ratio is kept.
        float baseDrawableRatio = (float)height / digitDrawable.getIntrinsicHeight();
        // 2.4 base widths leave room for the base plus two 0.7-wide digits (1 + 0.7 + 0.7); for
        // example, an intrinsic size of 20x40 at height 80 gives ratio 2 and a width of 2.4 * 20 *
        // 2 = 96.
        int digitWidth = (int)(baseDrawableRatio * (2.4 * digitDrawable.getIntrinsicWidth()));
        setMeasuredDimension(digitWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        Drawable baseDrawable = getBaseDrawable();
        float baseDrawableRatio = (float)height / baseDrawable.getIntrinsicHeight();
        int baseDrawableWidth = (int)(baseDrawableRatio * baseDrawable.getIntrinsicWidth());
        baseDrawable.setBounds(0, 0, baseDrawableWidth, height);
        baseDrawable.draw(canvas);
        // The canvas is saved so the translations made for the digits are undone before returning.
        int count = canvas.save();
        int value = this.value;
        if (value < 10) {
            Drawable digitDrawable = getDigitDrawable(value);
            // The digits start immediately to the right of the base drawable.
            canvas.translate(baseDrawableWidth, 0);
            digitDrawable.setBounds(0, 0, baseDrawableWidth, height);
            digitDrawable.draw(canvas);
        } else {
            // Each of the two digits takes 70% of the base width; for example, value 42 draws 4
            // and then 2.
            int digitDrawableWidth = (int)(baseDrawableWidth * 0.7F);
            Drawable digitDrawable = getDigitDrawable(value / 10);
            canvas.translate(baseDrawableWidth, 0);
            digitDrawable.setBounds(0, 0, digitDrawableWidth, height);
            digitDrawable.draw(canvas);
            digitDrawable = getDigitDrawable(value % 10);
            // Translations add up, so the second digit starts right after the first.
            canvas.translate(digitDrawableWidth, 0);
            digitDrawable.setBounds(0, 0, digitDrawableWidth, height);
            digitDrawable.draw(canvas);
        }
        canvas.restoreToCount(count);
    }

    private Drawable getBaseDrawable() {
        Context context = getContext();
        if (baseDrawable == null) {
            baseDrawable = ViewUtils2.getDrawable(context, ResourceIds.drawable.getIdentifier(context, ""));
        }
        return baseDrawable;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // The value is clamped between 0 and 99, the range onDraw can show with at most two
        // digits.
        int v = NumberParser.clamp(0, value, 99);
        // Skips the redraw when the clamped value hasn't changed.
        if (this.value != v) {
            this.value = v;
            postInvalidate();
        }
    }
}
