/*
 * Global layout callback that asks the treasure chest activity to measure its chest through the
 * activity's static measureChest helper; it fires on every layout pass while registered.
 */
package com.obsario.program;

import android.view.ViewTreeObserver;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final OpenTreasureChestActivity openTreasureChestActivity;

    public LayoutReadyListener(OpenTreasureChestActivity openTreasureChestActivity) {
        this.openTreasureChestActivity = openTreasureChestActivity;
    }

    @Override
    public void onGlobalLayout() {
        OpenTreasureChestActivity.measureChest(openTreasureChestActivity);
    }
}
