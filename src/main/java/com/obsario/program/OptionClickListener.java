/*
 * While the shared lock is off, a tap stores the option's list position in element 0 of the shared
 * index array and fires the callback with empty content. The callbacks in this package set the
 * lock when they grade, so later taps are ignored. A view missing from the list stores -1.
 */
package com.obsario.program;

import android.view.View;

import java.util.List;

class OptionClickListener implements View.OnClickListener {
  final QuizController controller;
  final boolean[] locked;
  final int[] selectedIndex;
  final List options;
  final ChoiceCallback callback;

  OptionClickListener(QuizController controller, boolean[] locked, int[] selectedIndex, List optionList, ChoiceCallback callback) {
    this.controller = controller;
    this.locked = locked;
    this.selectedIndex = selectedIndex;
    this.options = optionList;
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
