/*
 * Grades a single-choice question, where the correct option is the one tagged Boolean.TRUE.
 * submitChoice locks the shared flag and gives the chosen option level 2 if it is correct or level
 * 3 if not. It then reports to the controller, using the question id stored in the question view's
 * tag.
 */
package com.obsario.program;

import android.widget.TextView;

import java.util.List;

class SingleChoiceCallback implements ChoiceCallback {

  final QuizController controller;
  final boolean[] locked ;
  final int[] selectedIndex;
  final List options;

  SingleChoiceCallback(QuizController controller, boolean[] locked, int[] selectedIndex, List optionList) {

    this.controller = controller;
    this.locked = locked;
    this.selectedIndex=selectedIndex;
    this.options=optionList;
  }

  @Override
  public void onResult(Object result) {
    String content = (String) result;
    submitChoice(content);
  }

  public void submitChoice(String content) {
    locked[0] = true;
    String questionId = (String) controller.questionView.getTag();
    // A negative index, such as the -1 stored for a view not in the list, counts as no selection
    // and is graded as incorrect.
    TextView optionSelected = selectedIndex[0] < 0 ? null : (TextView) options.get(selectedIndex[0]);
    boolean correct = false;
    if (optionSelected != null) {
      correct = Boolean.TRUE.equals(optionSelected.getTag());
      optionSelected.getBackground().setLevel(correct ? 2 : 3);
      optionSelected.setTextColor(-1);
    }
    // When the answer is wrong or missing, every option tagged Boolean.TRUE is shown at level 2,
    // so the correct choice is always revealed.
    if (!correct) {
      for (TextView option : (List<TextView>) options) {
        if (Boolean.TRUE.equals(option.getTag())) {
          option.setTextColor(-1);
          option.getBackground().setLevel(2);
        }
      }
    }
    controller.onAnswered(questionId, correct, content);
  }
}
