/*
 * Shows the daily gifts screen. onCreate binds the views and click listeners, which also requests
 * the present tasks, and onRestart requests them again whenever the user returns to the screen.
 * The reply goes to a TodayGiftsListCallback that holds this activity, and each click listener
 * also receives this activity. handleTaskClick maps task ids 1 to 13 to a screen or a broadcast
 * and sends a report event for each task.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.event.EventActivity;
import com.tornevel.eagle.activity.home.EditUserInfoActivity;
import com.tornevel.eagle.activity.home.friend.AddFriendActivity;
import com.tornevel.eagle.activity.home.friend.MyFriendsActivity;
import com.tornevel.eagle.activity.home.friend.MyOptWallActivity;
import com.tornevel.eagle.activity.interact.EveryQuestionsActivity;
import com.tornevel.eagle.activity.interact.newsinging.NewSingingMainActivity;
import com.tornevel.eagle.activity.other.UrlDetailActivity;
import com.tornevel.eagle.activity.tool.PunchCardActivity;
import com.tornevel.eagle.activity.tool.TaskActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.TodayGiftsListBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.activity.home.shop.StarShopActivity;

import java.util.HashMap;

/**
 * 今日礼包页面
 */
public class TodayGiftsActivity extends NetBaseActivity {

	/**
	 * Assigned in initViews, so bindClickListeners must run after it.
	 */
	ImageView backButton, rightButton, task1Image, task2Image, task3Image,
			task4Image, sponsorImage;
	TextView runningText, headerText, task1Text, task2Text, task3Text,
			task4Text, sponsorText;
	TodayGiftsListBean listBean;

