/*
 * Shows a sequence of MarqueeItem texts one at a time, each in its own color, moving horizontally
 * from the right edge. onDraw lays the current item's text out once into a StaticLayout and draws
 * it shifted by offset. When the text has moved fully past the left side, it resets offset and
 * advances to the next item, wrapping around the list. offset is exposed through static accessors,
 * along with read accessors for scrolling, scrollSpeed and speedFactor. The height comes from the
 * layout of an empty string.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.obsario.program.MarqueeItem;
import com.obsario.program.MarqueeHandler;
import com.obsario.program.ViewUtils;
import com.obsario.program.ViewUtils2;

import java.util.List;

public class MarqueeTextView extends View {

    private List items;
    private MarqueeItem currentItem;
    private StaticLayout textLayout;
    private StaticLayout emptyLayout;
    private TextPaint textPaint;
    private float offset;
    private float scrollSpeed;
    private int textWidth;
    private int currentIndex;
    private boolean scrolling;
    private final int direction = 1;
    private int speedFactor = 50;

    private final Handler scrollHandler = new MarqueeHandler(this);

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    public static float setOffset(MarqueeTextView view, float offset) {
        view.offset = offset;
        return offset;
    }

    private void initPaint(Context context) {
        textPaint = new TextPaint(1);
        textPaint.setTextSize(ViewUtils.dpToPx(context, 18.0F));
        textPaint.setColor(0xffaaaaaa);
    }

    public static boolean isScrolling(MarqueeTextView view) {
        return view.scrolling;
    }

    public static float getOffset(MarqueeTextView view) {
        return view.offset;
    }

    public static float getScrollSpeed(MarqueeTextView view) {
        return view.scrollSpeed;
    }

    public static int getSpeedFactor(MarqueeTextView view) {
        return view.speedFactor;
    }

    public void setCurrentIndex(int index) {
        if (items != null) {
            // The modulo wraps the index, so 3 items and index 3 give item 0; an empty list would
            // make this throw an ArithmeticException.
            currentIndex = index % items.size();
            currentItem = (MarqueeItem) items.get(currentIndex);
            // Clearing the layout makes onDraw rebuild it for the new item's text.
            textLayout = null;
            // An item color of 0 means the default grey is used.
            textPaint.setColor(currentItem.color == 0 ? 0xffaaaaaa : currentItem.color);
            postInvalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        // The scroll step grows with the width; for example, 600px wide with factor 50 gives 600 *
        // 50 / 6000 = 5.
        scrollSpeed = (float)(width * speedFactor) / 6000.F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentItem != null) {
            StaticLayout layout = textLayout;
            if (layout == null) {
                // The layout width is the measured text width rounded to the nearest pixel, so the
                // layout is as wide as the text.
                int textWidth = (int)(textPaint.measureText(currentItem.text) + 0.5);
                textLayout = layout = new StaticLayout(currentItem.text, textPaint, textWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.F, true);
                this.textWidth = textWidth = layout.getWidth();
            }
            canvas.save();
            // Clipping keeps text that is translated past the view's edges from being drawn
            // outside the view.
            canvas.clipRect(0, 0, getWidth(), getHeight());
            if (!scrolling) {
                layout.draw(canvas);
            } else {
                // An offset of 0 puts the text's left edge at the right border, and negative
                // offsets move it to the left.
                canvas.translate(offset + getWidth(), 0);
                layout.draw(canvas);
                // The text has fully left once it has moved by its own width plus the view width;
                // for example, width 600 and text 400 advance once offset drops below -1000.
                if (-offset > textWidth + getWidth()) {
                    offset = 0.F;
                    setCurrentIndex(currentIndex + 1);
                }
            }
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        StaticLayout emptyLayout;
        if (this.emptyLayout == null) {
            // The empty-string layout gives the height of one line of text with this paint; it is
            // cached because the text size is set only in initPaint.
            this.emptyLayout = emptyLayout = new StaticLayout("", textPaint, 0, Layout.Alignment.ALIGN_NORMAL,
                    1.F, 0.F, true);
        } else {
            emptyLayout = this.emptyLayout;
        }
        setMeasuredDimension(getMeasuredWidth(), emptyLayout.getHeight());
    }
}
