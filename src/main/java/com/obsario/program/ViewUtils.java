package com.obsario.program;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Various views utils.
 */
public final class ViewUtils {

    /**
     * Finds the view with the given id.
     *
     * @param activity The activity to find the view.
     * @param id The id of the view.
     * @return The found view, may be null.
     */
    public static View findViewById(final Activity activity, final int id) {
        return activity.findViewById(id);
    }

    /**
     * Finds the view with the given id.
     *
     * @param root The root view.
     * @param id The id of the view.
     * @return The found view, may be null.
     */
    public static final View findViewById(final View root, final int id) {
        return root.findViewById(id);
    }

    /**
     * Finds the view with the given id.
     *
     * @param root The root view.
     * @param id The id of the view.
     * @return The found view, may be null.
     */
    public static final TextView findTextViewById(final View root, final int id) {
        return (TextView) findViewById(root, id);
    }

    /**
     * Find sub views matching the conditions to the given view.
     *
     * @param root The view to search.
     * @param matcher The view matcher.
     * @param compareRoot Whether to give the root view to the view matcher for comparing. The root is added to the
     *            result list if compare succeeded.
     * @param addRoot Whether to keep searching inside views that matched.
     */
    public static List findViewsMatching(final View root, final ViewMatcher matcher,
            final boolean compareRoot, final boolean addRoot) {
        List views = new ArrayList();
        collectViews(root, root, views, matcher, compareRoot, addRoot);
        return views;
    }

    /**
     * Find sub views by the given class to the view.
     *
     * @param root The view to search.
     * @param clz The class of the view to find.
     */
    public static List findViewsByClass(final View root, final Class clz) {
        return findViewsMatching(root, new ClassViewMatcher(clz), false, false);
    }

    /**
     * Convert the given dp to px.
     *
     * @param context The context to get the resources of the view.
     * @param dp The value in dp.
     */
    public static float dpToPx(final Context context, final float dp) {
        DisplayMetrics metrics = getDisplayMetrics3(context);
        return dp * metrics.density;
    }

    /**
     * Convert the given dp to px with round.
     *
     * @param context The context to get the resources of the view.
     * @param dp The value in dp.
     */
    public static int dpToPxInt(final Context context, final float dp) {
        DisplayMetrics metrics = getDisplayMetrics3(context);
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * Convert the given sp to px with round.
     *
     * @param context The context to get the resources of the view.
     * @param sp The value in sp units.
     */
    public static int spToPxInt(final Context context, final float sp) {
        DisplayMetrics metrics = getDisplayMetrics3(context);
        return (int) (sp * metrics.scaledDensity + 0.5f);
    }

    /**
     * Get drawable by the resource id.
     *
     * @param context The context to get the drawable.
     * @param id The id of the drawable to get.
     */
    public static Drawable getDrawableById(final Context context, final int id) {
        return context.getResources().getDrawable(id);
    }

    /**
     * Get DisplayMetrics for the given context.
     *
     * @param context The context to get the resources from.
     */
    public static DisplayMetrics getDisplayMetrics3(final Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Set click listener for views by ids.
     *
     * @param root The root view.
     * @param listener The click listener.
     * @param ids The view ids to set.
     * @return Count of the views set.
     */
    public static int setClickListenersById(final View root, final View.OnClickListener listener, final int ... ids) {
        int ret = 0;
        if (ArrayUtils.isNotEmpty(ids)) {
            for (int id : ids) {
                View view = findViewById(root, id);
                if (view != null) {
                    view.setOnClickListener(listener);
                    ret++;
                }
            }
        }
        return ret;
    }

    /**
     * Set click listener for the given views.
     *
     * @param listener The click listener.
     * @param views The views to set click listener.
     * @return Count of the views set.
     */
    public static int setClickListenersForViews(final View.OnClickListener listener, final View ... views) {
        int ret = 0;
        if (ArrayUtils.isNotEmpty(views)) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(listener);
                    ret++;
                }
            }
        }
        return ret;
    }

    /**
     * Set click listener for views by ids.
     *
     * @param activity The activity to find the views.
     * @param listener The click listener.
     * @param ids The view ids to set.
     * @return Count of the views set.
     */
    public static int setClickListenersById(final Activity activity, final View.OnClickListener listener, final int ... ids) {
        int ret = 0;
        if (ArrayUtils.isNotEmpty(ids)) {
            for (int id : ids) {
                View view = activity.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(listener);
                    ret++;
                }
            }
        }
        return ret;
    }

    /**
     * Hides the soft keyboard.
     *
     * @param activity The activity whose focused view holds the keyboard.
     */
    public static void hideKeyboard(final Activity activity) {
        try {
            InputMethodManager imm =
                    (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            // ignore exceptions
        }
    }

    private static void collectViews(final View root, final View view, final List list,
            final ViewMatcher matcher, final boolean compareRoot, final boolean addRoot) {
        collectViews(root, view, list, matcher, compareRoot, addRoot, Integer.MAX_VALUE);
    }

    private static void collectViews(final View root, final View view, final List list,
            final ViewMatcher matcher, final boolean compareRoot, final boolean addRoot,
            final int collectCount) {
        int originCount = list.size();
        int collectCountTemp = collectCount < 1 ? 1 : collectCount;

        if (compareRoot && matcher.matches(root, view, list)) {
            list.add(view);
        }
        if (list.size() - originCount >= collectCountTemp) {
            return;
        }

        if (view instanceof ViewGroup) {
            // Breadth-first walk over the descendants
            LinkedList queue = new LinkedList();
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0, len = parent.getChildCount(); i < len; i++) {
                queue.addLast(parent.getChildAt(i));
            }
            while (true) {
                View child = (View) queue.poll();
                if (child == null) {
                    break;
                }
                boolean ret = matcher.matches(root, child, list);
                if (ret) {
                    list.add(child);
                    if (list.size() - originCount >= collectCountTemp) {
                        break;
                    }
                    if (!addRoot) {
                        continue;
                    }
                }
                if (child instanceof ViewGroup) {
                    parent = (ViewGroup) child;
                    for (int i = 0, len = parent.getChildCount(); i < len; i++) {
                        queue.addLast(parent.getChildAt(i));
                    }
                }
            }
        }
    }
}
