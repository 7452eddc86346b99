/*
 * Hosts the video section: onCreate sets up the screen and posts a request for the video list with
 * an empty phase, and VideoMainDataCallback handles the reply. setupViews needs musicList and
 * pageViews to be filled. It embeds a VideoActivity for the first phase in a container, then wires
 * the phase pager, the previous/next buttons, the play controls and a MusicPlayer. TabBuilder
 * builds rows of phase tabs, and switchTab replaces the embedded page with a VideoActivity started
 * for the chosen phase. playVideo loads a cover, shows a loading dialog, spins the disc and starts
 * a delayed-play thread. Touches pass between this activity's and VideoActivity's static gesture
 * detectors.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MusicBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoMainActivity extends MusicBaseActivity {
	/**
	 * Holds the decor view of the embedded VideoActivity; switchTab swaps its content.
	 */
	RelativeLayout container = null;
	
	RelativeLayout.LayoutParams containerParams = null;
	private Intent intent = null;
	View videoView = null;
	/**
	 * Current pager page; onPageSelected and the two arrow buttons update it.
	 */
	int pageIndex = 0;
	ArrayList<View> pageViews = null;
	private ViewGroup pageRoot = null;
	ViewPager viewPager = null;
	/** 翻页按钮 */
	private ImageView prevButton = null;
	private ImageView nextButton = null;
	NewMusciListBean musicList;
	TextView titleView;
	private RoundProgressBar progressBar;
	MusicPlayer player;
	
	ImageView playButton;
	LinearLayout spinLayout;
	Animation rotateAnimation;
	
	int screenWidth;
	ProgressDialog loadingDialog;
	com.example.android.bitmapfun.util.ImageFetcher imageFetcher;
	LinearLayout hiddenLayout;
	TextView statusView;
	TextView countView;
	boolean imageLoaded = false;
	boolean loading = true;
	
	/**
	 * Default audio address; playVideo replaces it when it gets a non-empty path.
	 */
	String videoUrl = "http://203.0.113.10:8080/data//app/singkids-quiz-putword-q/2014/06/08/1402167380243.mp3";
	LinearInterpolator interpolator = new LinearInterpolator();
	String imageUrl = "";
	ImageView backButton;
	
	boolean autoPlay = true;
	boolean finished = false;
	int tapCount = 0;
	int retryCount = 0;
	int selectedTabIndex = 0;
	
	/**
	 * Static so VideoActivity can reach it through handleTouch; setupViews creates it.
	 */
	private static GestureDetector gestureDetector;
	
	/**
	 * Label rows for the phase tabs: the first row holds four labels and the second holds one.
	 */
	private String[][] tabLabels = {
			{ TabData.firstTab, TabData.secondTab, TabData.thirdTab, TabData.fourthTab }, 
			{ TabData.fifthTab } 
	};
	Handler handler = new VideoMainPhaseHandler(this);
		
	
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initReceiver();
		// Must come before setContentView, which is called a few lines below, or the platform
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics metrics  = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// buildTabs gets this width and gives each tab a quarter of it.
		screenWidth = metrics.widthPixels;
		
		setContentView(R.layout.newvideomain);
		titleView = (TextView) this.findViewById(R.id.guanshutop);
		
		titleView.setText("中国新声代视频");
		
		hiddenLayout = (LinearLayout)this.findViewById(R.id.llll);
		hiddenLayout.setVisibility(View.GONE);
		
		// Sends an empty phase; VideoMainDataCallback receives the reply.
		loadVideos();
	}
	
	/**
	 * Sends only vodId, without the vType that VideoActivity.updateWatchFlag adds.
	 */
	final void updateWatchFlag(String vodId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid",PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype","1");
		params.put("vodId", vodId);
		Log.e("params", params.toString()+"");
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "singkidsVideosUpdateWatchFlag", new VideoActivityLogCallback(VideoMainActivity.this, VideoMainActivity.this), params);
	}

	
	private BroadcastReceiver receiver = new VideoAdReceiver(this);
	/**
	 * Listens for two actions; registered in onCreate and removed in onDestroy.
	 */
	public void initReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("微视频");
		filter.addAction("视频广播");
		VideoMainActivity.this.registerReceiver(receiver, filter);
	}
	private void loadVideos() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid",PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype","1");
		params.put("phase", "");
		Log.e("params", params.toString()+"");
		
		HttpUtil.postRequest(VideoMainActivity.this, AppConfig.BASE_URL + "singkidsVideos",new VideoMainDataCallback(VideoMainActivity.this, VideoMainActivity.this), params);
	}
	
	
	public void openUrl(String url) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		Intent intent	= new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mime);
		startActivity(intent);
	}

	/**
	 * set up main views
	 */
	final void setupViews() {
		RelativeLayout.LayoutParams viewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		viewParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		
		// Precondition: musicList must have at least one phase and pageViews must be set, because
		// both are read here and below.
		Intent intent = new Intent(VideoMainActivity.this, VideoActivity.class);
		intent.putExtra("riqi", musicList.phases.get(0));
		// This first page is started under the id "VideoActivity", while switchTab uses the phase
		// text as the id.
		videoView = getLocalActivityManager().startActivity("VideoActivity", intent).getDecorView();
		containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,	RelativeLayout.LayoutParams.MATCH_PARENT);
		
		container = (RelativeLayout)findViewById(R.id.layout_news_main);
		container.addView(videoView, containerParams);
		
		// Created just after videoView is assigned; onTouchEvent checks videoView, so it never
		// uses a null detector.
		gestureDetector = new GestureDetector(this,gestureListener);
		
		spinLayout = (LinearLayout) findViewById(R.id.llidzhuan);
		backButton = (ImageView) findViewById(R.id.backimage);
		statusView = (TextView) findViewById(R.id.textView1);
		countView	= (TextView) findViewById(R.id.textView3);
		progressBar = (RoundProgressBar) findViewById(R.id.roundBar3);
		playButton = (ImageView) findViewById(R.id.bofangbtn);
		prevButton = (ImageView) findViewById(R.id.ivPreviousButton);
		nextButton = (ImageView) findViewById(R.id.ivNextButton);
		prevButton.setOnClickListener(new PrevClickListener());
		nextButton.setOnClickListener(new NextClickListener());
		backButton.setOnClickListener(new VideoMainCloseListener(VideoMainActivity.this));
		statusView.setOnClickListener(new VideoMainComingSoonListener(this));
		
		
		
		// With one page or fewer, the next button keeps the visibility set in the layout;
		// onPageSelected sets both arrows after each page change.
		if (pageViews.size() > 1)
			nextButton.setVisibility(View.VISIBLE);
		viewPager = (ViewPager) findViewById(R.id.slideMenu);
		viewPager.setAdapter(new PhasePagerAdapter());
		viewPager.setOnPageChangeListener(new PageChangeListener());

		progressBar.setOnClickListener(new VideoMainPlayToggleListener(this));
		playButton.setOnClickListener(new VideoMainPlayPauseListener(this));
		// loadingDialog is whatever playVideo last stored, or null if playVideo has not run;
		// playVideo later builds a new player that replaces this one.
		player = new MusicPlayer(progressBar, VideoMainActivity.this, playButton, spinLayout, loadingDialog);
	}
	
	/** ViewPager适配器. */
	class PhasePagerAdapter extends PagerAdapter {
		public int getCount() {
			return pageViews.size();
		}

		/**
		 * Each page is a prebuilt view in pageViews, and instantiateItem returns that view as its
		 * key, so identity comparison is enough.
		 */
		public boolean isViewFromObject(View viewObj, Object key) {
			return (viewObj == key);
		}

		public int getItemPosition(Object key) {
			return super.getItemPosition(key);
		}

		public void destroyItem(View container, int position, Object key) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		public void finishUpdate(View container) {
		}

		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * Nothing is saved, and restoreState ignores its input, so the pager keeps no state of its
		 * own across recreation.
		 */
		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View container) {
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageScrollStateChanged(int key) {
		}

		public void onPageScrolled(int key, float keyPx, int pos) {
		}

		public void onPageSelected(int position) {
			// tabSize is the last page index. With 3 pages it is 2: page 0 shows only next, page 1
			// shows both arrows, page 2 shows only previous.
			int tabSize = pageViews.size() - 1;
			pageIndex = position;

			// Reports the selected page's view id with a fixed prefix.
			LogUtils.reportControl(VideoMainActivity.this, "klj241xsdsphg-"
					+ pageViews.get(position).getId());

			if (position >= 0 && position < tabSize) {
				nextButton.setVisibility(View.VISIBLE);
			} else {
				nextButton.setVisibility(View.INVISIBLE);
			}

			if (position > 0 && position <= tabSize) {
				prevButton.setVisibility(View.VISIBLE);
			} else {
				prevButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	
	class NextClickListener implements View.OnClickListener {
		public void onClick(View arg0) {
			LogUtils.reportControl(VideoMainActivity.this,	"klj241xsdsphg-02down");
			// No bounds check here; this relies on onPageSelected making the button invisible on
			// the last page.
			pageIndex ++;
			pageOffset ++;
			viewPager.setCurrentItem(pageIndex);
		}
	}
	
	/**
	 * Net count of next taps minus previous taps; swiping the pager does not change it.
	 */
	int pageOffset = 0;
	class PrevClickListener implements View.OnClickListener {
		public void onClick(View arg0) {			
			pageIndex --;
			pageOffset --;
			viewPager.setCurrentItem(pageIndex);
		}
	}
	
	/**
	 * Builds rows of phase tabs and swaps the embedded video page; every tab it makes shares one
	 * click listener, which is built with this builder.
	 */
	class TabBuilder {
		ArrayList<TextView> tabs = null;
		TextView selectedTab = null;
		private TabData labels = null;
		View.OnClickListener tabClickListener = new VideoMainPhaseTabClickListener(this);
		private Activity activity;
		final VideoMainActivity mainActivity = VideoMainActivity.this;

		/** constructor */
		public TabBuilder(Activity activity) {
			this.activity = activity;
			this.tabs = new ArrayList<TextView>();
			this.labels = new TabData();
		}

		/** 期节点切换 */
		final void switchTab(int position) {
			// Reads selectedTabIndex, not position, so the caller must set that field first.
			new ViewAnimator2().animateOut(videoView, 1000L, 100L);
			
			// The label with every "期" removed becomes both the riqi extra and the
			// LocalActivityManager id, so each phase runs under its own id.
			String phase = tabViews.get(selectedTabIndex).getText().toString().replace("期", "");
			Intent intent = new Intent(VideoMainActivity.this, VideoActivity.class);
			intent.putExtra("riqi", phase);
			intent.setClass(VideoMainActivity.this,	VideoActivity.class);
			videoView = getLocalActivityManager().startActivity(phase, intent).getDecorView();
			// Clears the old page before the new decor view is added, so only the new page remains
			// in the container.
			container.removeAllViews();
			container.addView(videoView, containerParams);
		
			new ViewAnimator2().animateIn(videoView, 1000L, 100L);
		}

		/** 期节点绘制 */
		@SuppressLint("ResourceAsColor")
		public View buildTabs(String[] tabLabels, int screenWidth) {
			// Makes one horizontal row with one TextView per label, each tagged with its label
			// text.
			LinearLayout wrap = new LinearLayout(activity);
			wrap.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			for (int i = 0; i < tabLabels.length; i++) {
				TextView tab = new TextView(activity);
				tab.setTag(tabLabels[i]);
				RelativeLayout.LayoutParams paramstab = new RelativeLayout.LayoutParams(
						screenWidth / 4, 30);
				tab.setLayoutParams(paramstab);
				tab.setPadding(30, 14, 30, 10);
				tab.setText(tabLabels[i]);
				tab.setTextColor(Color.WHITE);
				tab.setGravity(Gravity.CENTER_HORIZONTAL);
				tab.setOnClickListener(tabClickListener);
				// tabCount lives in this builder's TabData and is not reset here, so only the
				// first tab this builder ever makes gets the highlighted style; a second row built
				// by the same builder continues the count, e.g. 2 to 5.
				this.labels.tabCount += 1;
				if (this.labels.tabCount == 1) {
					// 第一个节点的样式
					tab.setTextColor(getResources().getColor(R.color.white));
					tab.setBackgroundResource(R.drawable.newgetopxiangbg);
				} else {
					tab.setTextColor(getResources().getColor(R.color.topjingzi));
				}
				wrap.addView(tab, params);
				tabs.add(tab);
			}

			// tabs keeps growing across calls and tabViews points to that same list, so after two
			// rows it holds all five tabs in build order, and switchTab indexes into them.
			VideoMainActivity.this.tabViews = tabs;
			return wrap;
		}
	}

	ArrayList<TextView> tabViews = null;
	private Handler pageLoadHandler = new VideoMainPageLoadHandler(this);
	Handler progressHandler = new VideoMainRefreshHandler(this);


	/** 载入封面图并准备播放 */
	final void playVideo(String path, String imageUrl) {
		
		// path must be non-null; an empty path skips the cover and shows the default play image
		// instead.
		if(!path.equals("")){
			imageLoaded = true;
			videoUrl = path;
			// The fetcher is sized to spinLayout's current measured size and draws the cover into
			// playButton; imageLoaded tells onDestroy that a fetcher exists.
			imageFetcher = new com.example.android.bitmapfun.util.ImageFetcher(VideoMainActivity.this,spinLayout.getMeasuredWidth(), spinLayout.getMeasuredHeight());
			imageFetcher.setExitTasksEarly(false);
			imageFetcher.loadImage(imageUrl,playButton);
			
			this.imageUrl = imageUrl;
		}else{
			playButton.setBackgroundResource(R.drawable.newbofang);
		}
		
		// Indeterminate and cancelable; it is passed to the new player, which replaces any earlier
		// one.
		loadingDialog = ProgressDialog.show(VideoMainActivity.this, "",	"加载中 …", true, true);
		player = new MusicPlayer(progressBar, VideoMainActivity.this,	playButton, spinLayout, loadingDialog);
		
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		rotateAnimation.setInterpolator(interpolator);
		if (rotateAnimation != null)
			spinLayout.startAnimation(rotateAnimation);
		
		// Playback is started by VideoMainDelayedPlayRunnable on a new thread, not on the UI
		// thread.
		new Thread(new VideoMainDelayedPlayRunnable(this)).start();
		loading = true;
	}

	@Override
	protected void onDestroy() {
		
		// imageFetcher exists only after playVideo got a non-empty path.
		if(imageLoaded)
			imageFetcher.setExitTasksEarly(true);
		
		// The player is released, playing or paused. It is not built until the list has loaded.
		if(player != null && player.mediaPlayer != null){
			player.release();
		}
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// videoView is set in setupViews, where both static detectors are also created, so this
		// check keeps both from being used before they exist.
		if (videoView != null) {
			VideoActivity.handleTouch(ev);
			gestureDetector.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}
	/**
	 * VideoActivity calls this to feed its touches into this activity's detector.
	 */
	public static boolean handleTouch(MotionEvent ev) {
		return gestureDetector.onTouchEvent(ev);
	}
	/**
	 * Field initializers run before onCreate, so this listener already exists when setupViews
	 * builds the detector, even though it is declared last.
	 */
	private GestureDetector.OnGestureListener gestureListener = new VideoMainFlingListener(VideoMainActivity.this);
}
