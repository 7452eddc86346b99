/*
 * Clears an answer slot when it is tapped while the quiz is unlocked. The slot's text is emptied
 * and the slot becomes selected. The view stored in its tag is re-enabled, and then the tag is
 * dropped. Element 1 of the shared index array receives the tapped view's position in the options
 * list.
 */
package com.obsario.program;

import android.view.View;
import android.widget.TextView;

import java.util.List;

class AnswerSlotClickListener implements View.OnClickListener {

  final QuizController controller;
  final boolean[] locked;
  final int[] selectedIndex;
  final List options;

  AnswerSlotClickListener(QuizController controller, boolean[] locked, int[] selectedIndex, List options) {
    this.controller = controller;
    this.locked = locked;
    this.selectedIndex = selectedIndex;
    this.options = options;
  }

  @Override
  public void onClick(View v) {
    if (!locked[0]) {
      ((TextView) v).setText("");
      if (selectedIndex[1] < selectedIndex[0]) {
        ((TextView) options.get(selectedIndex[1])).setSelected(false);
      }
      v.setSelected(true);
      selectedIndex[1] = options.indexOf(v);
      View option = (View) v.getTag();
      if (option != null) {
        option.setEnabled(true);
      }
      v.setTag(null);
    }
  }
}
