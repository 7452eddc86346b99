/*
 * Shows and drives playback of one learning item at a time from a list. loadLearnItem shows the
 * item and broadcasts a play request to AudioPlayService, and the listeners built in initViews act
 * on this bar. While the view is attached, a receiver turns the service's status broadcasts back
 * into the seek position, time labels and play/pause icon. The host context must be an
 * EnglishLearningDetailActivity, because both loadLearnItem and the receiver cast it to set its
 * change flag.
 */
package com.tornevel.englishlearning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.model.AudioInfoBean;
import com.tornevel.base.model.AudioPlayStatusBean;
import com.tornevel.base.model.LearnItemVO;
import com.tornevel.base.util.LogUtil;
import com.tornevel.base.util.NetworkUtil;
import com.tornevel.base.util.ResourceIds;

import java.util.ArrayList;

public class AudioControlBar extends RelativeLayout {
	private SeekBar seekBar;
	TextView startTimeView;
	private TextView endTimeView;
	ImageView playButton;
	private ImageView previousButton;
	private ImageView nextButton;
	public ImageView orderButton;
	TextView audioNameView;

	ResourceIds resFinder;
	Context context;

	/**
	 * Must be set through setLearnList before loadLearnItem, which indexes it with no null check.
	 */
	ArrayList<LearnItemVO> learnList;
	int currentIndex;
	public int playMode = 1;
	/** 是否正在播放 */
	boolean isPlaying;
	int lastIndex = 0;
	private PlayStatusReceiver receiver;
    private RelativeLayout container;

