/*
 * Renders one everyquestion_item row in one of two modes, chosen by constructor. Single mode shows
 * a question title with a tick or cross taken from its saved state. Two-option mode shows two
 * options, each with text and a network image, that reveal a tick or cross when tapped. Both
 * constructors inflate and run findViews before hiding the unused section and binding, because
 * binding writes to the looked-up views. Taps are handled by four listener classes that set the
 * mark fields directly.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.QuestionBean;
import com.lidroid.xutils.BitmapUtils;

public class QuestionItemView2 extends LinearLayout {

	TextView textOne;

	TextView textTwo;

	TextView titleText;

	ImageView imageOne;

	ImageView imageTwo;

	ImageView rightMark;

	ImageView errorMark;

	/**
	 * Per-option marks: the View1 marks belong to the left option and the View2 marks to the
	 * right; the listeners only ever make them visible.
	 */
	ImageView errorMarkView1;

	ImageView errorMarkView2;

	ImageView rightMarkView2;
  
	ImageView rightMarkView1;

	ImageView bgImageOne;

	ImageView bgImageTwo;

	int optionIndex;

	RelativeLayout singleOptionLayout;

	RelativeLayout otherOptionLayout;

	/**
	 * 单个题目
	 * 
	 * @param context
	 * @param rightQues
	 * @param optionKey
	 */
	public QuestionItemView2(Context context, QuestionBean rightQues, String optionKey) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.everyquestion_item, this);
		this.findViews();
		// Hides the ques3 section; the two-option constructor hides quesothers instead.
		singleOptionLayout.setVisibility(GONE);
		this.bindSingleQuestion(rightQues, optionKey);
	}

	/**
	 * 两个选项
	 * 
	 * @param context
	 * @param leftQues
	 * @param rightQues
	 * @param optionKey
	 */
	public QuestionItemView2(Context context, QuestionBean leftQues, QuestionBean rightQues, String optionKey,
			int optionIndex) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.everyquestion_item, this);
		this.findViews();
		this.optionIndex = optionIndex;
		otherOptionLayout.setVisibility(GONE);
		this.bindTwoQuestions(leftQues, rightQues, optionKey);
	}

	/**
	 * 
	 * @description 根据ID查找控件
	 */
	public void findViews() {
		singleOptionLayout = (RelativeLayout) this.findViewById(R.id.ques3);
		otherOptionLayout = (RelativeLayout) this.findViewById(R.id.quesothers);
		textOne = (TextView) this.findViewById(R.id.textView1);
		textTwo = (TextView) this.findViewById(R.id.textView2);
		titleText = (TextView) this.findViewById(R.id.title);

		imageOne = (ImageView) this.findViewById(R.id.imageView1);
		imageTwo = (ImageView) this.findViewById(R.id.imageView2);
		rightMark = (ImageView) this.findViewById(R.id.right);
		errorMark = (ImageView) this.findViewById(R.id.error);

		errorMarkView1 = (ImageView) this.findViewById(R.id.View1error);
		errorMarkView2 = (ImageView) this.findViewById(R.id.View2error);
		rightMarkView2 = (ImageView) this.findViewById(R.id.View2right);
		rightMarkView1 = (ImageView) this.findViewById(R.id.View1right);

		bgImageOne = (ImageView) this.findViewById(R.id.imageView1bg);
		bgImageTwo = (ImageView) this.findViewById(R.id.imageView2bg);
	}

	/**
	 * 
	 * @description 根据单个题目对象的数据，显示对应的内容
	 * @param rightQues
	 * @param optionKey
	 */
	public void bindSingleQuestion(QuestionBean rightQues, String optionKey) {
		// 题干
		titleText.setText(rightQues.questionOption);
		// Both marks are hidden first, so a state other than "1" or "0" leaves neither showing.
		errorMark.setVisibility(View.GONE);
		rightMark.setVisibility(View.GONE);
		if (rightQues.state.equals("1")) { // 答对
			rightMark.setVisibility(View.VISIBLE);
		}
		if (rightQues.state.equals("0")) { // 答错
			errorMark.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 
	 * @description 根据两个题目对象的数据，显示对应的内容
	 * @param leftQuestion
	 * @param rightQues
	 * @param optionKey
	 */
	public void bindTwoQuestions(QuestionBean leftQuestion, QuestionBean rightQues, String optionKey) {
		// 选项一内容以及图片
		textOne.setText(leftQuestion.questionOption);
		// 选项二内容以及图片
		textTwo.setText(rightQues.questionOption);
		// One BitmapUtils instance loads both options' questionOptionImage values into imageOne
		// and imageTwo.
		BitmapUtils imageLoader = new BitmapUtils(getContext());
		imageLoader.display(imageOne, leftQuestion.questionOptionImage);
		// 设置网络的图片
		imageLoader.display(imageTwo, rightQues.questionOptionImage);
		// Each option's background image and its text get separate listeners with identical
		// checks, so tapping either part marks that option. The left option uses the View1 marks
		// and the right option the View2 marks.
		bgImageOne.setOnClickListener(new FirstOptionClickListener2(this, leftQuestion, optionKey));
		bgImageTwo.setOnClickListener(new SecondOptionClickListener3(this, rightQues, optionKey));
		textOne.setOnClickListener(new FirstTextClickListener(this, leftQuestion, optionKey));
		textTwo.setOnClickListener(new SecondTextClickListener(this, rightQues, optionKey));
	}
}
