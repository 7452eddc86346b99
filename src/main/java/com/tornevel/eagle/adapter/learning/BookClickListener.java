/*
 * Opens EnglishLearningDetailActivity with the whole captured book under the "LevelListBeans"
 * extra, so the detail screen gets it without a further lookup.
 */
package com.tornevel.eagle.adapter.learning;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.eagle.model.LevelListBean;

/**
 * 打开一本书的学习页
 */
class BookClickListener implements View.OnClickListener {
	final Context context;
	private final LevelListBean book;

	BookClickListener(Context context, LevelListBean book) {
		this.context = context;
		this.book = book;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, EnglishLearningDetailActivity.class);
		intent.putExtra("LevelListBeans", book);
		context.startActivity(intent);
	}
}
