/*
 * Supplies rows built as new QuestionItemView instances. When typeCode is "3" and the question
 * count is even, each row holds two consecutive questions and uses pairCount; otherwise each row
 * holds one question. convertView is ignored, so every getView call builds a fresh view.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.QuestionBean;
import com.tornevel.eagle.view.QuestionItemView;

import java.util.ArrayList;

public class QuestionAdapter2 extends BaseAdapter {
	private ArrayList<QuestionBean> questions = new ArrayList<QuestionBean>();
	private ArrayList<QuestionBean> items = new ArrayList<QuestionBean>();
	private String answerMode = "A";

	private Context context;
	String typeCode;
	private int pairCount;

	public QuestionAdapter2(Context context,
			ArrayList<QuestionBean> questions, ArrayList<QuestionBean> items,
			String mode, String typeCode, int pairCount) {
		this.questions = questions;
		this.items = items;
		this.context = context;
		this.answerMode = mode;
		this.typeCode = typeCode;
		this.pairCount = pairCount;
	}

	@Override
	public int getCount() {
		// In pair mode the count is capped at half the questions; for example, 10 questions and 6
		// items give 5 rows. Otherwise the count is items.size() while getView indexes questions,
		// so questions must hold at least as many entries as items.
		if (questions.size() % 2 == 0 && "3".equals(typeCode)) {
			return Math.min(items.size(), questions.size() / 2);
		}
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		// Pair mode needs typeCode "3" and an even number of questions. Each row reads
		// 2 * position and 2 * position + 1, so questions needs twice as many entries as items.
		// typeCode must be non-null here.
		if (questions.size() % 2 == 0 && typeCode.equals("3")) {
			view = new QuestionItemView(context, questions.get(2 * position),
					questions.get(2 * position + 1), answerMode, pairCount);

		} else {
			view = new QuestionItemView(context, questions.get(position),
					answerMode);
		}

		return view;
	}

}
