/*
 * Runnable that removes one view from a given container when run, for posting the removal to run
 * later.
 */
package com.obsario.program;

import android.view.View;
import android.view.ViewGroup;

import com.obsario.module.tjl.activity.TingjianlaActivity;

public class RemoveViewRunnable implements Runnable {
    final TingjianlaActivity activity;
    final ViewGroup container;
    final View view;

    public RemoveViewRunnable(TingjianlaActivity activity, ViewGroup container, View view) {
        this.activity = activity;
        this.container = container;
        this.view = view;
    }

    @Override
    public void run() {
        // Removing a view that is not a child of the container does nothing.
        container.removeView(view);
    }
}
