/*
 * Builds one video list row with a picture, a description, a watch count, a duration and an inline
 * preview VideoView. The button tap toggles inline playback through VideoItemClickListener, and
 * completion resets it through VideoCompletionListener. A tap elsewhere on the video area goes to
 * VideoPlayListener, which broadcasts for full playback. All three listeners share this view's
 * playing flag and child views.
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

public class VideoItemView extends LinearLayout {
	NewVideoListItemBean item;
	TextView descView, watchedView, timeView;
	VideoView videoView;
	/**
	 * The fetched picture goes into playIcon, which the listeners hide while playing and show
	 * again on pause or completion.
	 */
	ImageView coverView, pauseButton, payIcon, playIcon;
	RelativeLayout videoLayout;
	com.example.android.bitmapfun.util.ImageFetcher imageWorker;
	Context context;
	/**
	 * Set once the ImageFetcher exists, so onFinishInflate does not touch a null fetcher.
	 */
	boolean imageLoaded = false;
	/**
	 * Shared by all three listeners so that pause and play stay in step.
	 */
	boolean playing = false;
	private final String playAction = "视频广播newsing";
	boolean hasPay = false;

	public VideoItemView(Context contextPar, NewVideoListItemBean itemPar) {
		super(contextPar);
		LayoutInflater.from(contextPar).inflate(R.layout.newgepage_video_item,
				this);
		item = itemPar;
		context = contextPar;
		initViews();
		bindData();
	}

	public void initViews() {
		timeView = (TextView) findViewById(R.id.times);
		descView = (TextView) findViewById(R.id.textView1);
		watchedView = (TextView) findViewById(R.id.textView4);
		playIcon = (ImageView) findViewById(R.id.imageView1);
		pauseButton = (ImageView) findViewById(R.id.imageView3);
		payIcon = (ImageView) findViewById(R.id.imageView4);
		coverView = (ImageView) findViewById(R.id.imageView2);
		videoView = (VideoView) findViewById(R.id.VideoView1);

		videoLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
	}

	public void bindData() {
		imageLoaded = true;
		// The fetcher is sized from playIcon's measured size at the time the constructor runs.
		imageWorker = new com.example.android.bitmapfun.util.ImageFetcher(getContext(),
				playIcon.getMeasuredWidth(), playIcon.getMeasuredHeight());
		imageWorker.setExitTasksEarly(false);
		imageWorker.loadImage(item.pic, playIcon);
		Log.e("Level.pic", item.pic);
		// item.watchedTimes is passed to setText directly, so it has to be text, not a number.
		watchedView.setText(item.watchedTimes);
		descView.setText(item.desc);
		timeView.setText(item.videoTime);

		if (!item.isPay) {
			payIcon.setVisibility(View.GONE);
		}
		pauseButton.setOnClickListener(new VideoItemClickListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));

		// A tap on the whole video area, outside the button, asks for full playback rather than
		// toggling the preview.
		videoLayout.setOnClickListener(new VideoPlayListener(this));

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
