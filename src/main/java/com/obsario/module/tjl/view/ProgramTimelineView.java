/*
 * Draws a timeline of four labeled stages along a horizontal line, with a darker segment and a
 * blinking dot showing progress against maxValue. The stage dots are spaced at quarters of six
 * sevenths of the usable width. The current stage is the first one whose threshold progress hasn't
 * exceeded; it is highlighted, earlier stages are dimmed and later ones tinted. While the progress
 * dot is shown, onDraw posts a delayed message to blinkHandler, whose ProgramTimelineCallback is
 * built with this view. The dot's color switches between two greens based on how much uptime has
 * passed since lastBlinkTime.
 */
package com.obsario.module.tjl.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.obsario.program.ProgramTimelineCallback;
import com.obsario.program.ViewUtils;
import com.obsario.program.ViewUtils2;
import com.obsario.program.TextMeasureUtils;

import java.util.Arrays;

public class ProgramTimelineView extends View {

    private String[] labels = new String[4];

    private int[] thresholds = new int[4];

    private float dotRadius;

    private float progressDotRadius;
    private float strokeWidth;
    private float textBaseline;
    private int   progress;
    private int   maxValue;
    private int   rowHeight;
    private int   padding;
    private float lineWidth;
    private long lastBlinkTime;
    private Paint         textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private Paint         paint     = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Handler       blinkHandler;

    public ProgramTimelineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        blinkHandler = new Handler(new ProgramTimelineCallback(this));
        initView();
    }

    public ProgramTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blinkHandler = new Handler(new ProgramTimelineCallback(this));
        initView();
    }

    private void initView() {
        // Every stage label starts as "--" except the last, which is left blank.
        Arrays.fill(labels, "--");
        labels[labels.length - 1] = "";
        Context context = getContext();
        Resources resources = context.getResources();
        rowHeight = ViewUtils2.dpToPx(context, 20.0F);
        dotRadius = ViewUtils.dpToPx(context, 6.0F);
        progressDotRadius = ViewUtils.dpToPx(context, 4.0F);
        padding = ViewUtils2.dpToPx(context, 5.0F);
        strokeWidth = ViewUtils.dpToPx(context, 1.5F);
        lineWidth = ViewUtils.dpToPx(context, 1.0F);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, resources
                .getDisplayMetrics()));
        // The label offset below the line's y is two paddings plus one row, minus the measured
        // text height.
        textBaseline = padding + padding + rowHeight
                - TextMeasureUtils.measureHeight(textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int position = 0;
        // The line's y is the middle of the first row, below the top padding.
        int top = padding + rowHeight / 2;
        int bottom = top;
        // Leaves room for the progress dot's radius on the right; the canvas is shifted by the
        // same radius on the left.
        int right = (int)(getWidth() - progressDotRadius + 0.5F);
        Paint paint = this.paint;
        paint.setColor(0xffaaaaaa);
        paint.setStrokeWidth(strokeWidth);
        canvas.translate(progressDotRadius, 0);
        // The line covers six sevenths of the width; for example, 700 after the radius trim gives
        // 600.
        right = right * 6 / 7;
        canvas.drawLine(position, top, right, bottom, paint);
        int progress = this.progress;
        if (progress > 0 && maxValue > 0) {
            // The filled length is proportional to progress and capped at the line's end; for
            // example, right 600 and progress 30 of 60 give 300. The product right * progress must
            // fit in an int.
            position = Math.min(right, (right * progress) / maxValue);
            paint.setColor(0xff777777);
            canvas.drawLine(0, top, position, bottom, paint);
        }
        paint.setStrokeWidth(lineWidth);
        // Stage dots are placed every right / 4 pixels, so the fourth lands at the line's end; for
        // example, right 600 puts them at 150, 300, 450 and 600. The division is integer division
        // done before the conversion to float.
        float offsetX = right / 4;
        float offsetY = textBaseline;
        // -1 means there is no progress yet, which colors every stage as not started.
        int threshold = -1;
        if (progress > 0) {
            int[] thresholds = this.thresholds;
            threshold = 0;
            // first stage whose threshold is not yet exceeded, the last stage at most
            while (threshold < thresholds.length - 1 && progress > thresholds[threshold]) {
                threshold++;
            }
        }
        int n = labels.length;
        float x = offsetX;
        for (int i = 0; i <= n - 1; i++) {
            if (i == threshold) {
                // The current stage gets a dark label and a yellow dot with an orange outline.
                textPaint.setColor(0xff111111);
                paint.setColor(0xffffcc00);
                canvas.drawCircle(x, top, dotRadius, paint);
                paint.setColor(0xffff9900);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(x, top, dotRadius, paint);
                paint.setStyle(Paint.Style.FILL);
            } else {
                // Stages before the current one are dim grey and stages after it are blue; with no
                // progress, every stage is light grey.
                boolean passed = i < threshold;
                if (passed) {
                    textPaint.setColor(0xff777777);
                    paint.setColor(0xff777777);
                } else if (threshold == -1) {
                    textPaint.setColor(0xffaaaaaa);
                    paint.setColor(0xffaaaaaa);
                } else {
                    textPaint.setColor(0xff2eabd5);
                    paint.setColor(0xff2eabd5);
                }
                canvas.drawCircle(x, top, dotRadius, paint);
            }
            canvas.drawText(labels[i], x, top + offsetY, textPaint);
            x += offsetX;
        }
        if (position > 0) {
            paint.setStrokeWidth(1.0F);
            paint.setColor(0xffc2ffdb);
            long currentTime = SystemClock.uptimeMillis();
            long timeDiff = currentTime - lastBlinkTime;
            // The first 500 ms after lastBlinkTime use the pale green and the next 500 ms use
            // bright green, after which lastBlinkTime resets; for example, a timeDiff of 700 draws
            // bright green.
            if (timeDiff >= 1000) {
                lastBlinkTime = currentTime;
            } else if (timeDiff >= 500) {
                paint.setColor(0xff00ff00);
            }
            // Only one message is pending at a time, so repeated draws don't queue up extra
            // messages.
            if (!blinkHandler.hasMessages(0)) {
                blinkHandler.sendEmptyMessageDelayed(0, 500);
            }
            canvas.drawCircle(position, top, progressDotRadius, paint);
            paint.setColor(0xff3ab35b);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(position, top, progressDotRadius, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        // Undoes the horizontal shift made at the start, since the canvas isn't saved and restored
        // in this method.
        canvas.translate(-progressDotRadius, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        // The height fits one row, the top and bottom padding and one line of text spacing,
        // rounded to the nearest pixel.
        int desiredHeight = (int)(rowHeight + padding + padding
                + TextMeasureUtils.measureSpacing(textPaint) + 0.5F);
        desiredHeight = Math.max(desiredHeight, getSuggestedMinimumHeight());
        // The view's padding is added on top, and the height spec's size limit isn't applied to
        // this height.
        int paddingHeight = desiredHeight + (getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                paddingHeight);
    }

}
