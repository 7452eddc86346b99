/*
 * Behaves like OptionClickListener: when unlocked, a tap records the option's position (or -1 if
 * it is absent) in element 0 and triggers the callback with empty content. Once grading sets the
 * shared lock, further taps do nothing.
 */
package com.obsario.program;

import android.view.View;

import java.util.List;

class OptionTapListener implements View.OnClickListener {
  final QuizController controller;
  final boolean[] locked;
  final int[] selectedIndex;
  final List options;
  final ChoiceCallback callback;

  OptionTapListener(QuizController controller, boolean[] locked, int[] selectedIndex, List options, ChoiceCallback callback) {
    this.controller = controller;
    this.locked = locked;
    this.selectedIndex = selectedIndex;
    this.options = options;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    if (!locked[0]) {
      selectedIndex[0] = options.indexOf(v);
      callback.onResult("");
    }
  }
}
