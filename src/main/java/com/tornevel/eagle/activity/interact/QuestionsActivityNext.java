/*
 * Runs one timed quiz-question screen. onCreate binds the views and calls loadQuestions, which
 * picks the question from the current group whose time window contains MyService.startTime,
 * renders it in one of three layouts and starts a QuizCountDownTimer. Answers build up in three
 * "&"-joined strings (question ids, right/wrong flags, tick counts) that pass between screens as
 * intent extras. When a timer finishes, those strings go to QuestionsActivity, or at the group's
 * end they are posted by submitAnswers. A rock-paper-scissors dialog can open while enough
 * countdown remains.
 */
package com.tornevel.eagle.activity.interact;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cache.core.ObjectCache;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.model.QuestionBean;
import com.tornevel.eagle.model.QuestionsBean;
import com.zxing.view.VibratorHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * 问题下一页
 */
public class QuestionsActivityNext extends NetBaseActivity {

	private ListView questionListView;
	private ImageView questionImage;
	private ImageView backImage;
	private TextView titleView;
	private TextView timeView;
	private ProgressBar progressBar;
	ImageView progressBarImage;
	private RelativeLayout ques3Layout;
	private Button option1Button;
	private Button option2Button;
	ImageView option1ErrorImage;
	ImageView option2ErrorImage;
	ImageView option2RightImage;
	ImageView option1RightImage;
	private LinearLayout questionImageLayout;
	private com.example.android.bitmapfun.util.ImageFetcher headWorkerA;
	private com.example.android.bitmapfun.util.ImageFetcher optionWorker;
	private com.example.android.bitmapfun.util.ImageFetcher questionWorker;
	private com.example.android.bitmapfun.util.ImageFetcher headWorkerB;
	private com.example.android.bitmapfun.util.ImageFetcher headWorkerC;
	private ImageView gameButton;
	ImageView ivmwanjiachu;
	private ImageView ivmaijichu;
	int gameRound;
	TextView tvshengyu;

	private TextView tvsheng;
	private TextView tvfu;

	private int machineChoice;
	ProgressDialog loadingDialog;
	private ObjectCache cache;

