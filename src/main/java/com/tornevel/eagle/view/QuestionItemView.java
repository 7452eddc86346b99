/*
 * One item of a quiz list, built from a single layout that holds a one-option section (quesothers)
 * and a two-option section (ques3). Each constructor inflates the layout, looks up the views,
 * hides the section it does not use, and binds either QuestionBean or FreeChooseOptionBean data. A
 * single-option item shows a title with a right or wrong mark taken from the bean's state. A
 * paired item shows two texts and images, and attaches click listeners that reveal an option's
 * right icon when its key matches the correct key. The option icon fields are package-visible
 * because those listener classes set them directly.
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
import com.tornevel.eagle.model.FreeChooseOptionBean;
import com.tornevel.eagle.model.QuestionBean;
import com.lidroid.xutils.BitmapUtils;

/**
 * 问答
 *
 */
public class QuestionItemView extends LinearLayout{
	/**四选二布局*/
	RelativeLayout ques3Layout;
	/**
	 * The single-option section; the pair constructors hide it.
	 */
	RelativeLayout othersLayout;
	TextView option1Text;
	TextView option2Text;
	TextView titleText;
	ImageView option1Image;
	ImageView option2Image;
	/**
	 * rightIcon and errorIcon mark the single-option item; the option1 and option2 icons belong to
	 * the pair.
	 */
	ImageView rightIcon;
	ImageView errorIcon;
	ImageView option1ErrorIcon;
	ImageView option2ErrorIcon;
	ImageView option2RightIcon;
	ImageView option1RightIcon;
	ImageView option1Background;
	ImageView option2Background;
	/**
	 * Set only by the pair constructors; the single-option constructors leave it at 0.
	 */
	int position;
	private Context context;
	
	public QuestionItemView(Context context,QuestionBean o1,QuestionBean o2,String rightKey,int position) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.question_item, this);
		// findViews must run after the inflate, since it searches this view's children; before
		// that every field would be null.
		findViews();
		this.position=position;
		// This item shows a pair, so the single-option section is hidden before binding.
		othersLayout.setVisibility(View.GONE);
		bindQuestionPair(o1,o2,rightKey);
	}
	
	public QuestionItemView(Context context,QuestionBean o1,String rightKey) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.question_item, this);
		findViews();
		// This item shows one option, so the pair section is hidden.
		ques3Layout.setVisibility(View.GONE);
		bindQuestion(o1,rightKey);
	}
	
	public QuestionItemView(Context context,FreeChooseOptionBean o1,String rightKey) {
		super(context);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.question_item, this);
		findViews();
		// This item shows one free-choice option, so the pair section is hidden.
		ques3Layout.setVisibility (View.GONE);
		bindFreeOption(o1,rightKey);
		
	}
	
	public QuestionItemView(Context context,FreeChooseOptionBean o1,FreeChooseOptionBean o2,String rightKey,int position) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.question_item, this);
		findViews();
		this.position=position;
		// This item shows a free-choice pair, so the single-option section is hidden.
		othersLayout.setVisibility(View.GONE);
		bindFreeOptionPair(o1,o2,rightKey);
	}
	
	public void findViews(){
		ques3Layout=(RelativeLayout) findViewById(R.id.ques3);
		option1Background=(ImageView) findViewById(R.id.imageView1bg);
		option2Background=(ImageView) findViewById(R.id.imageView2bg);
		othersLayout=(RelativeLayout) findViewById(R.id.quesothers);
		option1Text=(TextView) findViewById(R.id.textView1);
		option2Text=(TextView) findViewById(R.id.textView2);
		titleText=(TextView) findViewById(R.id.title);
		option1Image=(ImageView) findViewById(R.id.imageView1);
		option2Image=(ImageView) findViewById(R.id.imageView2);
		rightIcon=(ImageView) findViewById(R.id.right);
		errorIcon=(ImageView) findViewById(R.id.error);
		option1ErrorIcon=(ImageView) findViewById(R.id.View1error);
		option2ErrorIcon=(ImageView) findViewById(R.id.View2error);
		option2RightIcon=(ImageView) findViewById(R.id.View2right);
		option1RightIcon=(ImageView) findViewById(R.id.View1right);
	}
	
	/**
	 * 四选一题目
	 */
	public void bindQuestion(QuestionBean o1,String rightKey){
		titleText.setText(o1.questionOption);
		// Both marks are reset first, so a state other than "0" or "1" leaves neither shown.
		errorIcon.setVisibility(View.GONE);
		rightIcon.setVisibility(View.GONE);
		// state must not be null, since equals is called on it; "1" shows the right mark and "0"
		// the wrong mark.
		if(o1.state.equals("1")){
			rightIcon.setVisibility(View.VISIBLE);
		}
		if(o1.state.equals("0")){
			errorIcon.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 *四选二题目
	 */
	public void bindQuestionPair(QuestionBean o1,QuestionBean o2,String rightKey){
		option1Text.setText(o1.questionOption);
		option2Text.setText(o2.questionOption);
		// A new BitmapUtils is created on each bind, and each option's questionOptionImage is
		// loaded into its image view.
		BitmapUtils lodaer=new BitmapUtils(context);
		lodaer.display(option1Image, o1.questionOptionImage);
		lodaer.display(option2Image, o2.questionOptionImage);
		// 监听背景图片
		option1Background.setOnClickListener(new OptionOneImageListener(this, o1,rightKey));
		option2Background.setOnClickListener(new OptionTwoImageListener(this, o2,rightKey));
		// 监听文字
		option1Text.setOnClickListener(new OptionOneTextListener(this, o1,rightKey));
		option2Text.setOnClickListener(new OptionTwoTextListener(this, o2,rightKey));
	}
	
	
	/**
	 * 四选一题目
	 */
	public void bindFreeOption(FreeChooseOptionBean o1,String rightKey){
		titleText.setText(o1.questionOption);
		errorIcon.setVisibility(View.GONE);
		rightIcon.setVisibility(View.GONE);
		// As in bindQuestion: state must be non-null, "1" shows the right mark, "0" the wrong
		// mark, and other values show neither.
		if(o1.state.equals("1")){
			rightIcon.setVisibility(View.VISIBLE);
		}
		if(o1.state.equals("0")){
			errorIcon.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 *四选二 题目
	 */
	public void bindFreeOptionPair(FreeChooseOptionBean o1,FreeChooseOptionBean o2,String rightKey){
		option1Text.setText(o1.questionOption);
		option2Text.setText(o2.questionOption);
		BitmapUtils lodaer=new BitmapUtils(context);
		lodaer.display(option1Image, o1.questionOptionImage);
		lodaer.display(option2Image, o2.questionOptionImage);
		// 监听背景图片
		option1Background.setOnClickListener(new FreeOptionOneImageListener(this, o1,rightKey));
		option2Background.setOnClickListener(new FreeOptionTwoImageListener(this, o2,rightKey));
		// 监听文字
		option1Text.setOnClickListener(new FreeOptionOneTextListener(this, o1,rightKey));
		option2Text.setOnClickListener(new FreeOptionTwoTextListener(this, o2,rightKey));
	}
	

	
}
