/*
 * Builds one row of a user's own media list, showing either a song row or a video row. The choice
 * depends on which path is filled in, and each row gets the listeners that broadcast or launch
 * playback.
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
import com.tornevel.eagle.model.NewMusciSelf4Bean;

public class SelfMusicItemView extends LinearLayout {
	/**
	 * Read back by the download, music-play and video-play listeners at click time.
	 */
	NewMusciSelf4Bean item;
	RelativeLayout firstLayout, secondLayout;
	/**
	 * Kept so that SelfVideoPlayListener can start an activity from the context this row was built
	 * with.
	 */
	Context context;

	public SelfMusicItemView(Context contextPar, NewMusciSelf4Bean itemPar) {
		super(contextPar);
		LayoutInflater.from(contextPar).inflate(R.layout.newgepage_self_item,
				this);
		// The item is assigned before bindData runs, because bindData and the listeners read it.
		item = itemPar;
		context = contextPar;
		initViews();
		bindData();
	}

	public void initViews() {
		firstLayout = (RelativeLayout) findViewById(R.id.rl1);
		secondLayout = (RelativeLayout) findViewById(R.id.rl2);
	}

	/**
	 * Music wins when both paths are set. If both are empty, neither branch runs and the layout
	 * keeps its default rows. A null musicPath or videoPath throws NullPointerException.
	 */
	public void bindData() {
		if (!item.musicPath.equals("")) {
			TextView songName = (TextView) findViewById(R.id.textView1);
			ImageView download = (ImageView) findViewById(R.id.imageView1);
			ImageView play = (ImageView) findViewById(R.id.imageView2);
			songName.setText(item.songName);
			download.setOnClickListener(new SelfMusicDownloadListener(this));
			play.setOnClickListener(new SelfMusicPlayListener(this));
		} else if (!item.videoPath.equals("")) {
			// The first row is hidden and the second shown, swapping the song row for the video
			// row.
			firstLayout.setVisibility(View.GONE);
			secondLayout.setVisibility(View.VISIBLE);
			TextView videoName = (TextView) findViewById(R.id.textView2);
			ImageView play = (ImageView) findViewById(R.id.imageView4);
			videoName.setText(item.videoName);
			play.setOnClickListener(new SelfVideoPlayListener(this));
		}
	}

	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();
	}
}
