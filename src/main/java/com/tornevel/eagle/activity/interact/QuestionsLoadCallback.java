/*
 * Turns the server reply for the day's question into the EveryQuestionsActivity screen. The reply
 * is parsed into a QuestionsBean whose id and type are copied to the activity; with no id, a
 * dialog says there is no question and closes the activity. If the id matches the one
 * AnswerResultCallback saved and a non-empty "xuanze" value is stored, the earlier answer is
 * restored instead of wiring click handlers. The question text is then shown: type "3" fills two
 * image options, other types fill the list through QuestionAdapter, and an advert is loaded when
 * isPG5 is set.
 */
package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.adapter.QuestionAdapter;
import com.tornevel.eagle.callback.DialogMessageCallback;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AdvBean;
import com.tornevel.eagle.model.QuestionsBean;
import com.tornevel.eagle.net.StringCallback;
import com.tornevel.eagle.util.LogUtils;
import com.example.android.bitmapfun.util.ImageFetcher;
import com.google.gson.Gson;

class QuestionsLoadCallback extends StringCallback {

    final EveryQuestionsActivity activity;

    QuestionsLoadCallback(EveryQuestionsActivity activity, DialogMessageCallback callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(String content) {
        Log.e("result1", content);
        // Both lists are filled with addAll further down, so clearing them first keeps a repeated
        // load from duplicating options.
        activity.questionList.clear();
        activity.answeredQuestionList.clear();
        Gson gson = new Gson();
        activity.questionsBean = gson.fromJson(content, QuestionsBean.class);
        activity.questionId = activity.questionsBean.questionId;
        activity.questionAnswer = activity.questionsBean.questionType;
        if (activity.questionId == null) {
            activity.loadingDialog.cancel();
            new AlertDialog.Builder(activity).setTitle("提示").setMessage("今日没题。")
                    .setPositiveButton("确定", new FinishOnOkListener(this)).show();
        } else {
            // Restore only when the saved question id equals this one and a "xuanze" value was
            // stored; any other case is treated as a new question.
            if (activity.questionId.equals(PreferenceUtil.getString2("questionIds" + activity.pgId).toString()) &&
                    !PreferenceUtil.getStringWithDefault("xuanze" + activity.pgId, "").equals("")) {
                activity. isSubmitted = PreferenceUtil.getBoolean2("question" + activity.pgId);
                // "zhengque" holds the saved answer key and "xuanze" the saved right/wrong flag.
                if (activity.isAnswered || activity.isSubmitted) {
                    activity.userAnswerKey = PreferenceUtil.getString2("zhengque" + activity.pgId);
                    activity.isRightFlag = PreferenceUtil.getString2("xuanze" + activity.pgId);
                    // parseBoolean counts only "true", ignoring case, as right. A right answer
                    // marks the option holding the key; a wrong one marks the other option, e.g.
                    // key "A" with flag "false" shows the error icon on option 2.
                    if (Boolean.parseBoolean(activity.isRightFlag)) {
                        if (activity.userAnswerKey.equals("A")) {
                            activity.option1RightIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.userAnswerKey.equals("B")) {
                            activity.option2RightIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (activity.userAnswerKey.equals("B")) {
                            activity.option1ErrorIcon.setVisibility(View.VISIBLE);
                        }
                        if (activity.userAnswerKey.equals("A")) {
                            activity.option2ErrorIcon.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    // Saved state exists but neither flag is set: mark the question answered and
                    // restore the chosen row from "click" + pgId, so the list branch below marks
                    // it.
                    activity.isAnswered = true;
                    activity.currentIndex = PreferenceUtil.getInt2("click" + activity.pgId);
                }
            } else {
                // Only a question that was not restored gets click handlers here.
                activity.option1Button.setOnClickListener(new ChooseOptionClickListener(this));

                activity.option2Button.setOnClickListener(new OptionClickListener(this));

                activity.listView.setOnItemClickListener(new QuestionItemClickListener2(this));


            }

            activity.answerChoice = activity.questionsBean.answerKey;
            activity.subtitleView.setVisibility(View.VISIBLE);
            activity.subtitleView.setText(activity.questionsBean.question);
            // Lets a long question scroll inside its TextView.
            activity.subtitleView.setMovementMethod(new ScrollingMovementMethod());
            Log.e("listbean.question", activity.questionsBean.question + "");
            if (activity.questionsBean.success) {
                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                // E.g. a 1080 px wide screen gives width1 = 120 for option images and width2 = 340
                // for the list adapter.
                int width = wm.getDefaultDisplay().getWidth();
                int width1 = width / 9;
                int width2 = width / 3 - 20;
                Log.e("width1", width1 + "");
                // With no options, only a toast is shown and no option views are filled.
                if (activity.questionsBean.chooseOptions.size() == 0) {
                    Toast.makeText(activity, "没有新的数据", 1).show();
                } else {
                    // Type "3" uses the two-option image layout and needs at least two options,
                    // since the loop reads indexes 0 and 1.
                    if (activity.questionAnswer.equals("3")) {
                        activity. isSubmitted = true;
                        activity. optionsLayout1.setVisibility(View.VISIBLE);
                        activity. optionsLayout2.setVisibility(View.VISIBLE);
                        activity.answerPanel.setVisibility(View.VISIBLE);
                        activity.questionPanel.setVisibility(View.VISIBLE);
                        activity.leftButton.setVisibility(View.VISIBLE);
                        activity.rightButton.setVisibility(View.VISIBLE);
                        activity.headerImage.setVisibility(View.GONE);
                        for (int i = 0; i < 2; i++) {
                            ImageView imageView = (ImageView) activity.findViewById(activity.optionImageIds[i]);
                            // Each option gets its own fetcher sized width1 square;
                            // activity.imageWorker ends up holding the second.
                            activity.imageWorker = new ImageFetcher(activity, width1, width1);
                            activity.shouldRecycle = true;
                            activity.imageWorker.a(false);
                            activity.imageWorker.loadImage(activity.questionsBean.chooseOptions.get(i).questionOptionImage, imageView);
                            ((TextView) (activity.findViewById(activity.optionTextIds[i]))).setText(activity.questionsBean.chooseOptions.get(i).questionOption);
                        }
                        // ChooseOptionClickListener compares this key with "A" to judge option 1.
                        activity.userAnswerKey = activity.questionsBean.answerKey;
                    } else {
                        // Both lists hold the same option objects, so states set on questionList
                        // rows also show through answeredQuestionList.
                        activity.questionList.addAll(activity.questionsBean.chooseOptions);
                        activity.answeredQuestionList.addAll(activity.questionsBean.chooseOptions);
                        if (activity.isAnswered) {
                            // For an answered question the correct row gets state "1" and the
                            // chosen row, if wrong, "0"; the chosen row's state sets isRightFlag.
                            // E.g. keys A, B, C with answer "B" and currentIndex 2 give row 1 "1",
                            // row 2 "0" and isRightFlag "false".
                            for (int i = 0; i < activity.questionList.size(); i++) {
                                if (activity.questionsBean.answerKey.equals(activity.questionList.get(i).questionOptionKey)) {
                                    activity.questionList.get(i).state = "1";
                                } else {
                                    if (i == activity.currentIndex) {
                                        activity.questionList.get(i).state = "0";
                                    }
                                }
                                if (i == activity.currentIndex) {
                                    // Reached only when i equals currentIndex, whose row was just
                                    // set to "1" or "0", so its state is non-null here.
                                    if (activity.questionList.get(i).state.equals("1")) {
                                        activity.isRightFlag = "true";
                                    } else {
                                        activity.isRightFlag = "false";
                                    }
                                }
                            }
                            activity.headerImage.setVisibility(View.GONE);
                            activity.adapter = new QuestionAdapter(activity, activity.questionList, activity.answeredQuestionList, activity.answerChoice,
                                    activity.questionAnswer, width2);
                            activity.listView.setVisibility(View.VISIBLE);
                            activity.listView.setAdapter(activity.adapter);
                        } else {
                            // Unanswered: the adapter gets the rows with the states they were
                            // parsed with.
                            activity.headerImage.setVisibility(View.GONE);
                            activity.adapter = new QuestionAdapter(activity, activity.questionList, activity.answeredQuestionList, activity.answerChoice,
                                    activity.questionAnswer, width2);
                            activity.listView.setVisibility(View.VISIBLE);
                            activity.listView.setAdapter(activity.adapter);
                        }
                    }
                }
            }
            // Runs whether or not the reply reported success, and reads advertInfo, so that must
            // be present when isPG5 is set.
            if (activity.isPG5) {
                LogUtils.logError("get ad", "get AD ");
                AdvBean advBean = new AdvBean();
                advBean.jumpParamOrUrl = activity.questionsBean.advertInfo.prefixUrl;
                advBean.browseType = activity.questionsBean.advertInfo.browseType;
                advBean.id = activity.questionsBean.advertInfo.id;
                activity.adHelper.loadAd(advBean, activity.adImage);
            }
        }
    }
}
