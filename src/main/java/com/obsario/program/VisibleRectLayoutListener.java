/*
 * One-shot layout listener: on the first global layout it stores the root image's visible
 * on-screen rectangle in the activity's overlay rect. It then unregisters itself, so later layouts
 * leave that rect alone.
 */
package com.obsario.program;

import android.view.ViewTreeObserver;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class VisibleRectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TingjianlaActivity activity;

    public VisibleRectLayoutListener(TingjianlaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        TingjianlaActivity.getRootImage(activity).getGlobalVisibleRect(TingjianlaActivity.getOverlayRect(activity));
        TingjianlaActivity.getRootImage(activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
