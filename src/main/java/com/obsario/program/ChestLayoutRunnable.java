/*
 * Lays out the status image with the activity's chest rectangle as its left, top, right and bottom
 * bounds, so it sits exactly over the chest, and then resets the activity's reward cycle.
 */
package com.obsario.program;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

public class ChestLayoutRunnable implements Runnable {

  final OpenTreasureChestActivity activity;

  public ChestLayoutRunnable(OpenTreasureChestActivity activity) {
    this.activity = activity;
  }

  public void run() {
    OpenTreasureChestActivity.getStatusImage(activity)
        .layout(OpenTreasureChestActivity.getChestRect(activity).left,
            OpenTreasureChestActivity.getChestRect(activity).top,
            OpenTreasureChestActivity.getChestRect(activity).right,
            OpenTreasureChestActivity.getChestRect(activity).bottom);
    OpenTreasureChestActivity.resetRewardCycleOf(activity);
  }
}
