/*
 * Runnable that places the status image exactly on the chest rectangle's bounds, so it sits over
 * the chest.
 */
package com.obsario.program;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

public class RelayoutRunnable implements Runnable {

    final OpenTreasureChestActivity activity;

    public RelayoutRunnable(OpenTreasureChestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Calling layout() directly sets the view's left, top, right and bottom without a new
        // measure pass; a later layout pass of the parent can move it again.
        OpenTreasureChestActivity.getStatusImage(activity).layout(
                OpenTreasureChestActivity.getChestRect(activity).left,
                OpenTreasureChestActivity.getChestRect(activity).top,
                OpenTreasureChestActivity.getChestRect(activity).right,
                OpenTreasureChestActivity.getChestRect(activity).bottom);
    }
}