	/**
	 * These are final fields with constant initializers, which makes them constants that can serve
	 * as case labels in handleTaskClick; each value equals the number in its name.
	 */
	final int task1Id = 1, task2Id = 2, task3Id = 3, task4Id = 4, task5Id = 5,
			task6Id = 6, task7Id = 7, task8Id = 8, task9Id = 9, task10Id = 10,
            task11Id = 11, task12Id = 12,task13Id=13 ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_todaygifts);
		// initViews must come before bindClickListeners, which uses the views and also makes the
		// first task request.
		initViews();
		bindClickListeners();
		backEventKey = "klj-241-jrlb-0-icon-t-back1";
	}

	/**
	 * Created when the activity is constructed, on the main thread.
	 */
	Handler handler = new TodayGiftsHandler(this);

	@Override
	protected void onRestart() {
		super.onRestart();
		loadPresentTask();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back);
		rightButton = (ImageView) findViewById(R.id.giftsTitleRightBtn);
		task1Image = (ImageView) findViewById(R.id.task1);
		task2Image = (ImageView) findViewById(R.id.task2);
		task3Image = (ImageView) findViewById(R.id.task3);
		task4Image = (ImageView) findViewById(R.id.task4);
		sponsorImage = (ImageView) findViewById(R.id.sponsorimg);
		runningText = (TextView) findViewById(R.id.runing);
		headerText = (TextView) findViewById(R.id.textView1);
		task1Text = (TextView) findViewById(R.id.task1txt);
		task2Text = (TextView) findViewById(R.id.task2txt);
		task3Text = (TextView) findViewById(R.id.task3txt);
		task4Text = (TextView) findViewById(R.id.task4txt);
		sponsorText = (TextView) findViewById(R.id.sponsortxt);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		task1Image.setOnClickListener(new TaskZeroClickListener(this));
		task2Image.setOnClickListener(new TaskOneClickListener(this));
		task3Image.setOnClickListener(new TaskTwoClickListener(this));
		task4Image.setOnClickListener(new TaskThreeClickListener(this));
		runningText.setOnClickListener(new ShakeClickListener(this));
		rightButton.setOnClickListener(new MyGiftsClickListener(this));
		// This is the first task load; every later load comes from onRestart.
		loadPresentTask();
	}

	/**
	 * 任务点击
     *
	 * @param taskId
     *          任务id
	 */
	final void handleTaskClick(int taskId) {
		// One Intent is created per click. Branches that call setClass use it, and task 5 and task
		// 13 leave it unused.
		Intent intent = new Intent();
		// Ids outside 1–13 match no case, so such a click does nothing and sends no report.
		switch (taskId) {
            case task1Id:
				intent.setClass(TodayGiftsActivity.this, PunchCardActivity.class);
				startActivity(intent);
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-1");
                break;
            case task2Id:
                intent.setClass(this, EveryQuestionsActivity.class);    // 回答问题
				startActivity(intent);
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-2");
                break;
            case task3Id:
				intent.setClass(this, NewSingingMainActivity.class);
				startActivity(intent);
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-3");
                break;
            case task4Id:
				intent.setClass(TodayGiftsActivity.this, NewSingingMainActivity.class);
				startActivity(intent);
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-4");
                break;
            case task5Id:
                // Task 5 starts no screen here; it only sends a broadcast with this action string
                // and reports the event.
                sendBroadcast(new Intent("跳转5礼包广播"));
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-5");
                break;
            case task6Id:
                intent.setClass(this, TaskActivity.class);
				startActivity(intent);
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-6");
                break;
            case task7Id:
				intent.setClass(this, StarShopActivity.class);
				// The StarShop, Event and MyFriends screens are all opened with showBackBtn set to
				// true.
				intent.putExtra("showBackBtn", true);
				startActivity(intent);
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-7");
                break;
            case task8Id:
                intent.setClass(this, EventActivity.class);
				intent.putExtra("showBackBtn", true);
				startActivity(intent);
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-8");
                break;
			case task9Id:
				// Tasks 9, 12 and 13 act only when isLogined() returns true; otherwise nothing in
				// the branch runs, including the report.
				if(isLogined()) {
					String prex = PreferenceUtil.getString2("html5UrlPrex");
					// An empty or missing prefix shows a message and returns before the report is
					// sent.
					if(TextUtils.isEmpty(prex)){
						show("没有新的资讯");
						return;
					}
					// Appends the path to the stored prefix: a prefix "P/" gives
					// "P/goToHappyInformation".
					String html5Url = String.format(prex + "%s", "goToHappyInformation");
					intent.setClass(TodayGiftsActivity.this, UrlDetailActivity.class);
					intent.putExtra("title", "快乐资讯");
					intent.putExtra("url", html5Url);
					startActivity(intent);
					LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-9");
				}
				break;
            case task10Id:
                intent.setClass(this, AddFriendActivity.class);				// 加好友
				startActivity(intent);
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-10");
                break;
			case task11Id:
				intent.setClass(this, MyFriendsActivity.class);
				intent.putExtra("showBackBtn", true);
				startActivity(intent);
				LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-11");
                break;
			case task12Id:
				if(isLogined()) {
					intent.setClass(this, EditUserInfoActivity.class);
					startActivity(intent);
					LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-12");
				}
                break;
			case task13Id:
				if(isLogined()) {
					Bundle bundle = new Bundle();
					// This branch does not check the prefix. Title and url go into a Bundle passed
					// to jumpActivity instead of Intent extras.
					String prex = PreferenceUtil.getString2("html5UrlPrex");
					String url = String.format(prex +"%s", "myLikeWall");
					bundle.putString("title", "我的点赞墙");
					bundle.putString("url", url);
					jumpActivity(MyOptWallActivity.class,bundle);
					LogUtils.reportControl(this, "klj-241-jrlb-1-icon-t-task-13");
				}
				break;
		}
	}

	/**
	 * Sends uid, the version name and ctype "1" to getPresentTask. This activity is passed to
	 * TodayGiftsListCallback both as the target and as its DialogMessageCallback.
	 */
	private void loadPresentTask() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		Log.e("params", params.toString() + "");
		String url = AppConfig.BASE_URL + "getPresentTask";
		HttpUtil.postRequest(this, url, new TodayGiftsListCallback(this, this),
				params);
	}

	@Override protected void onDestroy() {
		super.onDestroy();

	}

}
