/*
 * Static view helpers. Most forward to ViewUtils for view lookup, click binding, unit conversion
 * and drawables. Others check visibility with null allowed, control AnimationDrawable frame
 * animations, restart view animations and read the status bar height from the window's visible
 * frame.
 */
package com.obsario.program;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.List;

/**
 * View 工具
 */
public final class ViewUtils2
{

    /*
     * 根据 ID 查找 View。
     */
    public static View findViewById(Activity activity, int viewId)
    {
        return ViewUtils.findViewById(activity, viewId);
    }

    /*
     * 根据 ID 查找 View。
     */
    public static View findView(View parent, int viewId)
    {
        return ViewUtils.findViewById(parent, viewId);
    }

    /*
     * 根据 ID 查找 TextView。
     */
    public static TextView findTextView(View parent, int viewId)
    {
        return ViewUtils.findTextViewById(parent, viewId);
    }

    /*
     * 绑定多个  View 的 Click 事件
     */
    public static int bindViewClicks(View.OnClickListener clickListener, View... views)
    {
        return ViewUtils.setClickListenersForViews(clickListener, views);
    }

    /*
     * 绑定多个 view 的 click 事件。
     */
    public static int bindClicks(Activity activity, View.OnClickListener clickListener, int... viewIds)
    {
        return ViewUtils.setClickListenersById(activity, clickListener, viewIds);
    }

    /*
     * 绑定多个 view 的 click 事件。
     */
    public static int bindViewClicks(View activity, View.OnClickListener clickListener, int... viewIds)
    {
        return ViewUtils.setClickListenersById(activity, clickListener, viewIds);
    }

    /**
     * 隐藏软键盘（ViewUtils.hideKeyboard）；System UI 不变
     */
    public static void hideSystemUi(Activity activity)
    {
        ViewUtils.hideKeyboard(activity);
    }

    /**
     * hide View
     */
    public static void hide(View view)
    {
        // Null views are ignored; GONE also frees the view's layout space.
        if (view != null)
        {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * view is visible?
     */
    public static boolean isVisible(View view)
    {
        // Null counts as not visible, and INVISIBLE and GONE both return false.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * view is invisible?
     */
    public static boolean isInvisible(View view)
    {
        // True only for INVISIBLE; GONE and null both return false.
        return view != null && view.getVisibility() == View.INVISIBLE;
    }

    public static int getStatusBarHeight(Activity activity)
    {
        Rect frame = new Rect();
        // The visible frame starts below the status bar, so its top is the bar's height; before
        // layout the frame may still be empty and give 0.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public static int dpToPx(Context context, float dp)
    {
        return ViewUtils.dpToPxInt(context, dp);
    }

    public static float pxToDp(Context context, float px)
    {
        // Divides by density without rounding; for example, 300 px at density 3.0 gives 100 dp.
        return px / ViewUtils.getDisplayMetrics3(context).density;
    }

    public static int spToPx(Context context, float sp)
    {
        return ViewUtils.spToPxInt(context, sp);
    }

    public static Drawable getDrawable(Context context, int id)
    {
        return ViewUtils.getDrawableById(context, id);
    }

    /**
     * 重启帧动画
     */
    public static void restartFrameAnimation(Drawable drawable)
    {
        // Only an AnimationDrawable is affected, and null or other drawables are ignored. Stopping
        // first lets start replay from the first frame, because start alone does nothing while the
        // animation runs.
        if (drawable instanceof AnimationDrawable)
        {
            ((AnimationDrawable) drawable).stop();
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * 停止帧动画
     */
    public static void stopFrameAnimation(Drawable drawable)
    {
        // Ignored unless the drawable is an AnimationDrawable, and null is ignored too.
        if (drawable instanceof AnimationDrawable)
        {
            ((AnimationDrawable) drawable).stop();
        }
    }

    /**
     * 启动帧动画
     */
    public static void startFrameAnimation(Drawable drawable)
    {
        // Ignored unless the drawable is an AnimationDrawable; an animation already running is
        // left as is.
        if (drawable instanceof AnimationDrawable)
        {
            ((AnimationDrawable) drawable).start();
        }
    }

    public static void restartAnimation(View view, Animation animation) {
        // Null views are skipped; clearAnimation cancels any current animation so the given one
        // starts from the beginning.
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(animation);
        }
    }

    public static List findViewsByType(View root, Class clazz)
    {
        return ViewUtils.findViewsByClass(root, clazz);
    }
}
