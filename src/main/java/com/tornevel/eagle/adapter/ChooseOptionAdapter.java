/*
 * Builds QuestionOptionView rows for a question's options: for question type "3" with an even
 * number of options, two options share a row, and otherwise each row holds one. The row count
 * comes from rows, while the views are built from allOptions, and a fresh view is created on every
 * call.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.tornevel.eagle.view.QuestionOptionView;

import java.util.ArrayList;

public class ChooseOptionAdapter extends BaseAdapter {

	String  questionType;
	private ArrayList<NSDQFChooseOptionBean> rows = new ArrayList<NSDQFChooseOptionBean>();
	private ArrayList<NSDQFChooseOptionBean> allOptions = new ArrayList<NSDQFChooseOptionBean>();
	private Context context;
	private int columnCount;

	private String defaultOption = "A";
	
	public ChooseOptionAdapter(Context context,
			ArrayList<NSDQFChooseOptionBean> allOptions,
			ArrayList<NSDQFChooseOptionBean> rows,String defaultOption,String questionType,int columnCount) {
		super();
		this.allOptions = allOptions;
		this.rows = rows;
		this.context = context;
		this.defaultOption = defaultOption;
		this.questionType = questionType;
		this.columnCount = columnCount;
	}

	public int getCount() {
		// Paired example: 6 options and 6 rows give min(6, 6 / 2) = 3 rows, and row 1 shows
		// options 2 and 3.
		if (allOptions.size() % 2 == 0 && "3".equals(questionType)) {
			return Math.min(rows.size(), allOptions.size() / 2);
		}
		return rows.size();
	}

	public Object getItem(int arg0) {
		return rows.get(arg0);
	}

	public long getItemId(int position) {
		return position;
	}



	public View getView(int position, View convertView, ViewGroup parent) {
		if (allOptions.size() % 2 == 0 && questionType.equals("3")) {
			return new QuestionOptionView(context, allOptions.get((position * 2)), allOptions.get(
					(position * 2 + 1)), defaultOption,columnCount);
		}
		// The single-option case indexes allOptions by position, so rows must not be longer than
		// allOptions.
		return new QuestionOptionView(context, allOptions.get((position )),defaultOption);
	}

}
