/*
 * Entry screen for the singing feature. onCreate sets the layout, and initViews binds the views,
 * attaches listener classes that each hold this activity, and fires two requests: one to
 * singkidsEntranceData and one to getInterativeQuizForSingkids. Every other request method builds
 * the same base parameters (uid, vsn, ctype "1", sometimes channel and deviceno) and hands the
 * reply to a callback class given this activity. The shown code only starts requests, and the
 * callbacks decide what follows. openH5Activity launches NewH5Activity with url, title2 and
 * scoreText as they stand when it is called.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.LoadingDialog;
import com.tornevel.eagle.model.AdvForSingkidsBean;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.DeviceUtils;

import java.util.HashMap;

public class NewSingingMainActivity extends NetBaseActivity { 
	ImageView bannerImage, tab1Button, tab2Button, tab3Button, tab5Button, playButton;
	TextView lotteryCountTextView,  integrationTextView, rankingTextView;
	RelativeLayout lotteryLayout;
	String quizTitle, quizId, quizType, levelText, channelText;
	LoadingDialog loadingDialog3;
	String pendingText = "";
	String emptyText = "";
	/**
	 * Starts at "0" and is forwarded to NewH5Activity as "jifen".
	 */
	String scoreText = "0";
	int levelIndex = 0;
	long lastClickTime = 0;
	Handler handlerQuestions = new MainSingingHandler(this);
	Handler handlerH5 = new TabHandler(this);
	Handler handlerTime = new MessageHandler(this);
	Handler handlerSubmit = new UiUpdateHandler(this);
	/**
	 * Both start empty and are trimmed when openH5Activity passes them on.
	 */
	String url = "", title2 = "";
	int count=0;
	MediaPlayer mediaPlayer;
	AdvForSingkidsBean advBean;
	String adTitle = "0", adLink = "0", defaultUrl = "";
	boolean isPlaying;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.show();
		setContentView(R.layout.activity_main_newsinging);
		initViews();
	}
	

	private void initViews() {
		bannerImage = (ImageView) findViewById(R.id.imageView1);
		tab1Button = (ImageView) findViewById(R.id.tab1);
		tab2Button = (ImageView) findViewById(R.id.tab2);
		tab3Button = (ImageView) findViewById(R.id.tab3);
		tab5Button = (ImageView) findViewById(R.id.tab5);
		bannerImage.setOnClickListener(new VoiceClickListener(this));
		playButton = (ImageView) findViewById(R.id.singing_play_btn);
		lotteryCountTextView = (TextView) findViewById(R.id.choujiangcishu);
		lotteryLayout= (RelativeLayout) findViewById(R.id.choujiangrl);	
		integrationTextView = (TextView) findViewById(R.id.singing_integration_tv);
		rankingTextView = (TextView) findViewById(R.id.singing_ranking_tv);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		// Entrance data goes to ShareResultCallback here; loadAdvert requests the same endpoint
		// with AdvCallback instead.
		HttpHelper.request(this, AppConfig.baseUrl + "singkidsEntranceData",new ShareResultCallback(this, this), params);
		// Quiz data is requested at once, before any click listener is attached.
		loadQuizData();
		playButton.setOnClickListener(new PlayButtonListener(this));	
		tab1Button.setOnClickListener(new InformationClickListener(this));
		tab2Button.setOnClickListener(new SongDownloadClickListener(this));
		tab3Button.setOnClickListener(new VideoReviewClickListener(this));
		tab5Button.setOnClickListener(new PraiseClickListener(this));	
		lotteryLayout.setOnClickListener(new LuckyDrawClickListener(this));	
		rankingTextView.setOnClickListener(new RankingClickListener(this));
	}

	/**
	 * Sends the level stored under "everymusic", using "1" when it is empty, and saves the sent
	 * value under "newguankas". NewSingingEveryActivity writes "2" to "everymusic" when it resets
	 * its progress. The reply goes to SingingRequestCallback.
	 */
	public void submitResult() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		String level = Prefs.getString2("everymusic");
		if (level.equals("")) {
			level = "1";
		}
		params.put("level", String.valueOf(level));
		Prefs.putString("newguankas", level);
		HttpHelper.request(this, AppConfig.baseUrl + "getSingKidsQuizForLevel",
				new SingingRequestCallback(this, this), params);
	}

	/**
	 * The quiz id comes from the "questionidnew" preference. startTime and requestTime are not
	 * sent, only handed to QuizTimeCallback with the reply.
	 */
	public void loadInteractiveQuestions(Long startTime,long requestTime) {
		HashMap<String, String> params = new HashMap<String, String>();
		String questionId= Prefs.getString2("questionidnew");
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("channel", DeviceUtils.getChannel(this));
		params.put("quizId",questionId);
		HttpHelper.request(this, AppConfig.baseUrl+ "getInterativeQuestionsForSingkids", new QuizTimeCallback(this,this,startTime,requestTime), params);
	}
		
	/**
	 * Shows the custom layout as a short toast centred on screen, using llToast from this
	 * activity's layout as the inflation root.
	 */
	final void showToast() {
		View view = getLayoutInflater().inflate(R.layout.custom,
				(ViewGroup) findViewById(R.id.llToast)); 
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	/**
	 * Extras carry the trimmed url and title2 plus scoreText under "jifen".
	 */
	public void openH5Activity() {
		Intent intent = new Intent();
		intent.putExtra("url", url.toString().trim());
		intent.putExtra("title", title2.toString().trim());
		intent.putExtra("jifen",scoreText);		
		intent.setClass(NewSingingMainActivity.this,NewH5Activity.class);
		startActivity(intent);
	}
	
	/**
	 * This request includes the channel but no device number; UrlInfoCallback handles the reply.
	 */
	public void requestH5Url(){
		HashMap<String, String> params = new HashMap<String, String>();		
		params.put("uid", Prefs.getString2("uid"));
		params.put("channel", DeviceUtils.getChannel(this));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		HttpHelper.request(this,
				AppConfig.baseUrl + "getHtml5SingkidsUrl",
				new UrlInfoCallback(this,this), params);
	}
	
	/**
	 * Requests the server time with only the base parameters; ServerTimeCallback handles the
	 * reply.
	 */
	public void getSerTime(View v){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");	
		HttpHelper.request(this,AppConfig.baseUrl + "getSerTime",new ServerTimeCallback(this, this), params);
	}
	
	/**
	 * Same endpoint and parameters as loadQuizData; the two differ only in the callback, which is
	 * QuizStatusCallback here.
	 */
	public void loadQuizEntry() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("channel", DeviceUtils.getChannel(this));
		params.put("deviceno", DeviceUtils.getImei(this));
		HttpHelper
				.request(this,
						AppConfig.baseUrl + "getInterativeQuizForSingkids",
						new QuizStatusCallback(this,this), params);
	}
	
	/**
	 * Requests the singing page's advert (AdvCallback shows it in the banner).
	 */
	public void loadAdvert() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		HttpHelper.request(this, AppConfig.baseUrl + "singkidsEntranceData", new AdvCallback(this, this), params);
	}

	/**
	 * Sends the channel and device number from DeviceUtils with the base parameters;
	 * ExistQuizCallback gets the reply.
	 */
	public void loadQuizData() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("channel", DeviceUtils.getChannel(this));
		params.put("deviceno", DeviceUtils.getImei(this));
		HttpHelper
				.request(this,
						AppConfig.baseUrl + "getInterativeQuizForSingkids",
						new ExistQuizCallback(this,this), params);
	}
}