	public AudioControlBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AudioControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		this.resFinder = new ResourceIds(context);
		// The layout is inflated into this view before initViews, so every id looked up there must
		// exist in it.
		LayoutInflater.from(context).inflate(resFinder.getLayoutId("veiw_audio_control_bar"), this, true);
		initViews();
	}

	public AudioControlBar(Context context) {
		this(context, null);
	}
	
	
	public void setLearnList(ArrayList<LearnItemVO> learnList) {
        this.learnList = learnList;
    }

	/**
	 * index must lie within learnList. The start label is reset first so the previous item's
	 * position isn't shown.
	 */
	public void loadLearnItem(int index) {
        this.startTimeView.setText("00:00");
		this.currentIndex = index;
		LearnItemVO learnItem = this.learnList.get(this.currentIndex);
		this.audioNameView.setText(learnItem.name);
		sendPlayBroadcast(learnItem.audioUrl, learnItem.allTime, learnItem.totalLength);
		// allTime is in seconds: 125 gives 2 and 5, padded to "02:05". Minutes aren't capped, so
		// 3725 shows "62:05".
		int min = learnItem.allTime / 60;
		int s = learnItem.allTime % 60;
		String sMin = min + "";
		String sS = s + "";
		if (min < 10) {
			sMin = "0" + sMin;
		}
		if (s < 10) {
			sS = "0" + sS;
		}
		endTimeView.setText(sMin + ":" + sS);

		((EnglishLearningDetailActivity) context).hasChanges = true;
	}

	private void initViews() {		
	    container = (RelativeLayout) findViewById(resFinder.getId("contain"));
		audioNameView = (TextView) findViewById(resFinder.getId("audioName"));
		seekBar = (SeekBar) findViewById(resFinder.getId("seek"));
		startTimeView = (TextView) findViewById(resFinder.getId("startTime"));
		endTimeView = (TextView) findViewById(resFinder.getId("endTime"));
		playButton = (ImageView) findViewById(resFinder.getId("startBtn"));
		previousButton = (ImageView) findViewById(resFinder.getId("preBtn"));
		nextButton = (ImageView) findViewById(resFinder.getId("nextBtn"));
		orderButton = (ImageView) findViewById(resFinder.getId("orderBtn"));
		startTimeView.setText("00:00");
		
		container.setOnClickListener(new ContainerClickListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		previousButton.setOnClickListener(new PreviousClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		orderButton.setOnClickListener(new RepeatClickListener(this));
	}

	/**
	 * 发播放消息
	 * 
	 * @param url
	 * @param allTime
	 * @param totalLength
	 */
	final void sendPlayBroadcast(String url, int allTime, long totalLength) {
		// The service's action receiver reads the "audioInfo" extra. The url decides whether a new
		// track loads, and allTime and totalLength are used only when positive.
		Intent i = new Intent(AudioPlayService.ACTION_PLAY);
		Bundle bundle = new Bundle();
		AudioInfoBean audioInfo = new AudioInfoBean();
		audioInfo.allTime = allTime;
		audioInfo.totalLength = totalLength;
		audioInfo.url = url;
		bundle.putSerializable("audioInfo", audioInfo);
		i.putExtras(bundle);
		context.sendBroadcast(i);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pairs with onAttachedToWindow, so a detached bar gets no more status updates.
		context.unregisterReceiver(receiver);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		// A fresh receiver is made on each attach, so every attach/detach cycle registers and
		// unregisters its own instance.
		receiver = new PlayStatusReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(AudioPlayService.ACTION_PLAY_STATUS_FEEDBACK);
		context.registerReceiver(receiver, filter);
		super.onAttachedToWindow();
	}

	/**
	 * Applies each status report from the service to the bar's views and state.
	 */
	class PlayStatusReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			AudioPlayStatusBean statusBean = (AudioPlayStatusBean) intent.getExtras().getSerializable("audioStatus");
			// A report without a status bean is skipped.
			if (statusBean == null)
				return;

			// Progress is in whole seconds; for 180-second audio the range is 0 to 179.
			seekBar.setMax(statusBean.allTime - 1);
			seekBar.setProgress(statusBean.playedSeconds);
			 LogUtil.log("aaaaaaa", "thisTimePlayedSeconds = "+PrefUtil.getInt("thisTimePlayedSeconds"));
			 LogUtil.log("aaaaaaa", "todayLearningSpendTime = "+PrefUtil.getInt("todayLearningSpendTime"));
			 // Grants the learning star once while the flag stays set. It needs network, no
			 // earlier grant, and more than 900 seconds of this session's played seconds plus
			 // today's stored time; for example, 400 + 501 = 901 qualifies.
			 if (NetworkUtil.isNetworkAvailable(context) 
				     && !PrefUtil.getBoolean("isHasGainLearningStar")
			 	     && PrefUtil.getInt("thisTimePlayedSeconds") + PrefUtil.getInt("todayLearningSpendTime")  > 15*60) {
                 PrefUtil.putBoolean("isHasGainLearningStar", true);
			 	 Toast.makeText(context, "星星+5", Toast.LENGTH_LONG).show();
			 }
			int curMin = statusBean.playedSeconds / 60;
			int curS = statusBean.playedSeconds % 60;
			String sCurMin = curMin + "";
			String sCurS = curS + "";
			if (curMin < 10) {
				sCurMin = "0" + sCurMin;
			}
			if (curS < 10) {
				sCurS = "0" + sCurS;
			}
			startTimeView.setText(sCurMin + ":" + sCurS);

			// Uses the length the service reports, which comes from the player once prepared and
			// can differ from the item's allTime.
			int min = statusBean.allTime / 60;
			int s = statusBean.allTime % 60;
			String sMin = min + "";
			String sS = s + "";
			if (min < 10) {
				sMin = "0" + sMin;
			}
			if (s < 10) {
				sS = "0" + sS;
			}
			endTimeView.setText(sMin + ":" + sS);

			// Status 1 shows the pause icon. Status 2, status 3 and any unknown value show the
			// play icon, and status 0 leaves both the icon and isPlaying unchanged.
			switch (statusBean.status) {
			case 0:

				break;
			case 1:// playing
				playButton.setImageDrawable(context.getResources().getDrawable(resFinder.getDrawableId("pause")));
				isPlaying = true;
				break;
			case 2:// paused
				playButton.setImageDrawable(context.getResources().getDrawable(resFinder.getDrawableId("play")));
				isPlaying = false;
				break;
			case 3:
				playButton.setImageDrawable(context.getResources().getDrawable(resFinder.getDrawableId("play")));
				isPlaying = false;
				break;
			default:
				playButton.setImageDrawable(context.getResources().getDrawable(resFinder.getDrawableId("play")));
				isPlaying = false;
				break;
			}
			
			((EnglishLearningDetailActivity) context).hasChanges = isPlaying;

		}

	}

}
