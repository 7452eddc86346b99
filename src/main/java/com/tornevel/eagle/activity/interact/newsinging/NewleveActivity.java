/*
 * Shows the intro screen for one quiz level. The level number and score arrive as intent extras.
 * The level number picks a background image and a rules text from two parallel arrays, and the
 * start and back views get their own click listeners. requestLevelQuiz posts the user id, app
 * version and level to the level-quiz endpoint. It hands the reply to LevelQuizCallback together
 * with the key and message code it was given.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.BaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;

import java.util.HashMap;

public class NewleveActivity extends BaseActivity {
	ImageView backView;
	ImageView levelImage;
	Button startButton;
	TextView descText;
	int levelIndex;
	int score =0;
	Handler handler = new LevelResultHandler3(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.show();
		setContentView(R.layout.newlevel);
		backView = (ImageView)findViewById(R.id.fanhui);
		levelImage = (ImageView)findViewById(R.id.guanka);
		startButton = (Button)findViewById(R.id.kaishi);
		descText = (TextView)findViewById(R.id.shuoming);
		// The extra is a string, so a missing or non-numeric value throws here; it must be 0, 1 or
		// 2 because it indexes both three-entry arrays below.
		levelIndex = Integer.parseInt(getIntent().getExtras().getString("guankashu"));//接收上一个页面跳转过来的数据
		score = getIntent().getIntExtra("jifen", 0);
		Log.e("jifen", score+"");
		levelImage.setBackgroundResource(levelBackgrounds[levelIndex]);
		descText.setText(levelDescriptions[levelIndex]);
		startButton.setOnClickListener(new LevelStartClickListener(this));//点击开始答题
		backView.setOnClickListener(new LevelBackClickListener(this));// 点击返回键
	}
	/**
	 * Requests the questions of a level; once they are stored, key is set to "1" and message
	 * messageWhat goes to handler.
	 */
	final void requestLevelQuiz(String messageWhat, String level, String key) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("level", level);
		HttpHelper.request(this, AppConfig.baseUrl + "getSingKidsQuizForLevel", new LevelQuizCallback(this, key, messageWhat), params);
	}

	/**
	 * Parallel to levelDescriptions: index 0 is the first level, 1 the second and 2 the third.
	 */
	int[] levelBackgrounds = {R.drawable.newtext1,R.drawable.newerguantitle,R.drawable.newsanguantitle};
	String[] levelDescriptions = {
		"闯关说明：\n本关共10题，答题无时间限制\n每题答对获1个麦咭头像积分\n第一关通关奖励1张复活卡\n答错可继续答题",
		"闯关说明：\n本关共10题\n按照演示顺序正确敲击乐器为过关\n每题答对获2个麦咭头像积分，重新闯关答对题目没有奖励\n答错即闯关失败，可以选择重新闯关，或者用复活卡复活\n退出后重进需从本关第一题重新闯关",
		"闯关说明：\n本关共10题，每题答题时间为20秒\n每题答对获3个麦咭头像积分，重新闯关答对题目没有奖励\n答错即闯关失败，可以选择重新闯关，或者用复活卡复活\n退出后重进需从本关第一题重新闯关"
    };
}
