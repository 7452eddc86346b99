/*
 * Frame-driven animation clock posted on a Handler. start resets state, calls onStart and posts
 * frameCallback. advance turns elapsed time into a fraction of duration, reverses it when needed,
 * passes it through the interpolator to onUpdate, and at the end either finishes with onEnd or
 * begins another repeat cycle. advance returns false once finished and true otherwise; subclasses
 * override onStart, onUpdate and onEnd.
 */
package com.obsario.program;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class InterpolatedTimer
{

    Handler handler;

    public InterpolatedTimer(Handler handler)
    {
        this.handler = handler;
    }

    private long startTime;

    private long duration = 1000;

    int frameInterval = 30;

    private Interpolator interpolator;

    private float lastValue;

    private boolean running;

    private boolean reverse = false;

    private View view;

    private int repeatCount;

    /**
     *  times ended
     *
     */
    private int repeatIndex;

    /**
     * 1 replays each repeat in the same direction; 2 flips direction on every repeat.
     */
    private int repeatMode = 1;

    private Runnable frameCallback = new FrameCallback(this);

    final boolean advance()
    {
        long curTime = SystemClock.elapsedRealtime();

        // A startTime of -1 restarts timing from this frame.
        if (startTime == -1)
        {
            startTime = curTime;
        }

        float value = 0.0F;
        float total = curTime - startTime;

        value = total / (float)duration;

        // Checked before clamping so overshoot still ends the cycle; for example, 1200 ms into
        // 1000 ms gives 1.2, marks the end, then clamps to 1.0.
        boolean end = value >= 1.0F ? true : false;

        value = NumberParser.clamp(0.0F, value, 1.0F);

        if (value >= 0.0F && value <= 1.0F)
        {
            if (reverse)
            {
                value = 1.0f - value;
            }

            lastValue = interpolator.getInterpolation(value);

            onUpdate(value, lastValue);
        }

        if (end)
        {
            // A repeatCount of 0 finishes at the first end; a count of 2 runs three cycles as
            // repeatIndex goes 0, 1, 2; a negative count never matches, so it repeats without end.
            if (repeatCount == repeatIndex)
            {
                running = false;
                onEnd();

                return false;
            }

            if (repeatCount > 0)
            {
                repeatIndex ++;
            }

            // In mode 2, reverse flips here, so the next cycle's values run from 1 back to 0.
            if (repeatMode == 2)
            {
                reverse = !reverse;
            }
            // The next cycle measures its time from this frame.
            startTime = curTime;
        }

        return true;
    }

    public InterpolatedTimer setDuration(long duration)
    {
        this.duration = duration;

        return this;
    }

    public InterpolatedTimer setInterpolator(Interpolator interpolator)
    {
        this.interpolator = interpolator;

        return this;
    }

    public void onStart()
    {

    }

    public void onUpdate(float currentValue, float interpolatedValue)
    {

    }

    public void onEnd()
    {

    }

    public void invalidateView()
    {
        if (view != null)
        {
            view.postInvalidate();
        }
    }

    public void start()
    {
        // Calling start while it is already running does nothing.
        if (!running)
        {
            lastValue = 0.0F;

            if (interpolator == null)
            {
                interpolator = new LinearInterpolator();
            }

            repeatIndex = 0;
            running = true;
            startTime = SystemClock.elapsedRealtime();
            reverse = false;
            onStart();

            // Removing first leaves only one pending frame callback.
            handler.removeCallbacks(frameCallback);
            handler.post(frameCallback);
        }
    }
}
