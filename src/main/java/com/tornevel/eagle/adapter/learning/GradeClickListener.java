/*
 * Opens EnglishlistActivity with the grade's books under "booklist" and its description under
 * "name"; the whole list goes in the intent.
 */
package com.tornevel.eagle.adapter.learning;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.activity.learning.EnglishlistActivity;
import com.tornevel.eagle.model.EnglishLevelBean;

/**
 * 打开一个年级的书目列表
 */
class GradeClickListener implements View.OnClickListener {
	final Context context;
	private final EnglishLevelBean grade;

	GradeClickListener(Context context, EnglishLevelBean grade) {
		this.context = context;
		this.grade = grade;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, EnglishlistActivity.class);
		intent.putExtra("booklist", grade.books);
		intent.putExtra("name", grade.gradeDesc);
		context.startActivity(intent);
	}
}
