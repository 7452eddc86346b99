/*
 * Restores the chest activity's status image when an animation ends, by delegating to the
 * activity's static reset helper, so the listener holds no state beyond the activity.
 */
package com.obsario.program;

import android.view.animation.Animation;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

public class ChestAnimationEndListener extends AnimationEndListener {

  final OpenTreasureChestActivity activity;

  public ChestAnimationEndListener(OpenTreasureChestActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationEnd(Animation animation) {
    OpenTreasureChestActivity.resetStatusImageOf(activity);
  }
}
