/*
 * Hosts a two-page ViewPager around the shared player in SelfInfoActivity1. Each page is the decor
 * view of an embedded activity, NewMusicRuningTopbar4 and NewMusicRuningTopbar3, started through a
 * LocalActivityManager. On each page change the new position is broadcast so the embedded pages
 * can react. The seek bar and the time text are bound to SelfInfoActivity1.player, and the seek
 * bar and play button control it, so that player must exist before this activity is created.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class NewMusicRuninglinshi extends NetBaseActivity {
	ImageView topbarImage1;
	ImageView topbarImage2;
	ImageView playModeButton;
	ImageView prevButton;
	ImageView playButton;
	ImageView nextButton;
	ImageView backImage;
	ViewPager viewPager;
	LocalActivityManager localActivityManager;
	ProgressDialog loadingDialog;
	MyPagerAdapter pagerAdapter;
	TextView timeText;
	Context context = null;
	int pageCount = 5;
	int currentPage = 0;
	TextView titleText;
	/**
	 * Public and static so other classes can reach it; it always holds the bar of the most
	 * recently created instance.
	 */
	public static SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver field is filled in during construction, so it is already set here; it is
		// unregistered in onDestroy.
		registerPageReceiver();
		actionBar.hide();
		setContentView(R.layout.newmusicruning);
		context = this;
		viewPager = (ViewPager) findViewById(R.id.viewpagers);
		timeText = (TextView) findViewById(R.id.time1);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		titleText = (TextView) findViewById(R.id.guanshutop);
		backImage = (ImageView) findViewById(R.id.backimage);
		topbarImage1 = (ImageView) findViewById(R.id.newmusictopbar1);
		topbarImage2 = (ImageView) findViewById(R.id.newmusictopbar2);
		playModeButton = (ImageView) findViewById(R.id.play_mode1);
		prevButton = (ImageView) findViewById(R.id.main_pre);
		playButton = (ImageView) findViewById(R.id.main_playing_button2);
		nextButton = (ImageView) findViewById(R.id.main_next);

		titleText.setText(SelfInfoActivity1.lastSongPath);
		backImage.setOnClickListener(new ImageClickListener());
		playModeButton.setOnClickListener(new LinshiPlayModeClickListener(this));
		prevButton.setOnClickListener(new ImageClickListener());
		playButton.setOnClickListener(new ImageClickListener());
		nextButton.setOnClickListener(new ImageClickListener());

		// A max of 100 makes the progress a percentage, which onStopTrackingTouch turns into a
		// time position.
		seekBar.setMax(100);
		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (SelfInfoActivity1.player != null) {
					// Example: progress 25 gives 0.25; with a fileLength of 200000 it seeks to
					// 50000, and with a fileLength of 0 and a duration of 180000 it seeks to
					// 45000.
					float res = seekBar.getProgress() / 100f;
					if(SelfInfoActivity1.currentSong.fileLength == 0){
						SelfInfoActivity1.player.seekTo((int) (SelfInfoActivity1.player
								.mediaPlayer.getDuration() * res));
					}else{
						SelfInfoActivity1.player.seekTo((int) (SelfInfoActivity1.currentSong.fileLength * res));
					}
					
					if (SelfInfoActivity1.player.mediaPlayer.isPlaying() == false)
						SelfInfoActivity1.player.pause();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

			}
		});
		// dispatchCreate has to run before startTab so the embedded activities get their create
		// state from this one.
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstanceState);
		ArrayList<View> list = new ArrayList<View>();
		Intent i1 = new Intent(context, NewMusicRuningTopbar4.class);

		Intent i3 = new Intent(context, NewMusicRuningTopbar3.class);

		// The order of adding sets the page positions: 0 is NewMusicRuningTopbar4 and 1 is
		// NewMusicRuningTopbar3.
		list.add(startTab("newmusictab4", i1));
		list.add(startTab("newmusictab5", i3));

		pagerAdapter = new MyPagerAdapter(list);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(final int position) {
				sendSwitchBroadcast(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		// Unlike the seek-bar listener, this line does not check the player for null.
		SelfInfoActivity1.player.bindProgress(seekBar, timeText);
	}

	private class ImageClickListener implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.backimage:
				// This action is one of the two registered in registerPageReceiver, so this
				// activity's own receiver gets it as well.
				Intent intent = new Intent("关闭跳转");
				sendBroadcast(intent);
				finish();
				break;
			case R.id.main_pre:
				// Previous and next only refresh the title from lastSongPath; they do not call the
				// player here.
				titleText.setText(SelfInfoActivity1.lastSongPath);
				break;
			case R.id.main_playing_button2:
				// Toggles playback, and the button icon is swapped to match the new state.
				if (SelfInfoActivity1.player.mediaPlayer.isPlaying()) {
					SelfInfoActivity1.player
							.pause();
					playButton.setImageResource(R.drawable.newmusicstart1);
				} else {
					SelfInfoActivity1.player
							.mediaPlayer.start();
					playButton.setImageResource(R.drawable.newmusicstart);
				}

				break;
			case R.id.main_next:
				titleText.setText(SelfInfoActivity1.lastSongPath);
				break;

			default:
				break;
			}
		}

	}

	public void registerPageReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("次一级页面");
		filter.addAction("关闭跳转");
		registerReceiver(pageReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(pageReceiver);
		// Destroys the embedded activities as well, finishing them only when this activity is
		// finishing.
		localActivityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	/**
	 * The "leixing" extra carries the page position (0 or 1) to NewMusicRuningTopbar4's receiver.
	 */
	public void sendSwitchBroadcast(int i) {
		Intent intent = new Intent("次一级音乐");
		intent.putExtra("leixing", i);
		sendBroadcast(intent);
	}

	private BroadcastReceiver pageReceiver = new LinshiPageReceiver(
			this);

	/**
	 * Starts or reuses the embedded activity under this id and returns its window's root view to
	 * use as a page.
	 */
	final View startTab(String id, Intent intent) {
		return localActivityManager.startActivity(id, intent).getDecorView();
	}

	/**
	 * Holds a fixed list of prebuilt views; POSITION_NONE makes the pager rebuild every page on a
	 * data change, and saveState returns null, so no page state is kept.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		List<View> views = new ArrayList<View>();

		public MyPagerAdapter(ArrayList<View> views) {
			this.views = views;

		}

		/**
		 * Removes the view from the pager but keeps it in the list, so instantiateItem can add the
		 * same view again.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		/**
		 * Adds the prebuilt view and returns it as its own key, which isViewFromObject checks by
		 * identity.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}

	boolean firstLoad = true;

	boolean isPlaying = false;

	/***
	 * 当前的音量
	 */
	int volume = 0;
	int progress = 0;

}
