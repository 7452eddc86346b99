/*
 * Shows the current learning audio item with its elapsed and total time, a seek bar and a
 * play/pause icon, and reports play requests to the audio service by broadcast. playItem sends the
 * item's URL and length as an ACTION_AUDIO_INFO broadcast. While the view is attached,
 * AudioStatusReceiver listens for ACTION_AUDIO_STATUS broadcasts and updates the seek bar, time
 * labels, icon and the hosting activity's hasChanges flag. The context must be an
 * EnglishLearningDetailActivity because several methods cast it, and setLearnList must be called
 * before playItem or selectItem.
 */
package com.tornevel.eagle.view;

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

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.AudioInfoBean;
import com.tornevel.eagle.model.AudioPlayStatusBean;
import com.tornevel.eagle.model.LearnItemVO;
import com.tornevel.eagle.service.AudioPlayService;
import com.tornevel.eagle.util.AnalyticsUtils;
import com.tornevel.eagle.util.AppUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class AudioControlBar extends RelativeLayout {

	@ViewInject(R.id.contain)
	private RelativeLayout container;

	@ViewInject(R.id.audioName)
	TextView audioName;
	@ViewInject(R.id.seek)
	private SeekBar seekBar;
	@ViewInject(R.id.startTime)
	TextView startTime;
	@ViewInject(R.id.endTime)
	private TextView endTime;
	@ViewInject(R.id.startBtn)
	ImageView startButton;
	@ViewInject(R.id.preBtn)
	private ImageView preButton;
	@ViewInject(R.id.nextBtn)
	private ImageView nextButton;

	@ViewInject(R.id.orderBtn)
	public ImageView orderButton;

	public int orderMode = 1;
	public boolean layerIsHidden;

	/**
	 * Items that playItem indexes into; stays null until setLearnList is called.
	 */
	ArrayList<LearnItemVO> learnList;
	int position;
	Context context;
	int progress = 0;
	/**
	 * Updated only by status broadcasts: true after status 1, false after 2, 3 or any unknown
	 * code.
	 */
	boolean playing;

	private AudioStatusReceiver receiver;

	public AudioControlBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Inflating with attachToRoot true makes the layout's views children of this bar, and
		// inject fills the @ViewInject fields from them; initListeners must run after this because
		// it dereferences those fields.
		ViewUtils.inject(this,
				LayoutInflater.from(context).inflate(
						R.layout.veiw_audio_control_bar, this, true));
		initListeners();
	}

	public AudioControlBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AudioControlBar(Context context) {
		this(context, null);
	}

	public void setLearnList(ArrayList<LearnItemVO> learnList) {
		this.learnList = learnList;
	}

	/**
	 * Throws if learnList is null or position is outside it. The total-time label is built as
	 * two-digit minutes and seconds, so allTime 125 gives 2 and 5, shown as "02:05"; 100 minutes
	 * or more gives three minute digits.
	 */
	public void playItem(int position) {
		startTime.setText("00:00");
		this.position = position;
		LearnItemVO item  = learnList.get(this.position);
		audioName.setText(item.name);
		broadcastAudioInfo(item.audioUrl, item.allTime, item.totalLength);
		int all_min = item.allTime / 60;
		int all_sec = item.allTime % 60;
		String only_min = all_min + "";
		String only_sec = all_sec + "";
		if (all_min < 10) {
			only_min = "0" + only_min;
		}
		if (all_sec < 10) {
			only_sec = "0" + only_sec;
		}
		endTime.setText(only_min + ":" + only_sec);
		((EnglishLearningDetailActivity) context).hasChanges = true;
	}

	/**
	 * 选中并播放一项，列表里同时高亮该项
	 */
	final void selectItem(int position) {
		// The adapter's selected index is set and the list redrawn before playback starts, so the
		// highlighted row matches the item being played.
		EnglishLearningDetailActivity activity = (EnglishLearningDetailActivity) context;
		activity.adapter.selectedIndex = position;
		activity.adapter.notifyDataSetChanged();
		playItem(position);
	}

	private void initListeners() {
		startTime.setText("00:00");
		container.setOnClickListener(new ContainerClickListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this));
		startButton.setOnClickListener(new StartButtonListener(this));
		preButton.setOnClickListener(new PreButtonListener(this));
		nextButton.setOnClickListener(new NextButtonListener(this));
		orderButton.setOnClickListener(new OrderButtonListener(this));
	}

	/**
	 * Sends a plain broadcast through the context, with an AudioInfoBean under the bundle key
	 * "audioInfo".
	 */
	final void broadcastAudioInfo(String url, int allTime, long totalLength) {
		Intent intent = new Intent(AudioPlayService.ACTION_AUDIO_INFO);
		Bundle bundle = new Bundle();
		AudioInfoBean audioInfoBean = new AudioInfoBean();
		audioInfoBean.allTime = allTime;
		audioInfoBean.totalLength = totalLength;
		audioInfoBean.url = url;
		bundle.putSerializable("audioInfo", audioInfoBean);
		intent.putExtras(bundle);
		context.sendBroadcast(intent);
	}

	class AudioStatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			AudioPlayStatusBean audioPlayStatusBean = (AudioPlayStatusBean) bundle
					.getSerializable("audioStatus");
			// Broadcasts without an "audioStatus" bean leave the bar unchanged.
			if (audioPlayStatusBean != null) {
				// The max is one less than allTime, so a playedSeconds value equal to allTime is
				// shown at the end of the bar.
				seekBar.setMax(audioPlayStatusBean.allTime - 1);
				seekBar.setProgress(audioPlayStatusBean.playedSeconds);
				AnalyticsUtils
						.log("aaaaaaa",
								"thisTimePlayedSeconds = "
										+ Prefs.getLong("thisTimePlayedSeconds"));
				AnalyticsUtils
						.log("aaaaaaa",
								"todayLearningSpendTime = "
										+ Prefs.getLong("todayLearningSpendTime"));
				// Awards the star once: the user must be logged in, the stored flag must be unset,
				// and the two stored second counts must add up to more than 900 (15 minutes).
				// Setting the flag stops the toast from repeating on later broadcasts.
				if (AppUtils.isLoggedIn(context)
						&& !Prefs.getBoolean("isHasGainLearningStar")
						&& (Prefs.getLong("thisTimePlayedSeconds") + Prefs
								.getLong("todayLearningSpendTime")) > 15 * 60) {
					Prefs.putBoolean("isHasGainLearningStar", true);
					Toast.makeText(context, "星星+5", Toast.LENGTH_LONG).show();
				}
				// Elapsed time uses the same padding as the total, so 75 seconds shows as "01:15".
				int current_min = audioPlayStatusBean.playedSeconds / 60;
				int current_sec = audioPlayStatusBean.playedSeconds % 60;
				String only_min = current_min + "";
				String only_sec = current_sec + "";
				if (current_min < 10) {
					only_min = "0" + only_min;
				}
				if (current_sec < 10) {
					only_sec = "0" + only_sec;
				}
				startTime.setText(only_min + ":" + only_sec);

				// The total is taken again from the status bean and replaces the value that
				// playItem set from the list item.
				int all_min = audioPlayStatusBean.allTime / 60;
				int all_sec = audioPlayStatusBean.allTime % 60;
				only_min = all_min + "";
				only_sec = all_sec + "";
				if (all_min < 10) {
					only_min = "0" + only_min;
				}
				if (all_sec < 10) {
					only_sec = "0" + only_sec;
				}
				endTime.setText(only_min + ":" + only_sec);
				// Status 0 leaves the icon and the playing flag as they were; only status 1 shows
				// the pause icon.
				switch (audioPlayStatusBean.status) {
				case 0:
					break;
				case 1:
					startButton.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.pause));
					playing = true;
					break;
				case 2:
					startButton.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.play));
					playing = false;
					break;
				case 3:
					startButton.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.play));
					playing = false;
					break;
				default:
					startButton.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.play));
					playing = false;
					break;
				}
				((EnglishLearningDetailActivity) AudioControlBar.this.context).hasChanges = playing;
			}
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregisters the receiver that onAttachedToWindow registered.
		context.unregisterReceiver(receiver);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		// A new receiver is created and registered on each attach, so it matches the one that the
		// next detach unregisters.
		this.receiver = new AudioStatusReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(AudioPlayService.ACTION_AUDIO_STATUS);
		context.registerReceiver(receiver, intentFilter);
		super.onAttachedToWindow();
	}
}
