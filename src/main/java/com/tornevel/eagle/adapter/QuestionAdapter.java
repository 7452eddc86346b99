/*
 * Builds one QuestionItemView per row from QuestionBean entries and picks one of two modes by
 * questionType. When questionType is "3" and questionPairs has an even size, each row joins two
 * consecutive entries and passes columnCount on. Otherwise each row takes a single entry together
 * with answerType. getCount and getView both use this same test to choose the mode.
 */
package com.tornevel.eagle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.eagle.model.QuestionBean;
import com.tornevel.eagle.view.QuestionItemView;

import java.util.ArrayList;

public class QuestionAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<QuestionBean> questionPairs = new ArrayList<QuestionBean>();
    private ArrayList<QuestionBean> questions = new ArrayList<QuestionBean>();
    private String answerType = "A";
    /**
     * Used only in the paired mode, where it is passed to the two-entry QuestionItemView
     * constructor.
     */
    private int columnCount;

    String questionType;

    public QuestionAdapter(Context context, ArrayList<QuestionBean> questionPairs, ArrayList<QuestionBean> questions,
                           String answerType, String questionType, int columnCount) {
        this.questionPairs = questionPairs;
        this.questions = questions;
        this.context = context;
        this.answerType = answerType;
        this.questionType = questionType;
        this.columnCount = columnCount;
    }

    @Override
    public int getCount() {
        // Example: type "3" with 6 pairs and 4 questions gives min(4, 3) = 3 rows. With 5 pairs
        // the size is odd, so the count falls back to questions.size().
        if (questionPairs.size() % 2 == 0 && "3".equals(questionType)) {
            return Math.min(questions.size(), questionPairs.size() / 2);
        }
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new QuestionItemView is built on every call, and convertView is never reused.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionItemView view = null;
        if (questionPairs.size() % 2 == 0 && questionType.equals("3")) {
            // Each row takes the entries at position * 2 and position * 2 + 1, so questionPairs needs
            // two entries per row.
            view = new QuestionItemView(context, questionPairs.get(position * 2), questionPairs.get(position * 2 + 1),
                    answerType, columnCount);
        }
        else {
            view = new QuestionItemView(context, questionPairs.get(position), answerType);
        }
        return view;
    }

}
