/*
 * Plays a growing tone sequence for the second level and checks the player's replay on eight
 * buttons. onCreate reads the question number, builds questionCount + 1 random tones, loads the
 * sounds and starts SequencePlayer, which sends each tone a second apart to playHandler. Button
 * presses append the button's sound slot to answer. Once answer is as long as the expected string,
 * done records the outcome and submitAnswer posts it, with LevelSubmitCallback handling the reply.
 * advanceMusic and loadLevelQuestions move progress to the next song and fetch its questions, and
 * requestCreditCard calls the useCreditCard endpoint for level 2.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Rock extends NetBaseActivity implements View.OnClickListener {

	Handler handler = new ResultDialogHandler(this);
	Handler uiHandler = new LevelResultHandler(this);
	/**
	 * Index i here plays sound slot i + 7 and appends the digits of i + 7 to answer, so the eight
	 * buttons cover slots 7 to 14.
	 */
	int[] activeButtons = {R.id.button2,R.id.button3,R.id.button4,R.id.button5,R.id.button6,R.id.button7,R.id.button8,R.id.button9};
	int[] hover = {R.drawable.new2jizihover1,R.drawable.new2jizihover2,R.drawable.new2jizihover3,R.drawable.new2jizihover4,R.drawable.new2jizihover5,R.drawable.new2jizihover6,R.drawable.new2jizihover7,R.drawable.new2jizihover8};
	private static SoundPlayer soundManager;//音乐管理
	TextView statusText;
	AlertDialog dialog;
	LoadingDialog loadingDialog;
	Button optionButton1;
	Button optionButton2;
	Button optionButton3;
	Button optionButton4;
	Button optionButton5;
	Button optionButton6;
	Button optionButton7;
	Button optionButton8;
	TextView levelTitle;
	TextView scoreText;
	int score = 0;// 分数
	int questionCount = 0;// 题数
	List<String> sequence = new ArrayList<String>();// 装载
	boolean running = true;// 进程开启;
	private ImageView backImage;
	boolean inputEnabled = false;
	int demoIndex =0;
	private Handler playHandler = new ActionResultHandler(this);//播放音乐的handler
	String answer="";
	String fuck="";
	String expectedAnswer="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.show();
		setContentView(R.layout.newmusic);
		statusText = (TextView) findViewById(R.id.textView1);
		levelTitle = (TextView) findViewById(R.id.guanshutop);
		scoreText = (TextView) findViewById(R.id.jifenzhi);
		backImage = (ImageView)findViewById(R.id.backimage);
		optionButton1 = (Button) findViewById(R.id.button2);
		optionButton2 = (Button) findViewById(R.id.button3);
		optionButton3 = (Button) findViewById(R.id.button4);
		optionButton4 = (Button) findViewById(R.id.button5);
		optionButton5 = (Button) findViewById(R.id.button6);
		optionButton6 = (Button) findViewById(R.id.button7);
		optionButton7 = (Button) findViewById(R.id.button8);
		optionButton8 = (Button) findViewById(R.id.button9);
		optionButton8.setOnClickListener(this);
		optionButton7.setOnClickListener(this);
		optionButton6.setOnClickListener(this);
		optionButton5.setOnClickListener(this);
		optionButton4.setOnClickListener(this);
		optionButton3.setOnClickListener(this);
		optionButton2.setOnClickListener(this);
		optionButton1.setOnClickListener(this);
		score = getIntent().getIntExtra("jifen", 0);
		// Zero-based question number stored in prefs; question n asks for n + 1 tones.
		questionCount = Prefs.getInt2("newlevelgame");
		for (int i = 0; i < questionCount + 1; i++) {
			// Math.random() * 7 + 7 truncates to 7..13, so slot 14 never appears in the sequence;
			// for example 0.9 gives 13.3, stored as "13".
			sequence.add(i, String.valueOf((int) (Math.random() * 7 + 7)));
			// Tones are joined without separators, so the sequence [7, 12] expects "712".
			expectedAnswer = expectedAnswer.trim() + sequence.get(i);
		}
		Log.e("suijishu", sequence.toString());
		backImage.setOnClickListener(new StartNextClickListener(this));
		// 初始化数据
		optionButton8.setEnabled(false);
		optionButton7.setEnabled(false);
		optionButton6.setEnabled(false);
		optionButton5.setEnabled(false);
		optionButton4.setEnabled(false);
		optionButton3.setEnabled(false);
		optionButton2.setEnabled(false);
		optionButton1.setEnabled(false);
		levelTitle.setText("第二关"+"第"+(questionCount + 1) +"题");
		scoreText.setText(score + "");
		initSounds(this);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回键
			// This sets Rock's own running field, not the one inside SequencePlayer.
			running = false;
			// Leaving with back counts as a wrong answer and is still submitted, with next as the
			// follow-up step.
			done(false,"挑战失败!","next");
		}
		return false;
	}
	public void onClick(View arg0) {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.doudong);
		ScaleAnimation anim = new ScaleAnimation(0.8f, 1, 0.8f, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(500);
		arg0.startAnimation(anim);
		String kaishi ="next";
		if (inputEnabled == true) {
			for (int i = 0; i < activeButtons.length; i++) {
				if (arg0.getId() == activeButtons[i]) {
					soundManager.play(i+7);
					answer = answer.trim() + String.valueOf(i+7);
				}
			}
			// Length is compared on the joined strings, not on the count of presses. With expected
			// "712", pressing slots 7 then 12 gives "712" and passes. Pressing 10 then 11 gives
			// "1011", whose length 4 >= 3 triggers the check, and it fails.
			if (answer.length() >= expectedAnswer.length()) {
				
				if(answer.trim().equals(expectedAnswer.trim().toString()))
				{
					// Question index 9 is the tenth, so its result is sent with over instead of
					// next.
					done(true,"对",questionCount==(10-1)?"over":kaishi);
				}
				else
				{
					done(false,"错",questionCount==(10-1)?"over":kaishi);
				}
			}
			Log.e("xuanze", answer);
		}
		else
		{
			soundManager.play(demoIndex);
		}
	}
	private void initSounds(Context theContext) {
		soundManager = new SoundPlayer(theContext);
		soundManager.load(R.raw.jazz101, 0);
		soundManager.load(R.raw.jazz102, 1);
		soundManager.load(R.raw.jazz103, 2);
		soundManager.load(R.raw.jazz104, 3);
		soundManager.load(R.raw.jazz105, 4);
		soundManager.load(R.raw.jazz106, 5);
		soundManager.load(R.raw.jazz107, 6);

		// Slots 7 to 14 match the button sounds chosen in onClick; slots 0 to 6 hold the first
		// seven tones.
		soundManager.load(R.raw.jazz102, 7);
		soundManager.load(R.raw.jazz107, 8);
		soundManager.load(R.raw.jazz101, 9);
		soundManager.load(R.raw.jazz1011, 10);
		soundManager.load(R.raw.jazz106, 11);
		soundManager.load(R.raw.jazz1013, 12);
		soundManager.load(R.raw.jazz1014, 13);
		soundManager.load(R.raw.jazz109, 14);
		// The player thread is started only after all load calls have been issued.
		sequencePlayer.start();
	}

	public class SequencePlayer extends Thread {
		boolean running = true;
	
		@Override
		public void run() {
			// The outer loop runs once: the inner loop walks the whole sequence and then running
			// is set false.
			while (running) {
				for (int i = 0; i < sequence.size(); i++) {
					try {
						// Each tone waits one second before it is sent, so n tones take about n
						// seconds; an interrupt skips sending that tone and moves on to the next.
						Thread.sleep(1000);
						if (i == (sequence.size()-1)) {
							playbackDone = true;
						}
						Message msg = new Message();// 消息对象
						// The tone number itself, 7 to 13, is used as the message code.
						msg.what = Integer.parseInt(sequence.get(i));// 指定消息类型
						Log.e("ii", msg.what+"");
						playHandler.sendMessage(msg);// 发送给UI线程
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				running = false;
			}
		}
	}

	boolean playbackDone = false;
	int stepIndex = 0;

	String nextAction = "";
	boolean isCorrect = false;

	SequencePlayer sequencePlayer = new SequencePlayer();

	/**
	 * Static forwarder to done for callers that hold a Rock reference.
	 */
	static void access$1700(Rock rock, boolean correctAttempt, String message, String nextAction) {
		rock.done(correctAttempt, message, nextAction);
	}

	void done(boolean correctAttempt, String message, String nextAction) {
		// Stores the outcome and follow-up step in fields, then submits.
		this.nextAction = nextAction;
		this.isCorrect = correctAttempt;
		submitAnswer(this.isCorrect);
	}
	boolean lastAnswerRight = false;
	private void submitAnswer(boolean isRight) {
		// Local questionCount shadows the field and holds the next question index that still earns
		// a reward.
		int questionCount = Prefs.getInt2("quesjilu");
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("level", "2");
		params.put("questionId", "");
		// After question 2 is rewarded, quesjilu becomes 3, so answering question 2 right again
		// sends false and shows no toast.
		if(isRight&&(this.questionCount >=questionCount))
		{
			params.put("isRight", "true");//回答是否正确
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.custom2,(ViewGroup) findViewById(R.id.llToast));
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.TOP|Gravity.RIGHT, -80, 100);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
			Prefs.putInt("quesjilu", (this.questionCount + 1));
			lastAnswerRight = true;
		}
		else
		{
			params.put("isRight", "false");//回答是否正确
			lastAnswerRight =false;
		}
		params.put("isFinished", "false");//是否提交结束
		// Level-two questions are numbered after the ten of level one: index 0 is sent as 11,
		// index 9 as 20.
		params.put("index", String.valueOf(this.questionCount+1+10));//题目编号
		Log.e("params", params.toString());
		HttpHelper.request(Rock.this, AppConfig.baseUrl+"submitSingkidsQuestion", new LevelSubmitCallback(this,Rock.this), params);
	}


	public void loadLevelQuestions() {
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		String level = Prefs.getString2("everymusic");
		// An empty pref falls back to level 3, and that chosen level is also saved under
		// newguankas.
		if(level.equals(""))
		{
			level = "3";
		}
		params.put("level", String.valueOf(level));
		Prefs.putString("newguankas", level);
		HttpHelper.request(Rock.this, AppConfig.baseUrl+"getSingKidsQuizForLevel", new DailyQuizCallback(this,Rock.this), params);
	}

	final void advanceMusic() {
		Prefs.putInt("quesjilu", 0);//每闯完一关，将参数设置为初始值
		// everymusic must already hold a number; an empty or non-numeric value throws
		// NumberFormatException after quesjilu has already been reset.
		int nowMusic = Integer.parseInt(Prefs.getString2("everymusic"))+1;
		Prefs.putString("everymusic", String.valueOf(nowMusic));
		// Both counters are reset and everymusic is raised before loadLevelQuestions reads it, so
		// the request uses the new song number.
		Prefs.putInt("newlevelgame", 0);//获得题目的内容的数组的初始值置零
		loadLevelQuestions();
	}
	final void requestCreditCard() {
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("level", "2");
		Log.e("params", params.toString());
		HttpHelper.request(Rock.this, AppConfig.baseUrl+"useCreditCard", new SubmitResultCallback(this,Rock.this), params);
	}
}