	com.tornevel.eagle.adapter.QuestionAdapter answerAdapter;
	ArrayList<QuestionsBean> questionGroups;
	private String quizId;
	/**
	 * View ids for the team head images, indexed by teamGroup position, so a question's teamGroup
	 * must have at most four entries.
	 */
	private int[] headIds = { R.id.head1, R.id.head2, R.id.head3, R.id.head4 };
	/**
	 * Paired by index with optionTextIds: entries 0 and 1 hold the two options of a type "3"
	 * question.
	 */
	private int[] optionImageIds = { R.id.ques3imageView1,
			R.id.ques3imageView2 };
	private int[] optionTextIds = { R.id.ques3textView1, R.id.ques3textView2 };
	/**
	 * When false, loadQuestions reads the intent extras and selects currentQuestion; when true, it
	 * grades the option at currentOptionIndex instead of starting a timer.
	 */
	boolean initialized = false;
	/**
	 * These two flags guard the cancel calls in onDestroy and submitAnswers so only timers that
	 * were created get cancelled.
	 */
	private boolean answerTimerStarted = false;
	private boolean waitTimerStarted = false;
	int currentOptionIndex = 0;
	AnimationDrawable ad;
	/**
	 * Both lists receive the current question's options; grading writes state only into
	 * chooseOptions, and the adapter gets both.
	 */
	ArrayList<QuestionBean> chooseOptions = new ArrayList<QuestionBean>();
	ArrayList<QuestionBean> optionsCopy = new ArrayList<QuestionBean>();
	/**
	 * End time of the whole group, from the intent; equal to currentEndTime only while the group's
	 * last question is shown.
	 */
	private Long groupEndTime = 0L;
	private int groupIndex = 0;
	private String questionType = "";
	private String groupType;
	QuestionsBean currentQuestion;
	QuizCountDownTimer waitTimer;
	private QuizCountDownTimer answerTimer;
	Random random = new Random();
	/**
	 * Rock-paper-scissors totals kept as fields, so they carry over each time the game dialog is
	 * reopened.
	 */
	private int winSum = 0;
	private int loseSum = 0;
	/**
	 * Shown as the remaining-count label in the game dialog.
	 */
	int SYS = 30;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_question);
		// show the spinner
		loadingDialog = ProgressDialog.show(QuestionsActivityNext.this, "",
				"下载数据，请稍等 …", true, true);
		// 1048576 is 1024 × 1024.
		cache = ObjectCache.get(QuestionsActivityNext.this, 2, "memory");
		gameButton = (ImageView) findViewById(R.id.youxi);
		cache.setMaxSize(1048576L);
		questionListView = (ListView) findViewById(R.id.listView1);
		questionImage = (ImageView) findViewById(R.id.imageView3);
		questionImageLayout = (LinearLayout) findViewById(R.id.ll);
		titleView = (TextView) findViewById(R.id.title);
		backImage = (ImageView) findViewById(R.id.backimage);
		timeView = (TextView) findViewById(R.id.backtime);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBarImage = (ImageView) findViewById(R.id.progressBar11);
		ques3Layout = (RelativeLayout) findViewById(R.id.ques3);
		option1Button = (Button) findViewById(R.id.ques3textView1);
		option2Button = (Button) findViewById(R.id.ques3textView2);
		option1ErrorImage = (ImageView) findViewById(R.id.ques3View1error);
		option2ErrorImage = (ImageView) findViewById(R.id.ques3View2error);
		option2RightImage = (ImageView) findViewById(R.id.ques3View2right);
		option1RightImage = (ImageView) findViewById(R.id.ques3View1right);
		Intent intent = getIntent();
		// quizId comes from preferences, not from the intent, although onFinish also passes it on
		// as an extra.
		quizId = com.tornevel.eagle.common.PreferenceUtil.getString2("quizIds");
		groupType = intent.getExtras().getString("groupType");
		groupEndTime = intent.getExtras().getLong("groupEndTime");
		// Any exception thrown while loading is discarded, and the listeners below are still
		// attached.
		try {
			loadQuestions();
		} catch (Exception e) {

		}

		gameButton.setOnClickListener(new NextTimeLimitClickListener(this));
		option1Button.setOnClickListener(new Option1ClickListener(this));
		option2Button.setOnClickListener(new Option2ClickListener(this));
		questionListView.setOnItemClickListener(new ChoiceItemClickListener(this));
		backImage.setOnClickListener(new BackClickListener(this));
	}

	// 剩余时间超过30秒且不是本组最后一题时弹出猜拳游戏
	final void checkRoundTimeout() {
		// With a 1000 ms interval, totalTicks - tickCount is the number of seconds left; for
		// example, a 90 s timer after 50 ticks leaves 40, which is more than 30, so the game
		// dialog opens. It is skipped on the group's last question, where currentEndTime equals
		// groupEndTime.
		if (((totalTicks - tickCount) > 30L) && !groupEndTime.equals(currentEndTime)) {
			showResultDialog();

		}

	}

	// 自定义土司
	final void showCustomToast() {
		// Inflates R.layout.custom into a short toast centred on screen; loadQuestions calls it
		// after a correct answer is graded.
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.custom,
				(ViewGroup) findViewById(R.id.llToast));
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	DialogInterface.OnClickListener exitListener = new ExitDialogClickListener(this);

	// 返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AlertDialog alertDialog;
		// Back or Home opens a non-cancelable confirm dialog whose two buttons share exitListener.
		// The method returns false for every key without calling super, so Activity's own
		// onKeyDown never runs here.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| (keyCode == KeyEvent.KEYCODE_HOME)) {
			alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("系统提示");
			alertDialog.setMessage("确定要退出吗");
			alertDialog.setButton("确定", exitListener);
			alertDialog.setButton2("取消", exitListener);
			alertDialog.setCancelable(false);
			alertDialog.show();
		}
		return false;
	}

	// 加载当前时间段的题目并启动倒计时
	final void loadQuestions() {

		// 第一次加载问题
		if (!initialized) {
			// On first load, the group index and the three accumulated strings arrive from the
			// previous screen through the intent.
			Intent intent = getIntent();
			groupIndex = intent.getExtras().getInt("is");
			questionIds = intent.getExtras().getString("qId");
			trueOrFalseResults = intent.getExtras().getString("tOrF");
			timeStamps = intent.getExtras().getString("ts");
			questionGroups = EagleApplication.getQuizData().groups.get(groupIndex).questions;
			// Picks the question whose open interval strictly contains startTime; if several
			// match, the last one wins, and if none match, currentQuestion stays null and only the
			// before-start and after-end checks below run.
			for (int j = 0; j < questionGroups.size(); j++) {
				if (questionGroups.get(j).questionStarttime < MyService.startTime
						&& questionGroups.get(j).questionEndtime > MyService.startTime) {
					currentQuestion = questionGroups.get(j);
				}
			}
		}

		if (currentQuestion != null) {
			currentEndTime = currentQuestion.questionEndtime;
			// submitAnswers stores the end time of the question it was called on under
			// "backquesTime", and stores 1 under "backquesbool" when an answer was recorded.
			long sd = com.tornevel.eagle.common.PreferenceUtil.getLong2("backquesTime");
			long backQuesNotDo = com.tornevel.eagle.common.PreferenceUtil.getLong2("backquesbool");
			// Because currentEndTime was just set to this question's end, the condition reduces
			// to: a non-zero stored time equal to this question's end, with the flag at 1. For
			// example, after a submit that wrote 1 and end time T, re-entering during the question
			// ending at T takes the "already answered" path.
			if (sd != 0L
					&& (currentEndTime.longValue() != sd || backQuesNotDo != 0L)
					&& currentQuestion.questionEndtime.longValue() == sd) {
				// If the already answered question is the group's last, only a closing dialog is
				// shown.
				if (questionGroups.get(questionGroups.size() - 1).questionEndtime.longValue() == currentQuestion.questionEndtime.longValue()) {
					new AlertDialog.Builder(QuestionsActivityNext.this)
							.setTitle("尊敬的用户:")
							.setMessage("本密室答题已经结束，即将关闭.")
							.setView(dialogTimeView)
							.setPositiveButton("确定", new NextExitClickListener(this))
							.setCancelable(false)
							.setOnKeyListener(new NextBackKeyListener(this)).show();
				} else {
					// The wait timer runs with showProgress false and counts down in
					// dialogTimeView to this question's end; its onFinish then opens
					// QuestionsActivity.
					dialogTimeView = new TextView(QuestionsActivityNext.this);
					long remaining = currentQuestion.questionEndtime
							- MyService.startTime;
					waitTimer = new QuizCountDownTimer(remaining, 1000L, false);
					waitTimer.start();
					waitTimerStarted = true;
					new AlertDialog.Builder(QuestionsActivityNext.this)
							.setTitle("尊敬的用户:")
							.setMessage("本题已经答过，请等待下一题。")
							.setView(dialogTimeView)
							.setPositiveButton("确定", new NextFinishClickListener(this))
							.setCancelable(false)
							.setOnKeyListener(new NextExitKeyListener(this)).show();
				}
			} else {
				questionType = currentQuestion.questionType;
				titleView.setVisibility(View.VISIBLE);
				// Sizes follow the screen width; at 1080 px, heads are 120, answer images 340 and
				// the question image 350.
				int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getWidth();
				// 头像大小
				int f_head = screenWidth / 9;
				// 显示的答案图片大小
				int f_answer = screenWidth / 3 - 20;
				int q_image = screenWidth / 3 - 10;
				// With no options, only a toast appears; no timer or adapter is set up.
				if ((currentQuestion.chooseOptions.size()) == 0) {
					Toast.makeText(QuestionsActivityNext.this, "没有新的数据", Toast.LENGTH_LONG)
							.show();
				}

				// 判断是否3类题型
				else if (questionType.equals("3")) {
					// Type "3" uses the two fixed option slots instead of the list.
					typeThreeMode = true;
					ques3Layout.setVisibility(View.VISIBLE);
					questionImage.setVisibility(View.GONE);
					for (int i = 0; i < currentQuestion.teamGroup.length; i++) {
						ImageView temp = (ImageView) findViewById(headIds[i]);
						// A new fetcher is made for each head; the field keeps only the last one,
						// which is the one pauseImageLoading later stops.
						headWorkerA = new com.example.android.bitmapfun.util.ImageFetcher(this, f_head, f_head);
						headWorkerA.setExitTasksEarly(false);
						headWorkerA.loadImage(currentQuestion.teamGroup[i], temp);
						headLoaded = true;
					}
					for (int i = 0; i < 2; i++) {
						ImageView optionImage = (ImageView) findViewById(optionImageIds[i]);
						optionWorker = new com.example.android.bitmapfun.util.ImageFetcher(this, f_answer,
								f_answer);
						optionLoaded = true;
						optionWorker.setExitTasksEarly(false);
						optionWorker.loadImage(
								currentQuestion.chooseOptions.get(i).questionOptionImage,
								optionImage);
						TextView textView2 = (TextView) findViewById(optionTextIds[i]);
						textView2.setText(currentQuestion.chooseOptions.get(i).questionOption);
					}
					// Stored in a field so the key outlives this method.
					answerKey = currentQuestion.answerKey;
					titleView.setText(currentQuestion.question);
					long remain8 = currentQuestion.questionEndtime
							- MyService.startTime;
					answerTimer = new QuizCountDownTimer(remain8, 1000L, true);
					answerTimer.start();
					answerTimerStarted = true;
					// The bar's maximum is whole seconds, so each 1000 ms tick advances it by one
					// step; 45500 ms remaining gives a max of 45.
					progressBar.setMax((int) (remain8 / 1000L));

				} else {
					// 当前提交保存的数据
					chooseOptions.addAll(currentQuestion.chooseOptions);
					optionsCopy.addAll(currentQuestion.chooseOptions);
					if (initialized) {
						// The correct option is always marked "1". The option at
						// currentOptionIndex is marked "0" only when it is wrong, so a correct
						// pick keeps "1".
						for (int i = 0; i < chooseOptions.size(); i++) {
							// 判断选中的答案正确与错误
							if (currentQuestion.answerKey
									.equals(chooseOptions.get(i).questionOptionKey)) {
								chooseOptions.get(i).state = "1";
							} else if (i == currentOptionIndex) {
								chooseOptions.get(i).state = "0";
							}
							// Only the chosen option appends to the three strings, each entry
							// prefixed by "&"; for example, ids "&12" become "&12&15" after
							// question 15.
							if (i == currentOptionIndex) {
								if (chooseOptions.get(i).state.equals("1")) {
									// 正确
									trueOrFalseResults += "&1";
									currentState = "1";
									questionIds = questionIds + "&"
											+ currentQuestion.questionId;
									// tickSteps holds the answer-timer ticks counted so far, so it
									// records the number of seconds taken to answer.
									timeStamps += "&" + tickSteps;
									showCustomToast();
								} else {
									// 错误
									trueOrFalseResults += "&0";
									currentState = "0";
									questionIds = questionIds + "&"
											+ currentQuestion.questionId;
									timeStamps += "&" + tickSteps;
									VibratorHelper.vibrate(
											QuestionsActivityNext.this, 100L);
								}
							}
						}
					} else {
						// Type "2" shows the question image only when its URL is non-empty; every
						// other case hides it and loads the heads alone.
						if (questionType.equals("2")
								&& !currentQuestion.questionImage.equals("")) {
							questionImage.setVisibility(View.VISIBLE);
							questionImageLayout.setVisibility(View.VISIBLE);
							questionWorker = new com.example.android.bitmapfun.util.ImageFetcher(this, q_image,
									q_image);
							questionWorker.setExitTasksEarly(false);
							questionWorker.loadImage(currentQuestion.questionImage,
									questionImage);
							questionImageLoaded = true;

							for (int i = 0; i < currentQuestion.teamGroup.length; i++) {
								ImageView headImage = (ImageView) findViewById(headIds[i]);
								headWorkerB = new com.example.android.bitmapfun.util.ImageFetcher(this, f_head,
										f_head);
								headWorkerB.setExitTasksEarly(false);
								headWorkerB.loadImage(currentQuestion.teamGroup[i],
										headImage);
								headLoadedAlt = true;
							}
						} else {
							questionImage.setVisibility(View.GONE);
							for (int i = 0; i < currentQuestion.teamGroup.length; i++) {
								ImageView headImage = (ImageView) findViewById(headIds[i]);
								headWorkerC = new com.example.android.bitmapfun.util.ImageFetcher(this, f_head,
										f_head);
								headWorkerC.setExitTasksEarly(false);
								headWorkerC.loadImage(currentQuestion.teamGroup[i],
										headImage);
								headLoadedDefault = true;
							}
						}
						titleView.setText(currentQuestion.question);
						long remaining = currentQuestion.questionEndtime
								- MyService.startTime;
						// The answer timer runs with showProgress true, so it drives progressBar
						// and timeView.
						answerTimer = new QuizCountDownTimer(remaining, 1000L,
								true);
						answerTimer.start();
						answerTimerStarted = true;
						progressBar.setMax((int) (remaining / 1000L));
					}

					// The adapter is rebuilt in both the graded and the first-load branch and
					// receives the answer key to mark options.
					answerAdapter = new com.tornevel.eagle.adapter.QuestionAdapter(
							QuestionsActivityNext.this,
							chooseOptions,
							optionsCopy,
							currentQuestion.answerKey,
							questionType, f_answer);
					questionListView.setVisibility(View.VISIBLE);
					questionListView.setAdapter(answerAdapter);

				}
			}

		}

		// 第一次进入，当前时间并没有开始答题
		if (questionGroups.get(0).questionStarttime > MyService.startTime) {

			dialogTimeView = new TextView(QuestionsActivityNext.this);
			long remaining = questionGroups.get(0).questionStarttime
					- MyService.startTime;
			waitTimer = new QuizCountDownTimer(remaining, 1000L, false);
			waitTimer.start();
			waitTimerStarted = true;
			new AlertDialog.Builder(QuestionsActivityNext.this)
					.setTitle("尊敬的用户:")
					.setMessage("请等待出题...")
					.setView(dialogTimeView)
					.setPositiveButton("确定", new NextFinishClickListener2(this))
					.setCancelable(false)
					.setOnKeyListener(new NextFinishKeyListener(this)).show();
		}
		// 完成后进入，已完成结束
		else if (questionGroups.get(questionGroups.size() - 1).questionEndtime < MyService.startTime) {

			// After the group's last question has ended, anything recorded is posted before the
			// closing dialog.
			if (!questionIds.equals("")) {
				submitAnswers();
			}

			new AlertDialog.Builder(QuestionsActivityNext.this)
					.setTitle("尊敬的用户:")
					.setMessage("本密室答题已经结束，即将关闭...")
					.setPositiveButton("确定", new NextLeaveClickListener(this))
					.setCancelable(false)
					.setOnKeyListener(new NextFinishKeyListener2(this)).show();
		}
		// The spinner is closed after every path; the game check runs only on a graded reload.
		loadingDialog.cancel();
		if (initialized) {
			checkRoundTimeout();
		}

	}

	TextView dialogTimeView;
	@SuppressLint("SimpleDateFormat")
	class QuizCountDownTimer extends CountDownTimer {
		final QuestionsActivityNext activity = QuestionsActivityNext.this;
		/**
		 * Counts this timer's ticks and is copied into the activity's tickCount on every tick for
		 * checkRoundTimeout.
		 */
		int tickCount = 0;
		/**
		 * Makes the early end-of-group dialog in onTick show at most once per timer.
		 */
		boolean finished = true;
		boolean showProgress;

		public QuizCountDownTimer(long millisInFuture, long countDownInterval,
				boolean showP) {

			super(millisInFuture, countDownInterval);
			// Overwrites the activity's totalTicks on each construction, for example 60000 / 1000
			// = 60.
			totalTicks = millisInFuture / countDownInterval;
			System.out.println("你好");
			showProgress = showP;
		}

		@Override
		public void onFinish() {
			progressBarImage.setBackgroundResource(R.drawable.quanbujindu);
			timeView.setText("00:00");
			if (showProgress) {
				// An answer timer whose question ends before the group does hands the accumulated
				// strings to QuestionsActivity; on the group's last question it submits and closes
				// instead.
				if (groupEndTime > currentEndTime) {// 进入下一个答题界面
					Intent intent = new Intent();
					intent.setClass(QuestionsActivityNext.this,
							QuestionsActivity.class);
					// Image fetchers are told to exit early before this screen finishes.
					pauseImageLoading();
					intent.putExtra("quizId", quizId);
					intent.putExtra("is", groupIndex);
					intent.putExtra("groupType", groupType);
					intent.putExtra("groupEndTime", groupEndTime);
					intent.putExtra("ts", timeStamps);
					intent.putExtra("tOrF", trueOrFalseResults);
					intent.putExtra("qId", questionIds);
					startActivity(intent);
					QuestionsActivityNext.this.finish();
					overridePendingTransition(R.anim.new_dync_in_from_right,
							R.anim.new_dync_out_to_left);
				} else {
					timeView.setText("finish");
					if (!questionIds.equals("")) {
						submitAnswers();
					}
					new AlertDialog.Builder(QuestionsActivityNext.this)
							.setTitle("尊敬的用户:")
							.setMessage("本密室即将关闭，谢谢参与！")
							.setPositiveButton("确定", new QuizFinishClickListener(this))
							.setCancelable(false).show();
				}
			} else {
				// A wait timer always moves on to QuestionsActivity with the same extras.
				Intent intent = new Intent();
				intent.setClass(QuestionsActivityNext.this,
						QuestionsActivity.class);
				pauseImageLoading();
				intent.putExtra("quizId", quizId);
				intent.putExtra("is", groupIndex);
				intent.putExtra("groupEndTime", groupEndTime);
				intent.putExtra("groupType", groupType);
				intent.putExtra("ts", timeStamps);
				intent.putExtra("tOrF", trueOrFalseResults);
				intent.putExtra("qId", questionIds);
				startActivity(intent);
				QuestionsActivityNext.this.finish();
				overridePendingTransition(R.anim.new_dync_in_from_right,
						R.anim.new_dync_out_to_left);
			}

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Formats the remaining milliseconds as minutes and seconds; 125000 ms gives "02:05"
			// for a zone offset in whole minutes.
			Date date1 = new Date(millisUntilFinished);
			SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
			String timestr1 = dateFormat.format(date1);
			tickCount = tickCount + 1;
			QuestionsActivityNext.this.tickCount = tickCount;
			if (showProgress) {
				progressBar.setProgress(tickCount);
				timeView.setText(timestr1);
				// tickSteps counts answer-timer ticks and becomes the time value saved with the
				// next graded answer.
				tickSteps += 1;
			} else {
				dialogTimeView.setText("      倒计时:" + timestr1);
			}

			Log.e("groupEndTime", groupEndTime + "");
			Log.e("endtime", currentEndTime + "");
			// On the group's last question, once an answer state exists, the answers are submitted
			// without waiting for onFinish, and the closing dialog appears.
			if ((groupEndTime.equals(currentEndTime) && !currentState.equals(""))
					&& finished) {
				finished = false;
				progressBarImage.setBackgroundResource(R.drawable.quanbujindu);
				timeView.setText("00:00");
				if (!questionIds.equals("")) {
					submitAnswers();
				}
				new AlertDialog.Builder(QuestionsActivityNext.this)
						.setTitle("尊敬的用户:")
						.setMessage("本密室即将关闭，谢谢参与！")
						.setPositiveButton("确定", new QuizFinishDialogListener(this))
						.setCancelable(false).show();

			}

			// The game flag is cleared once fewer than 5 progress steps remain.
			if (resultDialogShowing) {
				if ((progressBar.getMax() - tickCount) < 5) {
					resultDialogShowing = false;
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling both timers stops onTick and onFinish from touching views or starting
		// activities after destruction.
		if (answerTimerStarted) {
			answerTimer.cancel();
		}
		if (waitTimerStarted) {
			waitTimer.cancel();
		}
	}

	private ImageView closeButton;
	boolean resultDialogShowing = false;
	/**
	 * Tick counters shared between the running timer and checkRoundTimeout.
	 */
	long tickCount = 0;
	long totalTicks = 0;
	boolean headEnabled = true;
	boolean optionEnabled = true;

	// 猜拳小游戏弹窗
	final void showResultDialog() {
		// Set before showing and cleared by the timer near the end of the countdown.
		resultDialogShowing = true;
		AlertDialog dialog = new AlertDialog.Builder(QuestionsActivityNext.this)
				.create();
		dialog.setCancelable(false);
		// The dialog is shown before its window content is replaced with the game layout.
		dialog.show();
		Window window = dialog.getWindow();
		// 设置显示的内容
		window.setContentView(R.layout.caiquan_dialog);
		closeButton = (ImageView) window.findViewById(R.id.guanbi); // 取消
		closeButton.setOnClickListener(new ResultDialogDismissListener(this, dialog));
		tvshengyu = (TextView) window.findViewById(R.id.tvshengyu);
		tvfu = (TextView) window.findViewById(R.id.tvfu);
		tvsheng = (TextView) window.findViewById(R.id.tvsheng);
		ad = (AnimationDrawable) getResources().getDrawable(R.anim.iamge_a);
		ivmwanjiachu = (ImageView) window.findViewById(R.id.ivmwanjiachu);
		ivmaijichu = (ImageView) window.findViewById(R.id.ivmaijichu);
		// The labels start from the running totals held in the fields.
		tvshengyu.setText(SYS + "");
		tvsheng.setText(winSum + "");
		tvfu.setText(loseSum + "");
		new ResultDialogWaitThread(this, dialog).start();
		window.findViewById(R.id.jiandao).setOnClickListener(new RemainingRoundsClickListener(this));
		window.findViewById(R.id.shitou).setOnClickListener(new RetryUpClickListener(this));
		window.findViewById(R.id.bu).setOnClickListener(new RetryDownClickListener(this));
	}

	final void chooseMachineGesture() {
		// nextInt(3) + 1 yields 1 to 3: 1 is rock, 2 scissors, 3 paper, each with its own image.
		machineChoice = new Random().nextInt(3) + 1;
		switch (machineChoice) {
		// 石头
		case 1:
			ivmaijichu.setImageDrawable(QuestionsActivityNext.this
					.getResources().getDrawable(R.drawable.caiqaunmjshitou));

			break;
		// 剪刀
		case 2:
			ivmaijichu.setImageDrawable(QuestionsActivityNext.this
					.getResources().getDrawable(R.drawable.caiqaunmjjian));

			break;
		// 布
		case 3:
			ivmaijichu.setImageDrawable(QuestionsActivityNext.this
					.getResources().getDrawable(R.drawable.caiqaunmjbu));

			break;
		default:
			break;
		}
	}

	/**
	 * Uses the same 1–3 codes: rock beats scissors, scissors beats paper and paper beats rock,
	 * while a tie changes neither total; for example, paper (3) against rock (1) adds one to
	 * winSum.
	 */
	final void updateScore(int playerChoice) {
		if (playerChoice == 1) {
			// rock
			if (machineChoice == 2) {
				winSum = winSum + 1;
				tvsheng.setText(winSum + "");
			} else if (machineChoice == 3) {
				loseSum = loseSum + 1;
				tvfu.setText(loseSum + "");
			}
		} else if (playerChoice == 2) {
			// scissors
			if (machineChoice == 1) {
				loseSum = loseSum + 1;
				tvfu.setText(loseSum + "");
			} else if (machineChoice == 3) {
				winSum = winSum + 1;
				tvsheng.setText(winSum + "");
			}
		} else if (playerChoice == 3) {
			// paper
			if (machineChoice == 1) {
				winSum = winSum + 1;
				tvsheng.setText(winSum + "");
			} else if (machineChoice == 2) {
				loseSum = loseSum + 1;
				tvfu.setText(loseSum + "");
			}
		}
	}

	boolean submitting = false;
	String answerKey = "0";
	String questionIds = "";
	String trueOrFalseResults = "";
	int tickSteps = 0;
	String timeStamps = "";
	Long currentEndTime = 0L;
	boolean typeThreeMode = false;
	boolean headLoaded = false;
	boolean optionLoaded = false;
	boolean questionImageLoaded = false;
	boolean headLoadedAlt = false;
	boolean headLoadedDefault = false;
	String currentState = "";
	boolean unusedFlag = false;

	final void submitAnswers() {

		// Timers are cancelled first so no later tick or finish starts another submit.
		if (answerTimerStarted) {
			answerTimer.cancel();
		}
		if (waitTimerStarted) {
			waitTimer.cancel();
		}

		// Records this question's end time, with flag 0 when nothing was answered on it and 1
		// otherwise; loadQuestions reads both to detect a question already answered.
		if (currentState.equals("")) {
			com.tornevel.eagle.common.PreferenceUtil.putLong("backquesbool", 0L);
			com.tornevel.eagle.common.PreferenceUtil.putLong("backquesTime", currentEndTime.longValue());
		} else {
			com.tornevel.eagle.common.PreferenceUtil.putLong("backquesbool", 1L);
			com.tornevel.eagle.common.PreferenceUtil.putLong("backquesTime", currentEndTime.longValue());
		}
		// submitting blocks a second post while one is in flight; a repeat call only shows a
		// toast.
		if (submitting) {
			Toast.makeText(QuestionsActivityNext.this, "网络不太好，正在处理中。。。", Toast.LENGTH_LONG)
					.show();
		} else {
			submitting = true;

			// 参数map
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", com.tornevel.eagle.common.PreferenceUtil.getString2("uid"));
			params.put("vsn", AppConfig.VERSION_NAME);
			params.put("ctype", "1");
			params.put("quizId", quizId);
			params.put("groupType", groupType);
			// Drops the leading "&" and turns the rest into commas, so "&12&15" becomes "12,15"
			// and "&1&0" becomes "1,0".
			questionIds = replaceCharAt(0, questionIds, "");
			questionIds = questionIds.replaceAll("&", ",");
			questionIds = questionIds.trim();
			trueOrFalseResults = replaceCharAt(0, trueOrFalseResults, "");
			trueOrFalseResults = trueOrFalseResults.replaceAll("&", ",");
			trueOrFalseResults = trueOrFalseResults.trim();
			timeStamps = replaceCharAt(0, timeStamps, "");
			timeStamps = timeStamps.replaceAll("&", ",");
			timeStamps = timeStamps.trim();

			params.put("qId", questionIds);
			params.put("tOrF", trueOrFalseResults);
			params.put("t", timeStamps);

			Log.e("params1", params.toString());

			// 提交答案
			HttpUtil.postRequest(
					QuestionsActivityNext.this,
					AppConfig.BASE_URL + "submitOneGroupQuestions",
					new NextSubmitResultCallback(this, this), params);
		}

	}

	public static String replaceCharAt(int index, String str,
			String replaceStr) {
		// Replaces the single character at index; (0, "&12&15", "") gives "12&15". Index must be
		// less than the length, or substring throws StringIndexOutOfBoundsException.
		return str.substring(0, index) + replaceStr + str.substring(index + 1);
	}

	public void pauseImageLoading() {
		// Each flag shows its fetcher field was assigned; only the last fetcher stored in each
		// field is told to stop.
		if (headLoaded) {
			headWorkerA.setExitTasksEarly(true);
		}
		if (optionLoaded) {
			optionWorker.setExitTasksEarly(true);
		}
		if (questionImageLoaded) {
			questionWorker.setExitTasksEarly(true);
		}
		if (headLoadedAlt) {
			headWorkerB.setExitTasksEarly(true);
		}
		if (headLoadedDefault) {
			headWorkerC.setExitTasksEarly(true);
		}
	}
}
