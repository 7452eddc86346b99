/*
 * When the left option's background image is tapped, shows the left tick mark if the option's
 * questionOptionKey equals the answer key, and the left cross otherwise. Marks are only ever made
 * visible, so earlier marks stay shown.
 */
package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.model.QuestionBean;

class FirstOptionClickListener2 implements View.OnClickListener {
	final QuestionItemView2 itemView;

	private final QuestionBean bean;

	private final String answerKey;

	FirstOptionClickListener2(QuestionItemView2 itemView, QuestionBean bean, String answerKey) {
		this.itemView = itemView;
		this.bean = bean;
		this.answerKey = answerKey;
	}

	@Override
	public void onClick(View v) {
		if (bean.questionOptionKey.equals(answerKey)) { // 答对，显示对勾图片
			itemView.rightMarkView1.setVisibility(View.VISIBLE);
		} else { // 答错，显示叉号图片
			itemView.errorMarkView1.setVisibility(View.VISIBLE);
		}
	}
}
