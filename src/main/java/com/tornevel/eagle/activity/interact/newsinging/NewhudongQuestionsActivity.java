/*
 * Shows one question of the interactive singing quiz, lets the user answer it against a countdown,
 * and reports the outcome to the server. onCreate reads the question index and points, sets the
 * heading, and posts a server-time request whose callback is ServerTimeCallback2. loadQuestion
 * takes the question from the local quiz store and builds one of three layouts by question type: a
 * word-building grid (types 4 and 5), a two-picture choice (type 3), or an option list (other
 * types), then starts a QuestionTimer. Every path ends in checkAnswer or loseChallenge, which stop
 * the timer and go through showResult to submitAnswer; a timeout is handed to timeoutHandler
 * instead.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.NsdqfOptionAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.NewSingingQuizDao2;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.tornevel.eagle.util.AppUtils;
import com.example.android.bitmapfun.util.ImageFetcher;
import com.lidroid.xutils.exception.DbException;
import com.zxing.view.VibratorHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

public class NewhudongQuestionsActivity extends NetBaseActivity {

	/**
	 * leftGridData backs answerGridView (the answer slots) and answerGridData backs optionGridView
	 * (the candidate tiles), despite the names; each entry maps "ItemText" to the shown text and
	 * "textView1" to a tile position.
	 */
	ArrayList<HashMap<String, Object>> leftGridData, answerGridData;
	Toast toast;

	private ListView optionListView;
	private ImageView questionImage, backImage;
	private TextView titleText, backTimeText;
	QuestionTimer timer;
	private NewSingingDailyQuizFirstBean currentQuestion;
	ProgressDialog loadingDialog;
	private RelativeLayout ques3Layout;
	private Button ques3LeftButton, ques3RightButton;
	ImageView view1ErrorMark, view2ErrorMark, view2RightMark, view1RightMark;
	private LinearLayout imageLayout;
	private ImageFetcher leftImageLoader, questionImageLoader, bigImageLoader;
	NsdqfOptionAdapter answerAdapter;
	TextView guanshuTextView, jifenTextView;
	GridView answerGridView, optionGridView;
	LinearLayout optionLayout;
	ScrollView scrollView;
	AlertDialog errorDialog;

	ArrayList<NSDQFChooseOptionBean> leftOptions = new ArrayList<NSDQFChooseOptionBean>();
	ArrayList<NSDQFChooseOptionBean> leftOptionsCopy = new ArrayList<NSDQFChooseOptionBean>();
	private String questionType = "";
	private int[] ques3ImageIds = { R.id.ques3imageView1, R.id.ques3imageView2 };
	private int[] ques3TextIds = { R.id.ques3textView1, R.id.ques3textView2 };
	/**
	 * When hasLastAnswer is true, loadQuestion grades the option at selectedIndex instead of
	 * reloading the question from the store.
	 */
	boolean hasLastAnswer = false, timerRunning = false;
	int selectedIndex = 0, questionIndex = 0;
	String pendingText = "";
	int jifen = 0;
	long timeLeft = 0;
	boolean timeUp = false;
	Handler timeoutHandler = new QuestionResultHandler(this);
	boolean clickEnabled = true, selectEnabled = true, isPictureQuestion = false;
	String answerKey = "0";
	boolean answerSubmitted = false, hasLeftImage = false,
			hasQuestionImage = false, firstChosen = false, secondChosen = false,
			hasImage = false;
	String answerContent = "";
	long startTime = 0;
	int errorCount = 0;
	boolean won = false;

	/**
	 * NewApi is suppressed for View.setScrollY, which needs API level 14.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.new_activity_question2);

		// Indeterminate and cancelable; it is cancelled at the end of loadQuestion and again in
		// showResult.
		loadingDialog = ProgressDialog.show(this, "", "下载数据，请稍等 …", true,
				true);
		scrollView = (ScrollView) findViewById(R.id.gundong);
		optionListView = (ListView) findViewById(R.id.listView1);
		questionImage = (ImageView) findViewById(R.id.imageView3);
		imageLayout = (LinearLayout) findViewById(R.id.ll);
		titleText = (TextView) findViewById(R.id.title);
		backImage = (ImageView) findViewById(R.id.backimage);
		backTimeText = (TextView) findViewById(R.id.backtime);
		ques3Layout = (RelativeLayout) findViewById(R.id.ques3);
		ques3LeftButton = (Button) findViewById(R.id.ques3textView1);
		ques3RightButton = (Button) findViewById(R.id.ques3textView2);
		view1ErrorMark = (ImageView) findViewById(R.id.ques3View1error);
		view2ErrorMark = (ImageView) findViewById(R.id.ques3View2error);
		view2RightMark = (ImageView) findViewById(R.id.ques3View2right);
		view1RightMark = (ImageView) findViewById(R.id.ques3View1right);

		answerGridView = (GridView) findViewById(R.id.chengyu);
		optionGridView = (GridView) findViewById(R.id.xuanxiang);
		optionLayout = (LinearLayout) findViewById(R.id.lchengyu);

		Intent intent = getIntent();
		// The stored index is zero-based, so index 0 is shown as "第1题".
		questionIndex = PreferenceUtil.getInt2("quesjilu2");
		Log.e("quesjilu2", questionIndex + "");
		jifen = intent.getIntExtra("jifen", 0);

		guanshuTextView = (TextView) findViewById(R.id.guanshutop);
		jifenTextView = (TextView) findViewById(R.id.jifenzhi);

		guanshuTextView.setText("第" + (questionIndex + 1) + "题");
		jifenTextView.setText(jifen + "");

		getSerTime();

		ques3LeftButton.setOnClickListener(new ChoiceAClickListener(this));
		ques3RightButton.setOnClickListener(new ChoiceBClickListener(this));
		optionListView.setOnItemClickListener(new QuestionItemClickListener3(
				this));
		backImage.setOnClickListener(new QuestionCloseListener(this));

		// Keeps the page scrolled to the top when the screen first opens.
		scrollView.setScrollY(0);

	}

	public void getSerTime() {
		HashMap<String, String> headerParams = new HashMap<String, String>();
		headerParams.put("uid", PreferenceUtil.getString2("uid"));
		headerParams.put("vsn", AppConfig.VERSION_NAME);
		headerParams.put("ctype", "1");

		HttpUtil.postRequest(NewhudongQuestionsActivity.this, AppConfig.BASE_URL
				+ "getSerTime",
				new ServerTimeCallback2(NewhudongQuestionsActivity.this,
						NewhudongQuestionsActivity.this), headerParams);
	}

	/**
	 * Setting won before checkAnswer makes it take the success branch: notification sound, then
	 * submitAnswer(true).
	 */
	final void winChallenge() {

		won = true;
		checkAnswer();
	}

	/**
	 * 题目加载处理
	 */
	final void loadQuestion() {
		// A DbException is only printed, so currentQuestion keeps its earlier value (null on first
		// load) and nothing is rendered.
		if (!this.hasLastAnswer) {
			NewSingingQuizDao2 dao = NewSingingQuizDao2.getInstance(this);
			try {
				currentQuestion = dao.loadDailyQuiz(
						PreferenceUtil.getInt2("questionssizi")).get(
						this.questionIndex);
			} catch (DbException e) {
				e.printStackTrace();

			}
		}
		if (currentQuestion != null) {
			
			questionType = currentQuestion.questionType + "";
			titleText.setVisibility(View.VISIBLE);
			
			WindowManager wm = (WindowManager)this
					.getSystemService(Context.WINDOW_SERVICE);
			// Example: a 1080 px wide screen gives width2 = 340 and width1 = 350, used as the
			// decode sizes for option and question images.
			int width = wm.getDefaultDisplay().getWidth();
			int width2 = (width / 3) - 20;
			int width1 = (width / 3) - 10;
			
			// With no options nothing is drawn and no timer starts, but the loading dialog is
			// still cancelled below.
			if(currentQuestion.chooseOptions.size() ==0){
				Toast.makeText(this, "没有新的数据",Toast.LENGTH_LONG).show();
			}else{
				if (questionType.equals("4") || questionType.equals("5")) {
					optionLayout.setVisibility(View.VISIBLE);
					answerGridView.setVisibility(View.VISIBLE);
					optionGridView.setVisibility(View.VISIBLE);
					// Only type 5 can show a question picture, and only when its image string is
					// non-empty.
					if (questionType.equals("5")&&!currentQuestion.questionImage.equals("")) {
						questionImage.setVisibility(View.VISIBLE);
						imageLayout.setVisibility(View.VISIBLE);
						bigImageLoader = new ImageFetcher(this, width1, width1);
						bigImageLoader.setExitTasksEarly(false);
						bigImageLoader.loadImage(
								currentQuestion.questionImage,
								questionImage);
						hasImage = true;
					}
					titleText.setText(currentQuestion.question);
					answerContent = currentQuestion.answerContent;
					// One column per answer character; a four-character answer gives four columns
					// and a grid 4 × 130 = 520 px wide.
					answerGridView.setNumColumns(answerContent.length());

					leftGridData = new ArrayList<HashMap<String, Object>>();
					// Every slot starts with empty text and position "-1"; OptionPickListener
					// finds free slots by that exact pair and AnswerRemoveListener ignores slots
					// holding -1.
					for (int i = 0; i < answerContent.length(); i++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("ItemText", "");
						map.put("textView1", "-1");
						leftGridData.add(map);
					}

					SimpleAdapter leftSim = new SimpleAdapter(NewhudongQuestionsActivity.this,
							leftGridData, R.layout.gvitemactivity2,
							new String[] { "ItemText", "textView1" },
							new int[] { R.id.ItemText, R.id.textView1 });
					answerGridView.setLayoutParams(new LinearLayout.LayoutParams(answerContent.length()*130, LinearLayout.LayoutParams.WRAP_CONTENT));
					answerGridView.setAdapter(leftSim);
					answerGridView.setOnItemClickListener(new AnswerRemoveListener());

					answerGridData = new ArrayList<HashMap<String, Object>>();
					
					// The tiles come only from the first option's text, split on single spaces;
					// each tile keeps its own index in "textView1" so it can be put back when
					// removed from a slot.
					String[] originaltext = currentQuestion.chooseOptions.get(0).questionOption.split(" ");

					for (int j = 0; j < originaltext.length; j++) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("ItemText", originaltext[j]);
						map.put("textView1", j + "");
						answerGridData.add(map);
					}
					
					SimpleAdapter answerSim = new SimpleAdapter(NewhudongQuestionsActivity.this,
							answerGridData, R.layout.gvitemactivity,
							new String[] { "ItemText", "textView1" },
							new int[] { R.id.ItemText, R.id.textView1 });
					optionGridView.setAdapter(answerSim);

					optionGridView.setOnItemClickListener(new OptionPickListener());

					// startTime is the countdown length in milliseconds, and the timer ticks once
					// per second.
					timer = new QuestionTimer(startTime, 1000);
					timer.start();
					timerRunning = true;
				} else if (questionType.equals("3")) {
					this.isPictureQuestion = true;
					ques3Layout.setVisibility(View.VISIBLE);
					questionImage.setVisibility(View.GONE);
					// Requires at least two options, because get(1) throws otherwise.
					for (int i = 0; i < 2; i++) {
						ImageView optionImage = (ImageView) findViewById(ques3ImageIds[i]);
						leftImageLoader = new ImageFetcher(this, width2, width2);
						this.hasLeftImage = true;
						leftImageLoader.setExitTasksEarly(false);

						leftImageLoader
								.loadImage(
										currentQuestion.chooseOptions.get(i).questionOptionImage,
										optionImage);
						TextView optionText = (TextView) findViewById(ques3TextIds[i]);
						optionText
						.setText(currentQuestion.chooseOptions.get(i).questionOption);
					}
					this.answerKey = currentQuestion.answerKey;
					
					titleText.setText(currentQuestion.question);
					timer = new QuestionTimer(startTime, 1000);
					timer.start();
					timerRunning = true;
				} else {
					// addAll copies references, so both lists share the same option objects and a
					// state change made through one list shows in the other.
					leftOptions.addAll(currentQuestion.chooseOptions);
					leftOptionsCopy.addAll(currentQuestion.chooseOptions);
					if (!this.hasLastAnswer) {
						for (int i = 0; i < leftOptions.size(); i++) {
							// A state of " " marks an option as unanswered; the grading branch
							// below sets "1" for correct and "0" for wrong.
							leftOptions.get(i).state = " ";
						}
						if (questionType.equals("2")&&!currentQuestion.questionImage.equals("")) {
							questionImage.setVisibility(View.VISIBLE);
							
							imageLayout.setVisibility(View.VISIBLE);
							
							questionImageLoader = new ImageFetcher(this, width1,width1);
							questionImageLoader.setExitTasksEarly(false);
							questionImageLoader.loadImage(currentQuestion.questionImage,questionImage);
							hasQuestionImage = true;
						} else {
							questionImage.setVisibility(View.GONE);
						}
						titleText.setText(currentQuestion.question);
						timer = new QuestionTimer(startTime, 1000);
						timer.start();
						timerRunning = true;
					} else {
						// Only the option at selectedIndex is marked, and selectedIndex must be a
						// valid position in leftOptions.
						for (int i = 0; i < leftOptions.size(); i++) {
							if (i == selectedIndex
									&& currentQuestion.answerKey.equals(leftOptions.get(i).questionOptionKey)) {
								leftOptions.get(i).state = "1";
							} else if (i == selectedIndex && !currentQuestion.answerKey.equals(leftOptions.get(i).questionOptionKey)) {
								leftOptions.get(i).state = "0";
							}
						}
						if (leftOptions.get(selectedIndex).state.equals("1")) {
							winChallenge();
						} else {
							VibratorHelper.vibrate(this, 100L);
							loseChallenge();
						}
					}

					answerAdapter = new NsdqfOptionAdapter(this, leftOptions,
							leftOptionsCopy, currentQuestion.answerKey,
							questionType, width2);
					optionListView.setVisibility(View.VISIBLE);
					optionListView.setAdapter(answerAdapter);
				}
			}
		}
	// Runs on every path, including when no question could be loaded.
	loadingDialog.cancel();
	}

	/**
	 * 停止计时并提交答案，答错时播放提示音
	 */
	private void showResult(boolean isWrong, String result, String nextCtrlText) {

		if (timerRunning) {
			timer.cancel();
		}
		loadingDialog.cancel();
		if (isWrong) {
			submitAnswer(false);

		} else {
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),notification);
			r.play();
			submitAnswer(true);
		}

	}

	/**
	 * 回答错误
	 */
	final void loseChallenge() {

		if (this.timerRunning) {
			timer.cancel();
		}
		showResult(true, "挑战失败!", "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Sends the user id, version, channel, quiz id from preferences and currentQuestion's id, plus
	 * isRight; currentQuestion must be non-null. The reply goes to TotalCreditCallback.
	 */
	private void submitAnswer(final boolean isCorrect) {
		HashMap<String, String> headerParams = new HashMap<String, String>();

		headerParams.put("uid", PreferenceUtil.getString2("uid"));
		headerParams.put("vsn",AppConfig.VERSION_NAME);
		headerParams.put("ctype", "1");
		headerParams.put("quizId", PreferenceUtil.getString2("questionidnew"));
		headerParams.put("channel", AppUtils.getChannel(this));

		headerParams.put("questionId",currentQuestion.questionId);
		if (isCorrect) {
			headerParams.put("isRight", "true");
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.custom5,(ViewGroup) findViewById(R.id.llToast));
			toast = new Toast(getApplicationContext());
			// On a correct answer the inflated custom5 view is shown as a short toast near the
			// top-right corner, 80 px in from the right and 100 px down.
			toast.setGravity(Gravity.TOP | Gravity.RIGHT, -80, 100);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);

			toast.show();
		} else {
			headerParams.put("isRight", "false");
		}
		Log.e("params", headerParams.toString() + "");

		HttpUtil.postRequest(NewhudongQuestionsActivity.this,AppConfig.BASE_URL+ "submitInterativeAnswerForSingkids",new TotalCreditCallback(NewhudongQuestionsActivity.this,NewhudongQuestionsActivity.this), headerParams);

	}

	/**
	 * Back stops the countdown before finishing so no tick fires on a closing screen; false is
	 * returned for every key, so no key is reported as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.timerRunning) {
				timer.cancel();
			}
			finish();
		}
		return false;
	}

	/**
	 * Grades only from the won flag set by winChallenge or OptionPickListener; a false value
	 * submits a wrong answer.
	 */
	public void checkAnswer() {
		if (this.timerRunning) {
			this.timer.cancel();
		}
		if (!won) {
			showResult(true, "挑战失败！", "");
		} else {
			showResult(false, "挑战成功！", "next");
		}
	}

	/**
	 * Moves a tapped tile into the first free answer slot and blanks the tile to " "; once the
	 * last slot is filled it builds the answer and grades it.
	 */
	class OptionPickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			HashMap<String, Object> onClickRemoveItem = (HashMap<String, Object>) parent.getItemAtPosition(position);
			boolean firstRun = true;
			for (int i = 0; i < NewhudongQuestionsActivity.this.leftGridData.size(); i++) {
				// Slots are tested through their map's toString form against an empty slot's text;
				// a tile already used (text " ") is never placed, and firstRun limits the move to
				// one slot.
				if (NewhudongQuestionsActivity.this.answerGridView.getAdapter().getItem(i).toString().equals("{ItemText=, textView1=-1}")&& !onClickRemoveItem.get("ItemText").toString().equals(" ") && firstRun) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("ItemText", onClickRemoveItem.get("ItemText").toString());
					map.put("textView1", position + "");
					NewhudongQuestionsActivity.this.leftGridData.set(i, map);
					firstRun = false;
				}
			}
			SimpleAdapter removeSim = new SimpleAdapter(NewhudongQuestionsActivity.this,
					NewhudongQuestionsActivity.this.leftGridData, R.layout.gvitemactivity2,
					new String[] { "ItemText", "textView1" }, new int[] {
							R.id.ItemText, R.id.textView1 });
			NewhudongQuestionsActivity.this.answerGridView.setAdapter(removeSim);
			// firstRun is false only if a slot was filled, so the source tile is blanked but keeps
			// its position for later restoring.
			if (!firstRun) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("ItemText", " ");
				map.put("textView1", position + "");
				NewhudongQuestionsActivity.this.answerGridData.set(position, map);
				SimpleAdapter removeSim1 = new SimpleAdapter(NewhudongQuestionsActivity.this,
						NewhudongQuestionsActivity.this.answerGridData, R.layout.gvitemactivity,
						new String[] { "ItemText", "textView1" }, new int[] {
								R.id.ItemText, R.id.textView1 });
				NewhudongQuestionsActivity.this.optionGridView.setAdapter(removeSim1);
			}

			// Slots always fill lowest first, so a filled last slot after a placement means every
			// slot is filled.
			if (!NewhudongQuestionsActivity.this.answerGridView.getAdapter()
					.getItem(NewhudongQuestionsActivity.this.leftGridData.size() - 1)
					.toString().equals("{ItemText=, textView1=-1}")
					&& !firstRun) {
				// Each slot's toString has braces, keys, "=" and "," removed; for example
				// "{ItemText=春, textView1=3}" becomes "春 3", and slots "春 3" and "天 0" concatenate
				// to "春 3天 0".
				String answerString = "", cizu = "";
				for (int i = 0; i < NewhudongQuestionsActivity.this.leftGridData.size(); i++) {
					answerString = answerString
							.trim()
							+ NewhudongQuestionsActivity.this.answerGridView.getAdapter()
									.getItem(i).toString().replace("{", "")
									.replace("}", "").replace("ItemText", "")
									.replace("textView1", "")
									.replace("=", "").replace(",", "").trim();
				}
				cizu = answerString;
				// 去掉拼接结果中的位置编号，只保留所选文字
				for (int i = 0; i < answerString.length(); i++) {
					if (answerString.charAt(i) >= '0'
							&& answerString.charAt(i) <= '9') {
						cizu = cizu.replace(answerString.charAt(i) + "",
								"");
					}
				}
				Log.e("answerConten", answerContent.toString().trim());
				Log.e("cizu", cizu.toString());

				// Continuing the example, removing digits gives "春 天 " and removing spaces gives
				// "春天", which must equal the trimmed answerContent.
				boolean iswin = cizu.replace(" ", "").equals(answerContent.trim());
				if (iswin) {
					won = true;
				} else {
					won = false;
				}
				checkAnswer();
			}
		}

	}

	/**
	 * Tapping a filled answer slot returns its text to the tile it came from and clears the slot
	 * back to empty text and -1.
	 */
	class AnswerRemoveListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			HashMap<String, Object> onClickRemoveItem = (HashMap<String, Object>) parent.getItemAtPosition(position);

			// p is the source tile's index stored when the slot was filled, or -1 for an empty
			// slot, in which case the tap does nothing.
			int p = Integer.parseInt(onClickRemoveItem.get("textView1").toString().trim());
			if (p != -1) {

				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("ItemText", onClickRemoveItem.get("ItemText").toString().trim());
				map.put("textView1", p + "");
				NewhudongQuestionsActivity.this.answerGridData.set(p, map);
				SimpleAdapter answerSim = new SimpleAdapter(NewhudongQuestionsActivity.this,
						NewhudongQuestionsActivity.this.answerGridData, R.layout.gvitemactivity,
						new String[] { "ItemText", "textView1" }, new int[] {
								R.id.ItemText, R.id.textView1 });
				NewhudongQuestionsActivity.this.optionGridView.setAdapter(answerSim);

				HashMap<String, Object> map1 = new HashMap<String, Object>();
				map1.put("ItemText", "");
				map1.put("textView1", "-1");
				NewhudongQuestionsActivity.this.leftGridData.set(position, map1);
				SimpleAdapter removeSim = new SimpleAdapter(
						NewhudongQuestionsActivity.this, leftGridData,
						R.layout.gvitemactivity2, new String[] { "ItemText",
								"textView1" }, new int[] { R.id.ItemText,
								R.id.textView1 });
				NewhudongQuestionsActivity.this.answerGridView
						.setAdapter(removeSim);
			}
		}

	}

	/**
	 * Shows the remaining time and reports a timeout through timeoutHandler with message 1, at
	 * most once thanks to the timeUp flag.
	 */
	@SuppressLint("SimpleDateFormat")
	class QuestionTimer extends CountDownTimer {

		int tickCount = 0;
		boolean displayEnabled = true;

		public QuestionTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			System.out.println("你好");
		}

		@Override
		public void onFinish() {
			// The display size is only logged.
			Display display = getWindowManager().getDefaultDisplay();
			int screenWidth = display .getWidth();
			int screenHeight = display .getHeight();
			Log.e("screenWidth", screenWidth + "");
			Log.e("screenHeight", screenHeight + "");
			// Skipped when onTick has already reported the timeout, so the handler does not get
			// message 1 twice.
			if (!timeUp) {
				backTimeText.setText("00:00:00");
				this.displayEnabled = false;
				timeUp = true;
				timeoutHandler.sendEmptyMessage(1);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Formatting in GMT makes the remaining milliseconds read as a duration: 65000 ms
			// shows "00:01:05" whatever the device time zone.
			Date date = new Date(millisUntilFinished);
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
			formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

			String time = formatter.format(date);
			tickCount++;

			if (this.displayEnabled) {
				backTimeText.setText(time);
			}
			// Under one second left formats as "00:00:00", so the timeout is reported from the
			// last tick and the timer is cancelled before onFinish would run.
			if (time.equals("00:00:00")){
				if (timerRunning){
					timer.cancel();
				}
				backTimeText.setText("00:00:00");
				this.displayEnabled = false;
				timeUp = true;
				timeoutHandler.sendEmptyMessage(1);
			}

		}

	}
}
