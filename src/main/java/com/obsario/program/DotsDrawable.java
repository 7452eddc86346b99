/*
 * Draws filled circles all centred on the canvas clip. Each circle is one triple in state.dots:
 * alpha, RGB, and a radius measured against a template 960 units wide. Radii scale with the clip
 * width, so one dot list fits any size. Alpha and colour filter calls have no effect.
 */
package com.obsario.program;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class DotsDrawable extends Drawable {

    private final Paint paint = new Paint();
    private DotsState state;

    private DotsDrawable(final DotsState state) {
        this.state = new DotsState(state);
    }

    public DotsDrawable(final int[] dots) {
        this((DotsState) null);
        this.invalidateSelf();
        this.state.dots = dots;
    }

    @Override
    public void draw(final Canvas canvas) {
        final int[] dots = this.state.dots;
        if (dots.length == 0) {
            return;
        }
        final Rect clip = canvas.getClipBounds();
        final int width = clip.width();
        final int x = clip.centerX();
        final int y = clip.centerY();

        final RectF r = new RectF();
        for (int i = 0, len = dots.length; i < len;) {
            // ARGB
            final int a = dots[i++];
            final int rgb = dots[i++];
            final int radiusIndex = i++;
            // A triple with zero alpha or zero RGB is skipped, so an all-zero triple is an empty
            // slot.
            if (a == 0 || rgb == 0) {
                continue;
            }
            // Alpha moves into the top byte and is ORed with RGB. Example: a=128 and rgb=0xFF0000
            // give 0x80FF0000, half-transparent red.
            final int c = a << 24 | rgb;
            this.paint.setColor(c);
            // Example: radius 120 on a 480-pixel clip gives 120*480/960 = 60 px. Multiplying
            // before the integer division keeps precision.
            final int delta = dots[radiusIndex] * width / 960;// 放大的模板宽度为960
            r.set(x - delta, y - delta, x + delta, y + delta);
            canvas.drawOval(r, this.paint);
        }
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | this.state.changingConfigurations;
    }

    @Override
    public ConstantState getConstantState() {
        // Folds the current changing configurations into the shared state before handing it out.
        this.state.changingConfigurations = this.getChangingConfigurations();
        return this.state;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(final int alpha) {
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
    }

}
