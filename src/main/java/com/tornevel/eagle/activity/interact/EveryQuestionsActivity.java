/*
 * Shows the daily question screen. onCreate binds the layout's views, opens a one-megabyte object
 * cache and calls loadQuestion. loadQuestion posts the user's uid, the app version and ctype "1"
 * to getEverydayQuestion and hands the reply to EveryQuestionsCallback2. submitResult posts the
 * same identity fields plus questionId and isright to submitEveryDayResult through
 * EveryQuestionsCallback. The package-visible fields hold the question state that these requests
 * read, and clicks on the back image go to EveryQuestionsCloseListener.
 */
package com.tornevel.eagle.activity.interact;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.QuestionAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.QuestionBean;
import com.tornevel.eagle.model.QuestionsBean;
import com.tornevel.eagle.net.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class EveryQuestionsActivity extends NetBaseActivity {

	ListView listView;
	ImageView headerImage;
	private ImageView backImage;
	TextView titleView;

	QuestionsBean questions;
	ArrayList<QuestionBean> qulist = new ArrayList<QuestionBean>();
	ArrayList<QuestionBean> answerlist = new ArrayList<QuestionBean>();
	QuestionAdapter adapter;
	Button btn1, btn2;
	ImageView imageErr1, imageErr2, imageRight1, imageRight2;
	RelativeLayout ques3Layout;
	ProgressDialog progressDialog;
	String selectBtn = "A";
	com.example.android.bitmapfun.util.ImageFetcher imageCache;
	private com.cache.core.ObjectCache diskCache;
	String questionId = "", answerId = "";
	/**
	 * The two id arrays pair up by index: entry 0 is the first option's image and text, entry 1
	 * the second's.
	 */
	int[] ganswerImagearr = { R.id.ques3imageView1, R.id.ques3imageView2 };
	int[] ganswerTextarr = { R.id.ques3textView1, R.id.ques3textView2 };
	boolean answered = false;
	int selected = 0;
	/**
	 * Kept as a string because it is passed unchanged as the isRight request parameter.
	 */
	String isright = "false";
	boolean cacheEnabled = false;
	boolean clickable = true;
	boolean firstShow = true;
	boolean finished = false;
	String answerText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_question2);

		// The dialog must exist before loadQuestion runs, because loadQuestion cancels it and
		// would otherwise dereference null.
		progressDialog = ProgressDialog.show(this, "", "下载数据，请稍等 …", true, true);
		diskCache = com.cache.core.ObjectCache.get(this, 2,"memory");
		// 1024 * 1024 * 1L caps the cache at 1,048,576 units as a long value.
		diskCache.setMaxSize(1024 * 1024 * 1L);

		listView = (ListView) findViewById(R.id.listView1);
		headerImage = (ImageView) findViewById(R.id.imageView3);
		titleView = (TextView) findViewById(R.id.title2);
		backImage = (ImageView) findViewById(R.id.backimage);
		ques3Layout = (RelativeLayout) findViewById(R.id.ques3);
		btn1 = (Button) findViewById(R.id.ques3textView1);
		btn2 = (Button) findViewById(R.id.ques3textView2);
		imageErr1 = (ImageView) findViewById(R.id.ques3View1error);
		imageErr2 = (ImageView) findViewById(R.id.ques3View2error);
		imageRight2 = (ImageView) findViewById(R.id.ques3View2right);
		imageRight1 = (ImageView) findViewById(R.id.ques3View1right);

		loadQuestion();

		backImage.setOnClickListener(new EveryQuestionsCloseListener(this));
	}

	/**
	 * Sends whatever questionId and isright hold at call time, so they must be set first; the
	 * defaults are "" and "false".
	 */
	final void submitResult() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("questionId", questionId);
		params.put("isRight", isright);
		Log.e("params", params.toString() + "");
		HttpHelper.request(this, AppConfig.baseUrl + "submitEveryDayResult", new EveryQuestionsCallback(this, this), params);
	}

	
	String levelNumber = "0";

	final void loadQuestion() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");

		Log.e("params", params.toString() + "");
		Log.e("vsn", AppConfig.versionName);
		// The dialog is cancelled as soon as this call returns, not inside
		// EveryQuestionsCallback2.
		HttpHelper.request(this, AppConfig.baseUrl + "getEverydayQuestion", new EveryQuestionsCallback2(this, this), params);
		progressDialog.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// imageCache is not assigned in this class, so the guard dereferences it only when
		// cacheEnabled has been set, and cacheEnabled starts false.
		if (cacheEnabled) {
			imageCache.setExitTasksEarly(true);
		}
	}

}
