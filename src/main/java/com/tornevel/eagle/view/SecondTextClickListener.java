/*
 * When the right option's text is tapped, shows the right tick mark if the option's
 * questionOptionKey equals the answer key, and the right cross otherwise. Marks are only ever made
 * visible, never hidden again.
 */
package com.tornevel.eagle.view;

import android.view.View;

import com.tornevel.eagle.model.QuestionBean;

class SecondTextClickListener implements View.OnClickListener {
	final QuestionItemView2 itemView;

	private final QuestionBean bean;

	private final String answerKey;

	SecondTextClickListener(QuestionItemView2 itemView, QuestionBean bean, String answerKey) {
		this.itemView = itemView;
		this.bean = bean;
		this.answerKey = answerKey;
	}

	@Override
	public void onClick(View v) {
		if (bean.questionOptionKey.equals(answerKey)) { // 答对，显示对勾图片
			itemView.rightMarkView2.setVisibility(View.VISIBLE);
		} else { // 答错，显示叉号图片
			itemView.errorMarkView2.setVisibility(View.VISIBLE);
		}
	}
}
