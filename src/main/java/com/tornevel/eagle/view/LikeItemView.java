/*
 * Builds one list row that shows one or two users side by side, each with a picture, a name, a
 * formatted praise count and a progress bar. The constructor inflates the layout, looks up the
 * child views and then binds the beans, in that order. The click listeners in this package read
 * bean1 and bean2 back from this view when tapped. The type value decides whether the second half
 * is filled in.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.NewZanListItemBean;

public class LikeItemView extends LinearLayout {
	/**
	 * Read by the like and user listeners at click time. bean2 is only bound when type is 2.
	 */
	NewZanListItemBean bean1, bean2;

	ProgressBar progress1, progress2;
	LinearLayout container;
	com.example.android.bitmapfun.util.ImageFetcher imageWorker1, imageWorker2;
	ImageView picView1, picView2, likeButton1, likeButton2;
	TextView name1, name2, praise1, praise2;
	/**
	 * Only the value 2 turns on the second half; any other value leaves container at its layout
	 * default.
	 */
	int type = 0;
	int position;
	/**
	 * Set once the matching ImageFetcher exists, so onFinishInflate touches only fetchers that
	 * were created.
	 */
	boolean bound1 = false;
	boolean bound2 = false;
	private final String likeAction = "点赞广播";

	public LikeItemView(Context contextPar, NewZanListItemBean bean1Par,
			NewZanListItemBean bean2Par, int positionPar, int typePar) {
		super(contextPar);
		LayoutInflater.from(contextPar).inflate(
				R.layout.newdianzan_info_news_item, this);
		type = typePar;
		position = positionPar;
		initViews();
		bindData(bean1Par, bean2Par);
	}

	public void initViews() {
		container = (LinearLayout) findViewById(R.id.linear);
		progress1 = (ProgressBar) findViewById(R.id.progressBar1);
		progress2 = (ProgressBar) findViewById(R.id.progressBar2);

		picView1 = (ImageView) findViewById(R.id.imageViewqqq);
		picView2 = (ImageView) findViewById(R.id.imageViewwww);
		likeButton1 = (ImageView) findViewById(R.id.imageView22);
		likeButton2 = (ImageView) findViewById(R.id.imageView2);
		name1 = (TextView) findViewById(R.id.textView12);
		name2 = (TextView) findViewById(R.id.textView1);
		praise2 = (TextView) findViewById(R.id.textView2);
		praise1 = (TextView) findViewById(R.id.textView22);
	}

	/**
	 * bean1 must be non-null. Its praiseNum and totalPraiseNum must be integer strings, or
	 * parseInt throws NumberFormatException.
	 */
	public void bindData(NewZanListItemBean bean1Par, NewZanListItemBean bean2Par) {
		bean1 = bean1Par;
		bean2 = bean2Par;
		bound1 = true;
		// The fetcher is sized from the view's measured size, which is whatever measure has
		// produced by the time the constructor runs.
		imageWorker1 = new com.example.android.bitmapfun.util.ImageFetcher(getContext(), picView1
				.getMeasuredWidth(), picView1.getMeasuredHeight());
		imageWorker1.setExitTasksEarly(false);
		imageWorker1.loadImage(bean1.pic, picView1);
		Log.e("Level.pic", bean1.pic);
		likeButton1.setOnClickListener(new LikeClickListener(this));
		picView1.setOnClickListener(new LikeUserClickListener(this));
		name1.setText(bean1.chineseName);
		praise1.setText(formatCount(Integer.parseInt(bean1.praiseNum)));
		// The maximum is set before the progress, so the bar shows praiseNum as a share of
		// totalPraiseNum; for example, 30 of 120 fills a quarter.
		progress1.setMax(Integer.parseInt(bean1.totalPraiseNum));
		progress1.setProgress(Integer.parseInt(bean1.praiseNum));

		// The second half is bound only for type 2, which lets a row hold a single bean when the
		// list has an odd count.
		if (type == 2) {
			container.setVisibility(View.VISIBLE);
			bound2 = true;
			imageWorker2 = new com.example.android.bitmapfun.util.ImageFetcher(getContext(), picView2
					.getMeasuredWidth(), picView2.getMeasuredHeight());
			imageWorker2.setExitTasksEarly(false);
			imageWorker2.loadImage(bean2.pic, picView2);
			Log.e("Level2.pic", bean2.pic);
			likeButton2.setOnClickListener(new SecondLikeClickListener(this));
			picView2.setOnClickListener(new SecondLikeUserClickListener(this));
			name2.setText(bean2.chineseName);
			praise2.setText(formatCount(Integer.parseInt(bean2.praiseNum)));
			progress2.setMax(Integer.parseInt(bean2.totalPraiseNum));
			progress2.setProgress(Integer.parseInt(bean2.praiseNum));
		}
	}

	/**
	 * Groups digits in threes from the right and appends one trailing space. For example, 1234567
	 * gives start 7, the space goes at 7, then commas go at 4 and at 1, giving "1,234,567 ". For
	 * 123 the loop never runs and the result is "123 ".
	 */
	public static String formatCount(int count) {
		StringBuilder s = new StringBuilder(String.valueOf(count));
		int start = s.length();
		s.insert(start, ' ');
		for (int i = start - 3; i > 0; i -= 3)
			s.insert(i, ',');
		return "" + s;
	}

	@Override
	protected void onFinishInflate() {
		// Both flags are checked because imageWorker2 is only created for type 2.
		if (bound1) {
			imageWorker1.setExitTasksEarly(true);
		}
		if (bound2) {
			imageWorker2.setExitTasksEarly(true);
		}
		super.onFinishInflate();
	}
}
