/*
 * Displays playback state for an audio service and sends play requests to it by broadcast. The
 * constructor inflates the layout, injects the annotated views and gives each click and seek
 * listener a reference to this bar. While the bar is attached to a window, a receiver for the
 * service's status feedback action updates the seek bar, both time labels and the play/pause
 * image. It then copies the playing flag into the hosting detail activity. Outgoing requests go
 * through sendPlayBroadcast, which wraps the url and lengths in a serializable bean.
 */
package com.tornevel.base.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.base.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.util.LogUtil;
import com.tornevel.base.util.NetworkUtil;
import com.tornevel.base.model.AudioInfoBean;
import com.tornevel.base.model.AudioPlayStatusBean;
import com.tornevel.base.model.LearnItemVO;
import com.tornevel.base.service.AudioPlayService;
import com.tornevel.eagle.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class AudioControlBar extends RelativeLayout {

	/**
	 * ViewUtils.inject in the constructor fills the ViewInject fields, so they stay null until
	 * then and their ids must exist in the inflated layout.
	 */
	@ViewInject(R.id.controlLayout) private RelativeLayout controlLayout;
	@ViewInject(R.id.title) TextView titleView;
	@ViewInject(R.id.progress) private SeekBar progressBar;
	@ViewInject(R.id.current_time) TextView currentTimeView;
	@ViewInject(R.id.total_time) private TextView totalTimeView;
	@ViewInject(R.id.statusImage) ImageView statusImage;
	@ViewInject(R.id.rewind) private ImageView rewindButton;
	@ViewInject(R.id.forward) private ImageView forwardButton;
	@ViewInject(R.id.playButton) public ImageView playButton;

	private StatusReceiver statusReceiver;
	public int playMode = 1;
	int selectedIndex = 0;
	/**
	 * Only the status receiver sets this, from the last reported status code; code 0 leaves it
	 * unchanged.
	 */
	boolean isPlaying;
	int lastStatus;
	ArrayList<LearnItemVO> learnList;

	Context context;

	/**
	 * Passes defStyle 0 so both constructors run the same setup.
	 */
	public AudioControlBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AudioControlBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflates with attachToRoot true, so the layout becomes a child of this bar and injection
		// can find the views under it.
		View view = inflater.inflate(R.layout.task_item, this, true);
		ViewUtils.inject(this, view);
		// Must run after injection, because every listener is set on an injected view.
		initListeners();
	}

	public void setLearnList(ArrayList<LearnItemVO> list) {
		this.learnList = list;
	}

	private void initListeners() {
		// Shows zero elapsed time until the first status broadcast arrives.
		currentTimeView.setText("00:00");
		controlLayout.setOnClickListener(new EmptyClickListener(this));
		progressBar.setOnSeekBarChangeListener(new SeekListener(this));
		statusImage.setOnClickListener(new PlayPauseListener(this));
		rewindButton.setOnClickListener(new PreviousClickListener(this));
		forwardButton.setOnClickListener(new NextTrackListener(this));
		playButton.setOnClickListener(new RepeatToggleListener(this));
	}

	/**
	 * Puts url, allTime and totalLength into an AudioInfoBean under the key "audioInfo" and
	 * broadcasts it with the service's play action; the bar keeps no copy.
	 */
	final void sendPlayBroadcast(String url, int allTime, long totalLength) {
		Intent intent = new Intent(AudioPlayService.ACTION_PLAY);
		Bundle bundle = new Bundle();
		AudioInfoBean audioInfo = new AudioInfoBean();
		audioInfo.allTime = allTime;
		audioInfo.totalLength = totalLength;
		audioInfo.url = url;
		bundle.putSerializable("audioInfo", audioInfo);
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pairs with the registration in onAttachedToWindow; unregistering a receiver that was
		// never registered throws IllegalArgumentException, so a detach must follow an attach.
		context.unregisterReceiver(statusReceiver);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		// Each attach creates a new receiver, so detach unregisters the one from the most recent
		// attach.
		statusReceiver = new StatusReceiver();
		IntentFilter statusFilter = new IntentFilter();
		statusFilter.addAction(AudioPlayService.ACTION_GET_PLAYSTATUS_FEEDBACK);
		context.registerReceiver(statusReceiver, statusFilter);
		super.onAttachedToWindow();
	}

	class StatusReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A bundle without "audioStatus" gives null, and the whole update is skipped.
			AudioPlayStatusBean status = (AudioPlayStatusBean) intent.getExtras().getSerializable("audioStatus");
			if (status != null) {
				// The seek range is 0 to allTime-1, so allTime 125 gives a max of 124, and
				// progress is the played seconds.
				progressBar.setMax(status.allTime - 1);
				progressBar.setProgress(status.playedSeconds);

				LogUtil.log("aaaaaaa", "thisTimePlayedSeconds = " + PrefUtil.getInt("thisTimePlayedSeconds"));
				LogUtil.log("aaaaaaa", "todayLearningSpendTime = " + PrefUtil.getInt("todayLearningSpendTime"));
				// The reward toast needs a network, an unset isHasGainLearningStar flag and stored
				// times summing above 900 seconds (15 minutes), e.g. 600 + 301. The flag is set
				// first, so later broadcasts skip this branch until the preference is cleared.
				if (NetworkUtil.isNetworkAvailable(context) && !PrefUtil.getBoolean("isHasGainLearningStar")
						&& (PrefUtil.getInt("thisTimePlayedSeconds") + PrefUtil.getInt("todayLearningSpendTime")) > 15 * 60) {
					PrefUtil.putBoolean("isHasGainLearningStar", true);
					Toast.makeText(context, "星星+5", Toast.LENGTH_LONG).show();
				}

				// Formats seconds as mm:ss and pads values below 10 with a zero, so 125 gives
				// "02:05" and 605 gives "10:05". Minutes have no cap, so 6000 seconds shows
				// "100:00".
				int currentMinute = status.playedSeconds / 60;
				int currentSecond = status.playedSeconds % 60;
				String currentMinuteStr = currentMinute + "";
				String currentSecondStr = currentSecond + "";
				if (currentMinute < 10) {
					currentMinuteStr = "0" + currentMinute;
				}
				if (currentSecond < 10) {
					currentSecondStr = "0" + currentSecond;
				}
				currentTimeView.setText(currentMinuteStr + ":" + currentSecondStr);

				int totalMinute = status.allTime / 60;
				int totalSecond = status.allTime % 60;
				String totalMinuteStr = totalMinute + "";
				String totalSecondStr = totalSecond + "";
				if (totalMinute < 10) {
					totalMinuteStr = "0" + totalMinute;
				}
				if (totalSecond < 10) {
					totalSecondStr = "0" + totalSecond;
				}
				totalTimeView.setText(totalMinuteStr + ":" + totalSecondStr);

				// Code 1 shows the playing image and sets the flag; 2, 3 and any other nonzero
				// code show the paused image and clear it; 0 changes neither.
				switch (status.status) {
					case 1:
						statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.newchuangguan));
						isPlaying = true;
						break;
					case 2:
						statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.newfuhuobtn1));
						isPlaying = false;
						break;
					case 3:
						statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.newfuhuobtn1));
						isPlaying = false;
						break;
					case 0:
						break;
					default:
						statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.newfuhuobtn1));
						isPlaying = false;
						break;
				}

				// Requires the bar's context to be an EnglishLearningDetailActivity, or this cast
				// throws ClassCastException; the activity then holds the same playing flag as the
				// bar.
				EnglishLearningDetailActivity detailActivity = (EnglishLearningDetailActivity) context;
				detailActivity.isPlaying = isPlaying;
			}
		}
	}
}
