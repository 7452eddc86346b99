/*
 * Handles the daily question response for EveryQuestionsActivity by parsing it into QuestionsBean
 * and copying its id and type into the activity. With no question id it offers only an exit
 * dialog. If the id matches the one saved under questionIds, the saved choice or outcome is
 * restored from Prefs; otherwise the three answer listeners are attached. Type 3 then fills two
 * picture slots, and other types fill the option list, marking the correct and chosen options once
 * a choice exists.
 */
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
		// With no question id, the progress dialog is cancelled and the dialog button finishes the
		// activity through ExitClickListener.
		if (outer.questionId == null) {
			outer.progressDialog.cancel();

			new AlertDialog.Builder(outer)
					.setMessage("")
					.setPositiveButton("", new ExitClickListener(this))
					.show();

		} else {
			// In this branch no answer listeners are attached, so the screen only shows what Prefs
			// recorded.
			if (outer.questionId.equals(Prefs.getString2("questionIds")
					.toString())) {
				outer.finished = Prefs.getBoolean2("question");
				// The stored click position becomes the selection, so the option list below is
				// marked as if the user had just chosen it.
				if (!outer.answered && !outer.finished) {// 还没选择也没提交
					outer.answered = true;
					outer.selected = Prefs.getInt2("click");
				} else {
					// Otherwise the stored outcome decides whether the tick or the cross images
					// appear.
					outer.levelNumber = Prefs.getString2("zhengque");
					outer.isright = Prefs.getString2("");
					if (Boolean.parseBoolean(outer.isright)) {
						if (outer.levelNumber.equals("")) {
							outer.imageRight1.setVisibility(View.VISIBLE);
						}
						if (outer.levelNumber.equals("")) {
							outer.imageRight2.setVisibility(View.VISIBLE);
						}
					} else {
						if (outer.levelNumber.equals("")) {
							outer.imageErr1.setVisibility(View.VISIBLE);
						}
						if (outer.levelNumber.equals("")) {
							outer.imageErr2.setVisibility(View.VISIBLE);
						}
					}
				}
			} else {
				outer.btn1.setOnClickListener(// 图片1题
						new ChooseAnswerClickListener(this));
				outer.btn2.setOnClickListener(// 图片2题
						new ConfirmAnswerClickListener(this));
				outer.listView.setOnItemClickListener(new OptionItemClickListener(this));
			}

			outer.selectBtn = outer.questions.answerKey;
			outer.titleView.setVisibility(View.VISIBLE);
			outer.titleView.setText(outer.questions.question);
			Log.e("listbean.question", outer.questions.question + "");
			if (outer.questions.success) {
				int width = ((WindowManager) outer
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getWidth();
				// width2, a ninth of the screen width, sizes the fetched images, and i1, a third
				// of it minus 20, goes to the adapter; on a 1080-pixel screen these are 120 and
				// 340.
				int width2 = width / 9;
				int i1 = width / 3 - 20;
				Log.e("width1", width2 + "");
				// An empty option list stops here with a toast, leaving the title shown but no
				// options.
				if (outer.questions.chooseOptions.size() == 0) {
					Toast.makeText(outer, "没有新的数据", Toast.LENGTH_LONG).show();
					return;
				} else {
					// Type 3 sets finished so OptionItemClickListener ignores taps, and stores
					// answerKey in levelNumber for the picture listeners to read.
					if (outer.answerId.equals("3")) {
						outer.finished=true;
						outer.ques3Layout.setVisibility(View.VISIBLE);
						outer.headerImage.setVisibility(View.GONE);
						// Only the first two options are read, so a type 3 response needs at least
						// two of them.
						for (int i = 0; i < 2; i++) {// 图片1题/图片2题
							ImageView imageView = ((ImageView) outer
									.findViewById(outer.ganswerImagearr[i]));
							// A new ImageFetcher is made for each slot, so imageCache ends up
							// holding the second one.
							outer.imageCache = new com.example.android.bitmapfun.util.ImageFetcher(outer, width2, width2);
							outer.cacheEnabled = true;
							outer.imageCache.setExitTasksEarly(false);
							outer.imageCache
									.loadImage(outer.questions.chooseOptions.get(i).questionOptionImage,
											imageView);
							((TextView) outer.findViewById(outer.ganswerTextarr[i]))
									.setText(outer.questions.chooseOptions.get(i).questionOption);
						}
						outer.levelNumber = outer.questions.answerKey;
						return;
					} else {
						// Both lists get the same option objects, so a state set through qulist is
						// seen through answerlist too.
						outer.qulist.addAll(outer.questions.chooseOptions);
						outer.answerlist.addAll(outer.questions.chooseOptions);
						if (outer.answered) {// 如果选过了/点击了
							// Example: with answerKey B at index 1 and selected 2, index 1 gets
							// state 1 and index 2 gets state 0, so isright is false; selecting 1
							// instead gives true.
							for (int i = 0; i < outer.qulist.size(); i++) {
								if (outer.questions.answerKey
										.equals(outer.qulist.get(i)
												.questionOptionKey)) {// 选出正确答案
									outer.qulist.get(i).state = "1";// 1表示正确，0表示错误
								} else if (i == outer.selected) {// 选中的错误答案
									outer.qulist.get(i).state = "0";
								}
								if (i == outer.selected) {// 根据选中答案的state判断对错
									if (outer.qulist.get(i).state
											.equals("1")) {
										outer.isright = "true";
										outer.answerText = "";
									} else {
										outer.isright = "false";
										outer.answerText = "不正确哦，明天继续加油";
									}
								}
							}

						}

						outer.headerImage.setVisibility(View.GONE);
						outer.adapter = new QuestionAdapter(outer, outer.qulist,
								outer.answerlist, outer.selectBtn, outer.answerId, i1);
						outer.listView.setVisibility(View.VISIBLE);
						outer.listView.setAdapter(outer.adapter);
						// Only a fresh choice is submitted; a restored one for the saved question
						// id is just displayed.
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
