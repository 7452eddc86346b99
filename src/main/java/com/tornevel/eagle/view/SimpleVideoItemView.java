/*
 * Builds one video list row with a cover picture, a title, a duration and an inline VideoView
 * loaded with a short preview. A tap on the play button goes to SimpleVideoClickListener, which
 * reads and changes this view's package-private fields. Playback end goes to
 * SimpleVideoCompletionListener.
 */
package com.tornevel.eagle.view;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.NewVideoListItemBean;

public class SimpleVideoItemView extends LinearLayout {
	NewVideoListItemBean item;
	TextView titleView, timeView;
	VideoView videoView;
	ImageView coverView, playButton, payIcon;
	RelativeLayout videoLayout;
	com.example.android.bitmapfun.util.ImageFetcher imageWorker;
	Context context;
	/**
	 * Set once the ImageFetcher exists, so onFinishInflate does not touch a null fetcher.
	 */
	boolean imageLoaded = false;
	/**
	 * Shared with both listeners, and true only between a start tap and a pause or completion.
	 */
	boolean playing = false;
	/**
	 * The broadcast action. SimpleVideoClickListener swaps it when type is "2".
	 */
	String playAction = "视频广播sing";
	boolean hasPay = false;
	/**
	 * Compared to "2" on each unpaid tap, so it must be non-null.
	 */
	String type;

	public SimpleVideoItemView(Context contextPar, NewVideoListItemBean itemPar,
			String typePar) {
		super(contextPar);
		LayoutInflater.from(contextPar).inflate(R.layout.pvideo_item, this);
		item = itemPar;
		context = contextPar;
		type = typePar;
		initViews();
		bindData();
	}

	public void initViews() {
		timeView = (TextView) findViewById(R.id.times);
		titleView = (TextView) findViewById(R.id.textView1);
		coverView = (ImageView) findViewById(R.id.imageView1);
		playButton = (ImageView) findViewById(R.id.imageView3);
		payIcon = (ImageView) findViewById(R.id.imageView4);
		videoView = (VideoView) findViewById(R.id.VideoView1);
		videoLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
	}

	public void bindData() {
		imageLoaded = true;
		imageWorker = new com.example.android.bitmapfun.util.ImageFetcher(getContext(),
				coverView.getMeasuredWidth(), coverView.getMeasuredHeight());
		imageWorker.setExitTasksEarly(false);
		imageWorker.loadImage(item.pic, coverView);
		Log.e("Level.pic", item.pic);
		titleView.setText(item.desc);
		timeView.setText(item.videoTime);

		// The pay badge is hidden for free items and left as laid out for paid ones.
		if (!item.isPay) {
			payIcon.setVisibility(View.GONE);
		}
		playButton.setOnClickListener(new SimpleVideoClickListener(this));
		videoView
				.setOnCompletionListener(new SimpleVideoCompletionListener(this));

		// The inline player gets the short preview path, while the broadcasts carry videoPath.
		Uri uri = Uri.parse(item.smallVideoPath);
		videoView.setVideoURI(uri);
		videoView.setDrawingCacheEnabled(true);
	}

	@Override
	protected void onFinishInflate() {
		if (imageLoaded) {
			imageWorker.setExitTasksEarly(true);
		}
		super.onFinishInflate();
	}
}
