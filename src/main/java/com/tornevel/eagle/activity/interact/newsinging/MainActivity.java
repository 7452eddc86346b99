/*
 * Hosts a song player screen with a paged strip of news pages and an embedded news activity.
 * onCreate registers the music broadcast receiver, records the screen width and requests the song
 * list. initViews, which needs pageViews already filled, embeds InfoNews through the
 * LocalActivityManager, wires the buttons and pager, and creates a MusicPlayer. playUrl, reached
 * through startPlayback, shows a loading dialog, builds a new MusicPlayer, starts the cover
 * rotation and starts playback on a background thread, while the page buttons and the ViewPager
 * keep currentPage in step and TabBuilder swaps the embedded news view when a tab is chosen.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MusicBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends MusicBaseActivity {
	TextView titleView;
	ImageView playButton;
	ImageView backButton;
	private RoundProgressBar progressBar;
	LinearLayout rotatingContainer;
	TextView dateView;
	com.example.android.bitmapfun.util.ImageFetcher imageFetcher;
	ProgressDialog progressDialog;
	/**
	 * Static, so it outlives a single activity instance; onDestroy releases it only when both it
	 * and its mediaPlayer are non-null.
	 */
	public static MusicPlayer player;
	static String currentSongId = "";
	// The song list, and the songs picked in the edit state (downloaded ones, not yet downloaded ones)
	public static ArrayList<NewMusciListItem2Bean> songList = new ArrayList<NewMusciListItem2Bean>();
	public static ArrayList<NewMusciListItem2Bean> pendingSongs = new ArrayList<NewMusciListItem2Bean>();
	public static ArrayList<NewMusciListItem2Bean> recentSongs = new ArrayList<NewMusciListItem2Bean>();
	NewMusciListBean currentSong;
	RelativeLayout newsContainer = null;
	RelativeLayout.LayoutParams newsParams = null;
	private Intent pendingIntent = null;

	/**
	 * 屏幕宽度
	 **/
	int screenWidth;
	/**
	 * 当前日期新闻视图
	 **/
	View currentNewsView = null;

	/**
	 * 当前页
	 **/
	int currentPage = 0;
	/**
	 * 新闻页面集合
	 **/
	ArrayList<View> pageViews = null;
	/**
     * 容器视图
     */
    private ViewGroup container = null;
	/**
	 * 翻页
	 **/
	ViewPager pager = null;
	/**
	 * 上一版按钮
	 **/
	private ImageView prevButton = null;
	/**
	 * 下一版按钮
	 **/
	private ImageView nextButton = null;
	/**
	 * Static so that the static handleTouch can reach it; it stays null until initViews runs.
	 */
	private static GestureDetector gestureDetector; // 触屏事件检测器

	/**
	 * Two groups of tab labels drawn from TabData: four in the first group, one in the second.
	 */
	private String[][] tabGroups = { { TabData.firstTab, TabData.secondTab,
			TabData.thirdTab, TabData.fourthTab }, { TabData.fifthTab } };
	
	Handler timerHandler = new SlideMenuHandler(this);
	private BroadcastReceiver musicReceiver = new MusicReceiver(this);
	/**
	 * Broadcast action matched by musicReceiver; senders must use exactly the same string.
	 */
	private final String action = "音乐广播";
	/**
	 * Set only when playUrl gets a non-empty url, which is also the only place imageFetcher is
	 * created, so onDestroy checks it before touching imageFetcher.
	 */
	boolean hasTrack = false;
	boolean loadStarted = true;
	static String currentUrl = "http://203.0.113.1:8080/jyktdata//app/singkids-quiz-putword-q/2014/06/08/1402167380243.mp3";
	Animation rotateAnim;
	LinearInterpolator interpolator = new LinearInterpolator();
	String currentImageUrl = "";
	boolean autoPlay = true;
	boolean paused = false;
	int retryCount = 0;
	int stateFlag = 0;
	boolean firstLoad = false;
	boolean hasNews = false;
	int newsCounter = 0;
	
	int selectedTab = 0;

	int pageOffset = 0;

	ArrayList<TextView> tabViews = null;
	private Handler messageHandler = new Handler();
	Handler playbackHandler = new PhaseHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerMusicReceiver();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		this.setContentView(R.layout.newgemain);
		
		loadSongs();
	}

	/**
	 * Reports the song id to the server; the reply is only handed to LogResponseCallback.
	 */
	final void updateSongWatched(String songId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("songId", songId);
		Log.e("params", params.toString() + "");
		HttpHelper.post(this, AppConfig.baseUrl + "updateSongWatched",
				new LogResponseCallback(this, this), params);

	}

	public void registerMusicReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		registerReceiver(musicReceiver, filter);
	}

	private void loadSongs() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("channel", DeviceUtils.getChannel(this));
		// An empty phase with page 1 and pageNum 1 asks for the first page holding a single entry;
		// SongListCallback handles the reply.
		params.put("phase", "");
		params.put("page", "1");
		params.put("pageNum", "1");
		Log.e("params", params.toString() + "");
		HttpHelper.post(this, AppConfig.baseUrl + "getSongs",
				new SongListCallback(this, this), params);
	}

	/**
	 * pageViews must be non-null before this runs, because its size is read below and the pager
	 * adapter reads it for every page.
	 */
	final void initViews() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		
		Intent intent = new Intent(this,InfoNews.class);
		// The first embedded news page starts with an empty riqi value, under the fixed activity
		// id "InfoNews".
		intent.putExtra("riqi", "");
		LocalActivityManager manager1 = this.getLocalActivityManager();
		Window window1 = manager1.startActivity("InfoNews", intent);
		currentNewsView = window1.getDecorView();
		newsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		newsContainer=(RelativeLayout)this.findViewById(R.id.layout_news_main);
		newsContainer.addView(currentNewsView, newsParams);
		
		// Created only after currentNewsView is set, so onTouchEvent, which checks currentNewsView
		// first, does not reach a null detector.
		gestureDetector = new GestureDetector(this, gestureListener);
		
		rotatingContainer = (LinearLayout) findViewById(R.id.llidzhuan);
		backButton = (ImageView) findViewById(R.id.backimage);
		titleView = (TextView) findViewById(R.id.textView1);
		dateView = (TextView) findViewById(R.id.textView3);
		progressBar = (RoundProgressBar) findViewById(R.id.roundBar3);
		playButton = (ImageView) findViewById(R.id.bofangbtn);

		prevButton = (ImageView) this.findViewById(R.id.ivPreviousButton);
		nextButton = (ImageView) this.findViewById(R.id.ivNextButton);
		prevButton.setOnClickListener(new PrevClickListener());
		nextButton.setOnClickListener(new NextClickListener());

		backButton.setOnClickListener(new BackClickListener(this));
		
		titleView.setOnClickListener(new PlayClickListener(this));

		dateView.setOnClickListener(new PlayClickListener(this));
		
		// The next button is shown here only when there is more than one page to move to.
		if (pageViews.size() > 1) {
			nextButton.setVisibility(View.VISIBLE);
		}

		pager = (ViewPager) this.findViewById(R.id.slideMenu);
		NewsPagerAdapter pageAdapter = new NewsPagerAdapter();
		pager.setAdapter(pageAdapter);
		pager.setOnPageChangeListener(new PageChangeListener());
		
		progressBar.setOnClickListener(new PlayToggleListener(this));

		playButton.setOnClickListener(new PlayClickListener(this));
		
		// Built with the current progressDialog, which stays null until playUrl has shown one.
		player = new MusicPlayer(progressBar, this, playButton,
				rotatingContainer, progressDialog);
	}

	@Override
	protected void onDestroy() {
		if (hasTrack) {
			this.imageFetcher.setExitTasksEarly(true);			
		}
		
		// the player only exists once the views have been set up
		if ((player != null) && (player.mediaPlayer != null)) {
			player.release();
		}
		unregisterReceiver(musicReceiver);
		super.onDestroy();
	}

	/**
	 * player must already exist, since initViews creates it. When it is playing, it is released
	 * first, and the new url plays only if mediaPlayer reads null afterwards. When it is idle or
	 * has no mediaPlayer, the alpha is reset and playback starts at once.
	 */
	public void startPlayback(String url,String image) {
		if ((player.mediaPlayer != null) && (player.mediaPlayer.isPlaying())) {
			player.release();

			if (player.mediaPlayer == null) {
				this.playButton.setAlpha(255);

				playUrl(url,image);
			}
		} else {
			this.playButton.setAlpha(255);
			playUrl(url,image);
		}
	}

	final void playUrl(String url,String image) {
		// A non-empty url becomes currentUrl, and its cover image is fetched into the play button
		// at the rotating container's measured size. An empty url leaves currentUrl unchanged and
		// shows the default play background instead.
		if (!url.equals("")) {
			hasTrack = true;
			currentUrl = url;
			
			this.imageFetcher = new com.example.android.bitmapfun.util.ImageFetcher(this, this.rotatingContainer.getMeasuredWidth(), this.rotatingContainer.getMeasuredHeight());			
			this.imageFetcher.setExitTasksEarly(false);
			this.imageFetcher.loadImage(image,this.playButton);
			this.currentImageUrl=image;
		} else {
			this.playButton.setBackgroundResource(R.drawable.newbofang);
		}
		// The dialog is indeterminate and cancelable; a fresh MusicPlayer is built around it on
		// every call, replacing the previous player object.
		this.progressDialog = ProgressDialog.show(MainActivity.this, "", "加载中 …", true, true);
		player = new MusicPlayer(progressBar, MainActivity.this, playButton, rotatingContainer, this.progressDialog);		
		this.rotateAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate);
		// A linear interpolator keeps the rotation at a constant speed instead of easing in and
		// out.
		this.rotateAnim.setInterpolator(interpolator);
		if (this.rotateAnim != null) {
			rotatingContainer.startAnimation(this.rotateAnim);
		}
		// StartPlayRunnable runs on its own thread, off the UI thread.
		new Thread(new StartPlayRunnable(this)).start();
		
		loadStarted = true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are forwarded to InfoNews and to the gesture detector only once the news view is
		// embedded, which is also when the detector exists.
		if (currentNewsView != null) {
			InfoNews.handleTouch(event);
			gestureDetector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Static entry point so other classes can feed motion events into the same detector; it needs
	 * initViews to have run first.
	 */
	public static boolean handleTouch(MotionEvent ev) {
		return gestureDetector.onTouchEvent(ev);
	}
	
	/** 触屏操作 **/
	private GestureDetector.OnGestureListener gestureListener = new PagerGestureListener(this);

	/**
	 * Pages come straight from pageViews: each view is added on instantiate, used as its own key,
	 * and removed on destroy. saveState returns null, so no pager state is kept across recreation.
	 */
	class NewsPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return MainActivity.this.pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(MainActivity.this.pageViews
					.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(MainActivity.this.pageViews
					.get(position));
			return MainActivity.this.pageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// With 3 pages lastPage is 2: position 0 shows next and hides previous, position 1
			// shows both, and position 2 shows previous and hides next.
			int lastPage = MainActivity.this.pageViews.size() - 1;
			// Re-syncs currentPage with the pager's real position after swipes as well as after
			// button clicks.
			MainActivity.this.currentPage = position;
			if (position >= 0 && position < lastPage) {
				MainActivity.this.nextButton
						.setVisibility(View.VISIBLE);
			} else {
				MainActivity.this.nextButton
						.setVisibility(View.INVISIBLE);
			}

			if (position > 0 && position <= lastPage) {
				MainActivity.this.prevButton
						.setVisibility(View.VISIBLE);
			} else {
				MainActivity.this.prevButton
						.setVisibility(View.INVISIBLE);
			}
		}
	}

	class TabBuilder {
		ArrayList<TextView> tabViews = null;
		TextView selectedView = null;
		private TabData config = null;

		private Activity activity;
		final MainActivity mainActivity = MainActivity.this;

		public TabBuilder(Activity activity) {
			this.activity = activity;
			tabViews = new ArrayList<TextView>();
			this.config = new TabData();
		}
		
		
		/**
		 * 打开标签
		 **/
		final void switchTab(int selectedIndex) {
			// Animates the current news view out, then embeds a new InfoNews for the chosen tab
			// and animates it in.
			ViewAnimator2 nca=new ViewAnimator2();
			nca.animateOut(currentNewsView, 1000L, 100L);
			
			// The label used is the one at selectedTab, with "期" dropped, so a label "X期" yields
			// "X". That value is both the riqi extra and the embedded activity id.
			String riqi=MainActivity.this.tabViews
					.get(selectedTab).getText().toString().replace("期", "");
			
			Intent intent = new Intent(MainActivity.this,InfoNews.class);
			intent.putExtra("riqi", riqi);
			intent.setClass(MainActivity.this, InfoNews.class);
			LocalActivityManager manager = MainActivity.this.getLocalActivityManager();
			Window window = manager.startActivity(riqi, intent);
			
			
			currentNewsView = window.getDecorView();
			// The old contents are removed before the new decor view is added, so the container
			// holds one news view at a time.
			newsContainer.removeAllViews();
			newsContainer.addView(currentNewsView, newsParams);
			
			nca=new ViewAnimator2();
			nca.animateIn(currentNewsView,1000L, 100L);
		}

		@SuppressLint("ResourceAsColor")
		public View buildTabs(String[] tabs,
				int screenWidth) {
			
			LinearLayout llWrap = new LinearLayout(this.activity);
			llWrap.setOrientation(LinearLayout.HORIZONTAL);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			
			params.gravity=Gravity.CENTER_HORIZONTAL;

			for (int tabIndex = 0; tabIndex < tabs.length; tabIndex++) {
				TextView label = new TextView(this.activity);
				label.setTag(tabs[tabIndex]);

				// Each label asks for a quarter of screenWidth by 30 px, for example 270 px for a
				// width of 1080. The addView call below with params replaces these params, leaving
				// wrap-content with weight 1.
				label.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/(4), 30));

				label.setPadding(30, 14, 30, 10);
				
				label.setText(tabs[tabIndex]);
				label.setTextColor(Color.WHITE);
				label.setGravity(Gravity.CENTER_HORIZONTAL);

				label.setOnClickListener(this.tabClickListener);
				// The count lives in this builder's TabData and grows across every buildTabs call.
				// Only the label for which it becomes 1 gets the white, highlighted style; all
				// later labels use topjingzi.
				this.config.tabCount++;
				if (this.config.tabCount == 1) {
					label.setTextColor(getResources().getColor(R.color.white));
					label.setBackgroundResource(R.drawable.newgetopxiangbg);
				}else{
					label.setTextColor(getResources().getColor(R.color.topjingzi));
				}
				llWrap.addView(label, params);

				tabViews.add(label);
			}
			
			// Publishes this builder's list, which keeps growing across calls, as the activity's
			// tabViews that switchTab reads.
			MainActivity.this.tabViews = tabViews;

			return llWrap;
		}
		
		/** 标签单击操作 **/
		View.OnClickListener tabClickListener = new MenuItemClickListener(this);
	}

	/**
	 * 下一页按钮
	 **/
	class NextClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// currentPage and pageOffset move together. The pager then fires onPageSelected, which
			// resets currentPage to the actual position; the button is hidden on the last page, so
			// clicks keep the index in range.
			MainActivity.this.currentPage++;
			MainActivity.this.pageOffset++;
			MainActivity.this.pager.setCurrentItem(MainActivity.this.currentPage);
		}
	}

	/**
	 * 上一页按钮
	 **/
	class PrevClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Mirror of the next button; prevButton is hidden on page 0, which keeps clicks from
			// pushing the index below zero.
			MainActivity.this.currentPage--;
			MainActivity.this.pageOffset--;
			MainActivity.this.pager.setCurrentItem(MainActivity.this.currentPage);
		}
	}

}
