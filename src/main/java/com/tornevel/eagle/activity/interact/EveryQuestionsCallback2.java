package com.tornevel.eagle.activity.interact;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.adapter.QuestionAdapter;
import com.tornevel.eagle.view.DialogCallback;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.QuestionsBean;
import com.tornevel.eagle.net.BaseJsonCallback;
import com.google.gson.Gson;

class EveryQuestionsCallback2 extends BaseJsonCallback {
	final EveryQuestionsActivity outer;

	EveryQuestionsCallback2(EveryQuestionsActivity everyQuestionsActivity,
			DialogCallback dialog) {
		super(dialog);
		this.outer = everyQuestionsActivity;
	}

	@Override
	public void onSuccess(String json) {
		Log.e("result1", json);
		Gson gson = new Gson();
		outer.questions = gson.fromJson(json, QuestionsBean.class);
		outer.questionId = outer.questions.questionId;
		outer.answerId = outer.questions.questionType;
		if (outer.questionId == null) {
			outer.progressDialog.cancel();

			new AlertDialog.Builder(outer)
					.setMessage("")
					.setPositiveButton("", new ExitClickListener(this))
					.show();

		} else {
			if (outer.questionId.equals(Prefs.getString2("questionIds")
					.toString())) {
				outer.answerSubmitted = Prefs.getBoolean2("question");
				if (!outer.answered && !outer.answerSubmitted) {// 还没选择也没提交
					outer.answered = true;
					outer.selectedIndex = Prefs.getInt2("click");
				} else {
					outer.levelNumber = Prefs.getString2("zhengque");
					outer.isRight = Prefs.getString2("");
					if (Boolean.parseBoolean(outer.isRight)) {
						if (outer.levelNumber.equals("")) {
							outer.right1Image.setVisibility(View.VISIBLE);
						}
						if (outer.levelNumber.equals("")) {
							outer.right2Image.setVisibility(View.VISIBLE);
						}
					} else {
						if (outer.levelNumber.equals("")) {
							outer.error1Image.setVisibility(View.VISIBLE);
						}
						if (outer.levelNumber.equals("")) {
							outer.error2Image.setVisibility(View.VISIBLE);
						}
					}
				}
			} else {
				outer.optionButton1.setOnClickListener(// 图片1题
						new ChooseAnswerClickListener(this));
				outer.optionButton2.setOnClickListener(// 图片2题
						new ConfirmAnswerClickListener(this));
				outer.listView.setOnItemClickListener(new OptionItemClickListener(this));
			}

			outer.selectedOption = outer.questions.answerKey;
			outer.titleView.setVisibility(View.VISIBLE);
			outer.titleView.setText(outer.questions.question);
			Log.e("listbean.question", outer.questions.question + "");
			if (outer.questions.success) {
				int width = ((WindowManager) outer
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getWidth();
				int width2 = width / 9;
				int i1 = width / 3 - 20;
				Log.e("width1", width2 + "");
				if (outer.questions.chooseOptions.size() == 0) {
					Toast.makeText(outer, "没有新的数据", Toast.LENGTH_LONG).show();
					return;
				} else {
					if (outer.answerId.equals("3")) {
						outer.answerSubmitted=true;
						outer.questionLayout.setVisibility(View.VISIBLE);
						outer.headerImage.setVisibility(View.GONE);
						for (int i = 0; i < 2; i++) {// 图片1题/图片2题
							ImageView imageView = ((ImageView) outer
									.findViewById(outer.optionImageIds[i]));
							outer.imageCache = new com.example.android.bitmapfun.util.d(outer, width2, width2);
							outer.cacheEnabled = true;
							outer.imageCache.a(false);
							outer.imageCache
									.a(outer.questions.chooseOptions.get(i).questionOptionImage,
											imageView);
							((TextView) outer.findViewById(outer.optionTextIds[i]))
									.setText(outer.questions.chooseOptions.get(i).questionOption);
						}
						outer.levelNumber = outer.questions.answerKey;
						return;
					} else {
						outer.questionList.addAll(outer.questions.chooseOptions);
						outer.answeredQuestions.addAll(outer.questions.chooseOptions);
						if (outer.answered) {// 如果选过了/点击了
							for (int i = 0; i < outer.questionList.size(); i++) {
								if (outer.questions.answerKey
										.equals(outer.questionList.get(i)
												.questionOptionKey)) {// 选出正确答案
									outer.questionList.get(i).state = "1";// 1表示正确，0表示错误
								} else if (i == outer.selectedIndex) {// 选中的错误答案
									outer.questionList.get(i).state = "0";
								}
								if (i == outer.selectedIndex) {// 根据选中答案的state判断对错
									if (outer.questionList.get(i).state
											.equals("1")) {
										outer.isRight = "true";
										outer.resultMessage = "";
									} else {
										outer.isRight = "false";
										outer.resultMessage = "不正确哦，明天继续加油";
									}
								}
							}

						}

						outer.headerImage.setVisibility(View.GONE);
						outer.adapter = new QuestionAdapter(outer, outer.questionList,
								outer.answeredQuestions, outer.selectedOption, outer.answerId, i1);
						outer.listView.setVisibility(View.VISIBLE);
						outer.listView.setAdapter(outer.adapter);
						if (outer.answered
								&& !outer.questionId
										.equals(Prefs.getString2("questionIds")
												.toString())) {
							outer.submitResult();
						}
					}
				}
			}
		}
	}
}
