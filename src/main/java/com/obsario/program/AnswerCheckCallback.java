/*
 * Grades a fill-in question by comparing the characters in the answer slots with the question's
 * answer string. Each slot's tag holds the view that filled it, and a null tag means the slot is
 * blank. checkAnswer first locks the shared flag, then recolours slots and options through
 * drawable levels. It then rebuilds the answer from the filled slots and reports the verdict to
 * the controller. Type 3 questions are compared as sets of characters in any order, and other
 * types position by position.
 */
package com.obsario.program;

import android.view.View;
import android.widget.TextView;

import com.obsario.module.tjl.db.model.Question;

import java.util.List;

class AnswerCheckCallback implements  ChoiceCallback {


  final QuizController controller;
  final boolean[] locked;
  final Question question;
  final List slots;
  final List options;

  AnswerCheckCallback(QuizController controller, boolean[] locked, Question question, List slots, List options) {
    this.controller = controller;
    this.locked = locked;
    this.question = question;
    this.slots = slots;
    this.options = options;
  }

  @Override
  public void onResult(Object result) {
    String content = (String) result;
    checkAnswer(content);
  }
  public void checkAnswer(String content) {
    // Setting the shared first element makes every listener that checks it ignore taps, so the
    // board cannot change during or after grading.
    locked[0] = true;
    int questionType = question.getType();
    String correctAnswer = question.getStQuestionAnswer();
    int size = slots.size();
    for (int i = 0; i < size; i++) {
      TextView answerSlot = (TextView) slots.get(i);
      View tag = (View) answerSlot.getTag();
      if (tag == null) {
        answerSlot.getBackground().setLevel(3);
      } else {
        String newCharacter = answerSlot.getText().toString();
        // For type 3 only membership counts, so a slot is marked only when its character appears
        // nowhere in the answer.
        if (questionType == 3) {
          if (!correctAnswer.contains(newCharacter)) {
            answerSlot.getBackground().setLevel(3);
            tag.getBackground().setLevel(3);
          }
        } else if (!newCharacter.equals("" + correctAnswer.charAt(i))) {
          answerSlot.getBackground().setLevel(3);
          if (!correctAnswer.contains(newCharacter)) {
            tag.getBackground().setLevel(3);
          }
        }
      }
    }
    int size2 = options.size();
    for (int i = 0; i < size2; i++) {
      TextView option = (TextView) options.get(i);
      // Every option whose text is part of the answer gets level 2, which shows all the expected
      // characters.
      if (correctAnswer.contains(option.getText().toString())) {
        option.getBackground().setLevel(2);
      }
    }

    StringBuffer sb = new StringBuffer();
    int size3 = slots.size();
    for (int i = 0; i < size3; i++) {
      TextView answerSlot = (TextView) slots.get(i);
      if (answerSlot.getTag() != null) {
        sb.append(answerSlot.getText());
      }
    }
    String newAnswer = sb.toString();
    // Blank slots are left out of the rebuilt string, so a partly filled board fails here: answer
    // "ABC" with only "AB" filled compares length 2 against 3 and is graded incorrect.
    boolean correct = newAnswer.length() == correctAnswer.length();
    if (correct) {
      // Type 3 ignores order: "CAB" is accepted for "ABC" because each answer character is found
      // somewhere in it.
      if (question.getType() == 3) {
        int length = correctAnswer.length();
        for (int i = 0; i < length; i++) {
          if (!newAnswer.contains("" + correctAnswer.charAt(i))) {
            correct = false;
            break;
          }
        }
      } else {
        correct = correctAnswer.equals(newAnswer);
      }
    }
    // content is the value given to onResult, passed on unchanged.
    controller.onAnswered(question.getStQuestionId(), correct, content);
  }
}
