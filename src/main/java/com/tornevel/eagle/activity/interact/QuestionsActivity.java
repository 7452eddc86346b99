/*
 * Runs one timed quiz question of a group, then restarts itself for the next one. onCreate reads
 * the group from the intent and preferences and calls loadQuestions. That method picks the
 * question whose time window contains MyService.startTime, builds either the two-image layout
 * (type "3") or an option list, and starts a QuestionTimer that runs to the question's end. When
 * that timer finishes, the activity relaunches itself and passes on the qId, tOrF and ts strings
 * it has built up, until the group's end time is reached; then submitAnswers posts them. A
 * rock-paper-scissors dialog can be opened meanwhile; its win, loss and credit counters live in
 * PreferenceUtil and are sent and reset when answers are submitted.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.tornevel.eagle.adapter.QuestionAdapter2;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.QuestionBean;
import com.tornevel.eagle.model.QuestionsBean;
import com.tornevel.eagle.net.HttpUtil;
import com.example.android.bitmapfun.util.ImageFetcher;
import com.zxing.view.VibratorHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class QuestionsActivity extends NetBaseActivity {
	private ListView listView;
	private ImageView questionImageView;
	private ProgressBar progressBar;
	private TextView titleView;
	private ImageView backImageView;
	private TextView backTimeView;
	/**
	 * Set by loadQuestions only when not restoring. It stays null when no question's window
	 * strictly contains MyService.startTime, and then no question layout or question timer is
	 * built.
	 */
	QuestionsBean currentQuestion;
	/**
	 * Both lists receive the same chooseOptions entries and both go to QuestionAdapter2; only
	 * optionsList entries have their state changed during a restore.
	 */
	ArrayList<QuestionBean> optionsList = new ArrayList<QuestionBean>();
	QuestionAdapter2 optionAdapter;
	ArrayList<QuestionBean> optionsCopy = new ArrayList<QuestionBean>();
	private String questionType = "";
	private String quizIds;
	private String groupType;
	ArrayList<QuestionsBean> questionList;
	ProgressDialog loadingDialog;
	private LinearLayout imageLayout;
	private RelativeLayout questionLayout;
	private Button option1Button;
	private Button option2Button;
	/**
	 * Indexed by teamGroup position, so a question may carry at most four teamGroup entries.
	 */
	private int[] headIds = { R.id.head1, R.id.head2, R.id.head3, R.id.head4 };
	/**
	 * The type "3" layout reads chooseOptions indexes 0 and 1 through these arrays, so such a
	 * question needs at least two options.
	 */
	private int[] optionImageIds = { R.id.ques3imageView1, R.id.ques3imageView2 };
	private int[] optionTextIds = { R.id.ques3textView1, R.id.ques3textView2 };
	/**
	 * When true, loadQuestions skips reading the intent, reuses currentQuestion and its options,
	 * and marks the result for currentOptionIndex instead of starting a timer.
	 */
	boolean restoring = false;
	/**
	 * Each timer has a running flag because a timer is only created on some paths; the flag lets
	 * onDestroy and submitAnswers cancel it without touching a null field.
	 */
	private QuestionTimer mainTimer;
	private boolean mainTimerRunning = false;
	QuestionTimer backTimer;
	private boolean backTimerRunning = false;
	ImageView option1WrongView;
	ImageView option2WrongView;
	ImageView option2RightView;
	ImageView option1RightView;
	int currentOptionIndex = 0;
	/**
	 * Taken from the intent and compared with currentEndTime to tell whether the current question
	 * is the group's last one.
	 */
	private Long groupEndTime = 0L;
	private int groupIndex = 0;
	private int creditDiff = 0;
	Random random = new Random();
	private int lossCount = 0;
	private int winCount = 0;
	int remainingCount = 80;
	/**
	 * Set when the game dialog opens; QuestionTimer reads it to decide whether to warn that the
	 * next question is near.
	 */
	boolean dialogShowing = false;
	int completedCount = 0;
	int credit = 1000;
	private ImageView gameImageView;
	TextView dialogView;
	AnimationDrawable playerAnimation;
	private ImageView avatarView;
	TextView remainingCountView;
	private TextView lossCountView;
	private TextView winCountView;
	private TextView creditView;
	ImageView playerAnimView;
	ImageView computerHandView, playerHandView;
	int pendingCount;
	private ImageView closeImageView;
	boolean enabled = true;

	RelativeLayout middleLayout;
	/**
	 * Holds 1, 2 or 3. onPlayerChoice treats the values as a cycle in which 1 beats 2, 2 beats 3
	 * and 3 beats 1.
	 */
	private int computerChoice;
	boolean ready = true;
	boolean teamMode = false;
	String answerKey = "0";
	ImageButton scissorsButton;
	ImageButton rockButton;
	ImageButton paperButton;
	ImageView progressView;
	private ImageFetcher questionImageLoader;
	private ImageFetcher headLoader;
	private ImageFetcher teamLoader;
	private ImageFetcher optionLoader;
	private ImageFetcher teamWithImageLoader;
	private ImageFetcher teamNoImageLoader;
	/**
	 * Shared by every QuestionTimer: each constructor overwrites totalTicks with its own tick
	 * count (45000 ms at 1000 ms gives 45), and each tick copies that timer's count into
	 * elapsedTicks.
	 */
	long elapsedTicks = 0L;
	long totalTicks = 0L;

	/**
	 * Uses the latest timer's ticks: with totalTicks 45 and elapsedTicks 10, 35 > 30. If this is
	 * also not the group's last question, the game dialog opens.
	 */
	final void checkExpired() {
		// 剩余时间超过30秒且不是本组最后一题时,显示猜拳小游戏
		if (totalTicks - elapsedTicks > 30 && !groupEndTime.toString().equals(currentEndTime.toString())) {
			showResultDialog();
		}
	}
	/**
	 * Shows R.layout.custom as a short, centred toast; loadQuestions shows it when a restored
	 * answer is correct.
	 */
	final void showCustomToast() {
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.custom,
				(ViewGroup) findViewById(R.id.llToast));
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	/**
	 * Opens a dialog that cannot be cancelled and fills it from the stored counters. The close
	 * image dismisses it, and the three hand buttons each get a listener.
	 */
	final void showResultDialog() // caiquanji
	{
		dialogShowing = true;

		AlertDialog dialog = new AlertDialog.Builder(this).create();

		// The window's content view is replaced after show(), because AlertDialog installs its own
		// layout when first shown and would otherwise override it.
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();
		// 设置窗口的内容页面,caiquan_dialog.xml文件中定义view内容
		window.setContentView(R.layout.caiquan_dialog);
		middleLayout = (RelativeLayout) window.findViewById(R.id.zhongjian);
		// An alpha of 0 makes the middle layout's background fully transparent; this requires the
		// layout to have a background.
		middleLayout.getBackground().setAlpha(0);
		closeImageView = (ImageView) window.findViewById(R.id.guanbi);
		creditView = (TextView) window.findViewById(R.id.jifen);
		avatarView = (ImageView) window.findViewById(R.id.touxiang);
		credit = PreferenceUtil.getInt2("credit");
		creditView.setText(new StringBuilder(String.valueOf(credit)).toString());
		closeImageView.setOnClickListener(new DialogDismissClickListener(this,
				dialog));
		remainingCountView = (TextView) window.findViewById(R.id.tvshengyu);
		lossCountView = (TextView) window.findViewById(R.id.tvfu);
		winCountView = (TextView) window.findViewById(R.id.tvsheng);

		playerAnimation = (AnimationDrawable) getResources().getDrawable(
				R.anim.iamge_a);

		playerAnimView = (ImageView) window.findViewById(R.id.ivmaijidonghua);
		playerHandView = (ImageView) window.findViewById(R.id.ivmwanjiachu);
		computerHandView = (ImageView) window.findViewById(R.id.ivmaijichu);
		scissorsButton = (ImageButton) window.findViewById(R.id.jiandao);
		rockButton = (ImageButton) window.findViewById(R.id.shitou);
		paperButton = (ImageButton) window.findViewById(R.id.bu);
		winCount = PreferenceUtil.getInt2("numB");
		lossCount = PreferenceUtil.getInt2("numA");
		completedCount = PreferenceUtil.getInt2("wanlejici");
		remainingCount = PreferenceUtil.getInt2("shengyu");
		// A stored count of 0 is treated as unset: with 5 games completed, 80 − 5 = 75 is shown
		// and saved.
		if (remainingCount == 0) {
			remainingCount = 80 - completedCount;
			PreferenceUtil.putInt("shengyu", remainingCount);
		}
		// The avatar is decoded at a quarter of the screen width, for example 270 px on a 1080 px
		// display.
		int headSize = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth() / 4;
		headLoader = new ImageFetcher(this, headSize, headSize);
		headLoader.setExitTasksEarly(false);
		headLoader.loadImage(PreferenceUtil.getString2("headIcon"),
				avatarView);
		Log.e("headIcon", new StringBuilder(String.valueOf(PreferenceUtil.getString2("headIcon"))).toString());
		// Marks headLoader as created so that cancelImageLoads may stop it.
		headLoaded = true;
		remainingCountView.setText(new StringBuilder(String.valueOf(remainingCount)).toString());
		winCountView.setText(new StringBuilder(String.valueOf(winCount)).toString());
		lossCountView.setText(new StringBuilder(String.valueOf(lossCount)).toString());
		playerAnimView.setImageDrawable(playerAnimation);
		playerAnimation.start();
		new DialogWaitThread(this, dialog).start();
		scissorsButton.setOnClickListener(new PrizeDrawClickListener(this));
		rockButton.setOnClickListener(new QuestionsAnswerOneListener(this));
		paperButton.setOnClickListener(new QuestionsAnswerThreeListener(this));
	}

	/**
	 * nextInt(3) gives 0–2, so adding 1 yields 1–3, and each value shows its own hand drawable.
	 */
	final void chooseComputerHand() {
		computerChoice = new Random().nextInt(3) + 1;
		switch (computerChoice) {
		case 1:
			computerHandView.setImageDrawable(getResources().getDrawable(R.drawable.caiqaunmjshitou));
			break;
		case 2:
			computerHandView.setImageDrawable(getResources().getDrawable(R.drawable.caiqaunmjjian));
			break;
		case 3:
			computerHandView.setImageDrawable(getResources().getDrawable(R.drawable.caiqaunmjbu));
			break;
		}
	}

	/**
	 * Disables all three hand buttons so that no second choice can be made while both hands
	 * animate. R.anim.aph plays twice on each hand, and resultIcon goes to the listener on the
	 * computer's animation.
	 */
	protected void playResultAnimation(int resultIcon) {
		scissorsButton.setEnabled(false);

		rockButton.setEnabled(false);

		paperButton.setEnabled(false);
		Animation computerAnim = AnimationUtils.loadAnimation(QuestionsActivity.this, R.anim.aph);
		computerAnim.setRepeatCount(1);
		computerHandView.startAnimation(computerAnim);
		computerAnim.setAnimationListener(new QuestionsAnimationListener(this, resultIcon));
		Animation playerAnim = AnimationUtils.loadAnimation(QuestionsActivity.this, R.anim.aph);
		playerAnim.setRepeatCount(1);
		playerHandView.startAnimation(playerAnim);
	}

	/**
	 * A win raises winCount and credit and saves numB; a loss raises lossCount, lowers credit and
	 * saves numA; a draw changes no counter but passes the same icon as a loss. For example, at
	 * credit 1000 a win shows and stores 1001.
	 */
	final void onPlayerChoice(int playerChoice) {
		if (playerChoice == 1) {
			if (computerChoice == 2) {
				winCountView.setText(new StringBuilder(String.valueOf(++winCount)).toString());
				creditView.setText(new StringBuilder(String.valueOf(++credit)).toString());
				PreferenceUtil.putInt("numB", winCount);
				playResultAnimation(0);
			} else if (computerChoice == 3) {
				lossCountView.setText(new StringBuilder(String.valueOf(++lossCount)).toString());
				creditView.setText(new StringBuilder(String.valueOf(--credit)).toString());
				PreferenceUtil.putInt("numA", lossCount);
				playResultAnimation(R.drawable.caiqaunjiayou);
			} else {
				playResultAnimation(R.drawable.caiqaunjiayou);
			}
		} else if (playerChoice == 2) {
			if (computerChoice == 1) {
				lossCountView.setText(new StringBuilder(String.valueOf(++lossCount)).toString());
				creditView.setText(new StringBuilder(String.valueOf(--credit)).toString());
				PreferenceUtil.putInt("numA", lossCount);
				playResultAnimation(R.drawable.caiqaunjiayou);
			} else if (computerChoice == 3) {
				winCountView.setText(new StringBuilder(String.valueOf(++winCount)).toString());
				creditView.setText(new StringBuilder(String.valueOf(++credit)).toString());
				PreferenceUtil.putInt("numB", winCount);
				playResultAnimation(0);
			} else {
				playResultAnimation(R.drawable.caiqaunjiayou);
			}
		} else if (playerChoice == 3) {
			if (computerChoice == 1) {
				winCountView.setText(new StringBuilder(String.valueOf(++winCount)).toString());
				creditView.setText(new StringBuilder(String.valueOf(++credit)).toString());
				PreferenceUtil.putInt("numB", winCount);
				playResultAnimation(0);
			} else if (computerChoice == 2) {
				lossCountView.setText(new StringBuilder(String.valueOf(++lossCount)).toString());
				creditView.setText(new StringBuilder(String.valueOf(--credit)).toString());
				PreferenceUtil.putInt("numA", lossCount);
				playResultAnimation(R.drawable.caiqaunjiayou);
			} else {
				playResultAnimation(R.drawable.caiqaunjiayou);
			}
		}
		// Credit is saved by parsing the TextView back, so its text must stay a plain integer.
		// This write also happens when playerChoice is outside 1–3.
		PreferenceUtil.putInt("credit",
				Integer.parseInt(creditView.getText().toString()));
	}

	/**
	 * questionIds, resultCodes and timestamps grow in step as "&"-prefixed entries, such as
	 * "&12&15", and are passed between relaunches through the intent.
	 */
	String questionIds = "";
	String resultCodes = "";
	/**
	 * Counts the ticks of a timer in option mode, so it is the number of seconds spent on the
	 * question; restored answers record it as their time.
	 */
	int elapsedSeconds = 0;
	String timestamps = "";
	Long currentEndTime = 0L;

	private ObjectCache imageCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_question);
		loadingDialog = ProgressDialog.show(QuestionsActivity.this, "", "下载数据，请稍等 …", true, true);
		imageCache = ObjectCache.get(this, 2, "memory");
		gameImageView = (ImageView) findViewById(R.id.youxi);
		imageCache.setMaxSize(1048576L);// 1M
		listView = (ListView) findViewById(R.id.listView1);
		questionImageView = (ImageView) findViewById(R.id.imageView3);
		imageLayout = (LinearLayout) findViewById(R.id.ll);
		titleView = (TextView) findViewById(R.id.title);
		backImageView = (ImageView) findViewById(R.id.backimage);
		backTimeView = (TextView) findViewById(R.id.backtime);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressView = (ImageView) findViewById(R.id.progressBar11);
		questionLayout = (RelativeLayout) findViewById(R.id.ques3);
		option1Button = (Button) findViewById(R.id.ques3textView1);
		option2Button = (Button) findViewById(R.id.ques3textView2);
		option1WrongView = (ImageView) findViewById(R.id.ques3View1error);
		option2WrongView = (ImageView) findViewById(R.id.ques3View2error);
		option2RightView = (ImageView) findViewById(R.id.ques3View2right);
		option1RightView = (ImageView) findViewById(R.id.ques3View1right);
		Intent intent = getIntent();
		// Only quizIds comes from preferences; the group type and end time require intent extras,
		// otherwise getExtras() returns null and these calls fail.
		quizIds = PreferenceUtil.getString2("quizIds");
		groupType = intent.getExtras().getString("groupType");
		groupEndTime = intent.getExtras().getLong("groupEndTime");
		// Exceptions from loadQuestions are only printed, and onCreate then attaches its
		// listeners.
		try {
			loadQuestions();
		} catch (Exception e) {
			e.printStackTrace();
		}
		gameImageView.setOnClickListener(new TimeLimitClickListener(this));
		option1Button.setOnClickListener(new OptionAClickListener(this));
		option2Button.setOnClickListener(new OptionBClickListener(this));
		listView.setOnItemClickListener(new QuestionItemClickListener(this));
		backImageView.setOnClickListener(new ExitConfirmClickListener(this));
	}
	boolean headLoaded = false;
	boolean teamLoaded = false;
	boolean optionLoaded = false;
	boolean questionImageLoaded = false;
	boolean teamWithImageLoaded = false;
	boolean teamNoImageLoaded = false;
	String lastResult = "";
	boolean finished = false;
	boolean submitting = false;
	boolean paused = false;

	/**
	 * Picks the current question, shows an "already answered" dialog, builds a question layout, or
	 * shows a waiting or closing dialog for the group as a whole. It finishes by dismissing the
	 * loading dialog.
	 */
	final void loadQuestions() {
		if (!restoring)
		{
			Intent intent = getIntent();
			// The "is" extra is the index of the group in EagleApplication's levels list; its
			// questions form questionList.
			groupIndex = intent.getExtras().getInt("is");
			questionIds = intent.getExtras().getString("qId");
			resultCodes = intent.getExtras().getString("tOrF");
			timestamps = intent.getExtras().getString("ts");

			questionList = EagleApplication.getLevelsList().groups
					.get(groupIndex).questions;
			// Windows are compared with strict inequalities, so a start time exactly on a boundary
			// matches no question; if windows overlap, the last match wins.
			for (int i = 0; i < questionList.size(); i++) {
				if (questionList.get(i).questionStarttime < MyService.startTime
						&& questionList.get(i).questionEndtime > MyService.startTime) {
					currentQuestion = questionList.get(i);
				}
			}

		}
		if (currentQuestion != null) {
			currentEndTime = currentQuestion.questionEndtime;
			long remainTime = 0;
			long remainTime2 = 0;
			remainTime = PreferenceUtil.getLong2("backquesTime");
			remainTime2 = PreferenceUtil.getLong2("backquesbool");
			// This reduces to: backquesTime equals this question's end time and backquesbool is
			// nonzero. submitAnswers stores exactly that after an answer was recorded for the
			// question.
			if (remainTime != 0 && (currentEndTime.longValue() != remainTime || remainTime2 != 0)
					&& currentQuestion.questionEndtime.longValue() == remainTime)
			{
				// If the already-answered question is the group's last, the activity closes;
				// otherwise a countdown to the question's end runs inside the dialog.
				if (questionList.get(questionList.size() - 1).questionEndtime.longValue() == currentQuestion.questionEndtime.longValue()) {
					AlertDialog dialog = new AlertDialog.Builder(this)
							.setTitle("尊敬的用户:").setMessage("本密室答题已经结束，即将关闭.")
							.setView(dialogView)
							.setPositiveButton("确定", new FinishOnClickListener(this))
							.setCancelable(false)
							.setOnKeyListener(new ExitKeyListener(this)).show();
				} else {
					dialogView = new TextView(this);
					// For example, an end time of 120000 with a start time of 90000 leaves 30000
					// ms, which is 30 one-second ticks.
					final long timeLeft = currentQuestion.questionEndtime - MyService.startTime;
					backTimer = new QuestionTimer(timeLeft, 1000,
							false);
					backTimer.start();
					backTimerRunning = true;
					AlertDialog dialog = new AlertDialog.Builder(this)
							.setTitle("尊敬的用户:").setMessage("本题已经答过，请等待下一题。")
							.setView(dialogView)
							.setPositiveButton("确定", new FinishOnButtonListener(this))
							.setCancelable(false)
							.setOnKeyListener(new FinishKeyListener(this)).show();
				}
			} else {
				questionType = currentQuestion.questionType;
				titleView.setVisibility(View.VISIBLE);
				int screenSize = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
						.getWidth();
				// For a 1080 px wide screen these are 120, 340 and 350 px.
				int halfSize = screenSize / 9;
				int quarterSize = screenSize / 3 - 20;
				int thirdSize = screenSize / 3 - 10;
				// With no options only a toast is shown, and no question timer starts.
				if (currentQuestion.chooseOptions.size() == 0) {
					Toast.makeText(this, "没有新的数据", Toast.LENGTH_LONG).show();
				} else if (questionType.equals("3")) {
					teamMode = true;
					questionLayout.setVisibility(View.VISIBLE);
					questionImageView.setVisibility(View.GONE);
					for (int i = 0; i < currentQuestion.teamGroup.length; i++) {
						ImageView imageView = (ImageView) findViewById(headIds[i]);
						this.teamLoader = new ImageFetcher(this, halfSize, halfSize);
						this.teamLoader.setExitTasksEarly(false);
						this.teamLoader.loadImage(currentQuestion.teamGroup[i],
								imageView);
						this.teamLoaded = true;
					}
					for (int i = 0; i < 2; i++) {
						ImageView optionImage = (ImageView) findViewById(optionImageIds[i]);
						this.optionLoader = new ImageFetcher(this, quarterSize, quarterSize);
						this.optionLoaded = true;
						this.optionLoader.setExitTasksEarly(false);
						this.optionLoader.loadImage(currentQuestion.chooseOptions.get(i).questionOptionImage, optionImage);
						TextView textView = (TextView) findViewById(optionTextIds[i]);
						textView.setText(currentQuestion.chooseOptions.get(i).questionOption);
					}
					answerKey = currentQuestion.answerKey;
					titleView.setText(currentQuestion.question);
					long timeLeft = currentQuestion.questionEndtime - MyService.startTime;
					mainTimer = new QuestionTimer(timeLeft, 1000, true);
					mainTimer.start();
					mainTimerRunning = true;
					// The maximum is in seconds because onTick sets the progress to its tick count
					// once per 1000 ms; 30000 ms gives 30.
					progressBar.setMax((int) (timeLeft / 1000));
				} else {
					optionsList.addAll(currentQuestion.chooseOptions);
					optionsCopy.addAll(currentQuestion.chooseOptions);
					// On restore, the correct option is marked "1" and the chosen option, if
					// wrong, "0". Then one result entry ("&1" with a toast, or "&0" with a
					// vibration) is appended for the chosen option.
					if (restoring)
					{
						for (int i = 0; i < optionsList.size(); i++) {
							if (currentQuestion.answerKey.equals(optionsList.get(i).questionOptionKey)) {
								optionsList.get(i).state = "1";
							} else if (i == currentOptionIndex) {
								optionsList.get(i).state = "0";
							}
							if (i == currentOptionIndex) {
								if (optionsList.get(i).state.equals("1")) {
									resultCodes += "&1";
									lastResult = "1";
									questionIds += "&"
											+ currentQuestion.questionId;
									timestamps += "&" + elapsedSeconds;
									showCustomToast();
								} else {
									resultCodes += "&0";
									lastResult = "0";
									questionIds += "&"
											+ currentQuestion.questionId;
									timestamps += "&" + elapsedSeconds;
									VibratorHelper.vibrate(this, 100L);
								}
							}
						}
					}
					else
					{
						// A type "2" question with a non-empty image also shows the question image
						// above the team heads.
						if (questionType.equals("2")
								&& !currentQuestion.questionImage.equals("")) {
							questionImageView.setVisibility(View.VISIBLE);
							imageLayout.setVisibility(View.VISIBLE);
							this.questionImageLoader = new ImageFetcher(this,
									thirdSize, thirdSize);
							this.questionImageLoader.setExitTasksEarly(false);
							this.questionImageLoader.loadImage(
									currentQuestion.questionImage,
									questionImageView);
							this.questionImageLoaded = true;
							for (int i = 0; i < currentQuestion.teamGroup.length; i++) {
								ImageView imageView = (ImageView) findViewById(headIds[i]);
								this.teamWithImageLoader = new ImageFetcher(this,
										halfSize, halfSize);
								this.teamWithImageLoader.setExitTasksEarly(false);
								this.teamWithImageLoader.loadImage(
										currentQuestion.teamGroup[i], imageView);
								this.teamWithImageLoaded = true;
							}
						}
						else
						{
							questionImageView.setVisibility(View.GONE);
							for (int i = 0; i < currentQuestion.teamGroup.length; i++) {
								ImageView imageView = (ImageView) findViewById(headIds[i]);
								this.teamNoImageLoader = new ImageFetcher(this,
										halfSize, halfSize); 
								this.teamNoImageLoader.setExitTasksEarly(false);
								this.teamNoImageLoader.loadImage(
										currentQuestion.teamGroup[i], imageView);
								this.teamNoImageLoaded = true;
							}
						}
						titleView.setText(currentQuestion.question);
						long timeLeft = currentQuestion.questionEndtime - MyService.startTime;
						mainTimer = new QuestionTimer(timeLeft, 1000, true);
						mainTimer.start();
						mainTimerRunning = true;
						progressBar.setMax((int) (timeLeft / 1000));
					}
					// The adapter receives both option lists, the answer key, the type and the
					// option image size computed above.
					optionAdapter = new QuestionAdapter2(
							QuestionsActivity.this, optionsList, optionsCopy,
							currentQuestion.answerKey, questionType,
							quarterSize);
					listView.setVisibility(View.VISIBLE);
					listView.setAdapter(optionAdapter);
				}

			}

		}

		// These group-level checks run whether or not a current question was found, and they need
		// questionList to be non-empty. Before the first question starts, a waiting timer runs;
		// when it finishes, the activity relaunches.
		if (questionList.get(0).questionStarttime > MyService.startTime) {
			dialogView = new TextView(QuestionsActivity.this);
			long timeLeft = questionList.get(0).questionStarttime - MyService.startTime;
			backTimer = new QuestionTimer(timeLeft, 1000, false);
			backTimer.start();
			backTimerRunning = true;

			AlertDialog dialog = new AlertDialog.Builder(
					QuestionsActivity.this).setTitle("尊敬的用户:").setMessage("请等待出题...")
					.setView(dialogView)
					.setPositiveButton("确定", new ResumeClickListener(backTimer))
					.setCancelable(false)
					.setOnKeyListener(new FinishOnKeyListenerA(this)).show();
		} else if (questionList.get(questionList.size() - 1).questionEndtime < MyService.startTime) {
			if (!questionIds.equals("")) {
				submitAnswers();
			}

			AlertDialog dialog = new AlertDialog.Builder(
					QuestionsActivity.this).setTitle("尊敬的用户:")
					.setMessage("本密室答题已经结束，即将关闭...")
					.setPositiveButton("确定", new LeaveClickListener(this))
					.setCancelable(false)
					.setOnKeyListener(new BackKeyListener(this)).show();
		}
		loadingDialog.cancel();
		if (restoring)
		{
			// Runs only after a restore, once the question state has been rebuilt.
			checkExpired();
		}
	}
	/**
	 * Cancels the timers so that no further ticks update views or relaunch the activity after it
	 * is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mainTimerRunning) {
			mainTimer.cancel();
		}
		if (backTimerRunning) {
			backTimer.cancel();
		}
	}

	/**
	 * Cancels the timers, then records this question's end time in backquesTime and whether an
	 * answer exists in backquesbool, so that loadQuestions can recognise an answered question.
	 * Calls made while an earlier submission is still pending only show a toast.
	 */
	final void submitAnswers() {
		if (mainTimerRunning) {
			mainTimer.cancel();
		}
		if (backTimerRunning) {
			backTimer.cancel();
		}
	  if (lastResult.equals(""))
	  {
		  PreferenceUtil.putLong("backquesbool",0);
          PreferenceUtil.putLong("backquesTime",currentEndTime);
	  }
	  else
	  {
		  PreferenceUtil.putLong("backquesbool",1);
		  PreferenceUtil.putLong("backquesTime",currentEndTime);
	  }
		if (submitting) {
			Toast.makeText(this, "网络不太好，正在处理中。。。", Toast.LENGTH_LONG).show();
			return;
		}
		submitting = true;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		params.put("quizId", quizIds);
		params.put("groupType", groupType);
		// Drops the leading "&" and turns the rest into commas, so "&12&15" becomes "12,15". Each
		// string must be non-empty: callers check questionIds, and all three strings are appended
		// together.
		questionIds = replaceCharAt(0, questionIds, "").replaceAll("&", ",")
				.trim();
		resultCodes = replaceCharAt(0, resultCodes, "").replaceAll("&", ",")
				.trim();
		timestamps = replaceCharAt(0, timestamps, "").replaceAll("&", ",")
				.trim();
		params.put("qId", questionIds);
		params.put("tOrF", resultCodes);
		params.put("t", timestamps);
		 winCount = PreferenceUtil.getInt2("numB");
		 lossCount =PreferenceUtil.getInt2("numA");
		 completedCount =PreferenceUtil.getInt2("wanlejici");
		 // The credit sent is wins minus losses, for example 7 − 3 = 4.
		 creditDiff = winCount - lossCount;
			
		params.put("fgCredit", new StringBuilder(String.valueOf(creditDiff)).toString());
		params.put("fgNum", new StringBuilder(String.valueOf(completedCount)).toString());
		Log.e("params1",new StringBuilder(String.valueOf(params.toString())).toString());
		// The game counters are reset as soon as they are read, before the request is sent,
		// whatever the outcome of the request.
		PreferenceUtil.putInt("numA", 0);
		PreferenceUtil.putInt("numB", 0);
		PreferenceUtil.putInt("wanlejici", 0);
		HttpUtil.postRequest(this, new StringBuilder(String.valueOf(AppConfig.serverUrl)).append("submitOneGroupQuestions").toString(), new SubmitResultCallback(this, this), params);

	}

	/**
	 * Removes the character at index and puts repStr in its place, so (0, "&a&b", "") gives "a&b".
	 * index must be less than the string's length.
	 */
	public static String replaceCharAt(int index, String orgStr, String repStr) {
		return orgStr.substring(0, index) + repStr + orgStr.substring(index + 1);
	}

	DialogInterface.OnClickListener exitListener = new QuestionsExitDialogListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home both open a confirmation dialog that cannot be cancelled, and the key is
		// consumed. Both buttons share exitListener, which receives the pressed button as its
		// argument.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			AlertDialog exitDialog = new AlertDialog.Builder(this).create();
			exitDialog.setTitle("系统提示");
			exitDialog.setMessage("确定要退出吗");
			exitDialog.setButton("确定", exitListener);
			exitDialog.setButton2("取消", exitListener);
			exitDialog.setCancelable(false);
			exitDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}
	// 取消所有等待执行的imageTask
	public void cancelImageLoads() {
		if (headLoaded) {
			headLoader.setExitTasksEarly(true);
		}
		if (teamLoaded) {
			teamLoader.setExitTasksEarly(true);
		}
		if (optionLoaded) {
			optionLoader.setExitTasksEarly(true);
		}
		if (questionImageLoaded) {
			questionImageLoader.setExitTasksEarly(true);
		}
		if (teamWithImageLoaded) {
			teamWithImageLoader.setExitTasksEarly(true);
		}
		if (teamNoImageLoaded) {
			teamNoImageLoader.setExitTasksEarly(true);
		}
	}

	/**
	 * In option mode the timer drives the progress bar, the time label and elapsedSeconds.
	 * Otherwise it writes the countdown into dialogView, which must exist before the timer starts.
	 */
	@SuppressLint("SimpleDateFormat")
	class QuestionTimer extends
			CountDownTimer {
		final QuestionsActivity activity = QuestionsActivity.this;
		int tickCount = 0;
		boolean optionMode;
		boolean endNotified = true;
		boolean warningShown = true;

		public QuestionTimer(long millisInFuture, long countDownInterval,
				boolean optionMode) {
			super(millisInFuture, countDownInterval);
			totalTicks = millisInFuture / countDownInterval;
			 System.out.println("你好");
			this.optionMode = optionMode;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Formats the remaining milliseconds as mm:ss through a Date for display.
			Date today = new Date(millisUntilFinished);
			SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
			String str = sdf.format(today);
			tickCount++;
			elapsedTicks = tickCount;
			if (optionMode) {
				progressBar.setProgress(tickCount);
				backTimeView.setText(str);
				elapsedSeconds++;
			} else {
				dialogView.setText("      " + "倒计时:" + str);
			}
			// On the group's last question, once an answer exists, the running timers' onFinish is
			// called directly, once per timer. This call does not cancel the countdown.
			if (groupEndTime.toString().equals(currentEndTime.toString()) && !lastResult.equals("") && endNotified) {
				endNotified = false;
				if (mainTimerRunning) {
					mainTimer.onFinish();
				}
				if (backTimerRunning) {
					backTimer.onFinish();
				}
			}
			// Warns once per timer when the game dialog has been opened and fewer than 6 ticks
			// remain: with 45 total ticks, tick 40 leaves 5.
			if (dialogShowing && totalTicks - tickCount < 6 && warningShown) {
				warningShown = false;
				AlertDialog exitDialog = null;
				exitDialog = new AlertDialog.Builder(QuestionsActivity.this)
						.setTitle("尊敬的用户:")
						.setMessage("请做好准备，即将进入下一题！")
						.setPositiveButton("确定", new ResumeClickListener(this))
						.setCancelable(false).show();
			}
		}

		@Override
		public void onFinish() {
			progressView.setBackgroundResource(R.drawable.quanbujindu);
			backTimeView.setText("00:00");

			if (optionMode) {
				if (groupEndTime > currentEndTime) {
					Intent dynIntent = new Intent();
					dynIntent.setClass(QuestionsActivity.this,
							QuestionsActivity.class);
					cancelImageLoads();
					dynIntent.putExtra("quizId", quizIds);
					dynIntent.putExtra("is",groupIndex);
					dynIntent.putExtra("groupType", groupType);
					dynIntent.putExtra("groupEndTime", groupEndTime);
					dynIntent.putExtra("ts", timestamps);
					dynIntent.putExtra("tOrF", resultCodes);
					dynIntent.putExtra("qId", questionIds);
					// The activity is started before finish() and the transition is overridden
					// after it, so the new instance slides in from the right.
					startActivity(dynIntent);
					finish();
					overridePendingTransition(R.anim.new_dync_in_from_right,
							R.anim.new_dync_out_to_left);
				}
				else
				{
					backTimeView.setText("finish");
					if (!questionIds.equals(""))
					{
						submitAnswers();
					}
					new AlertDialog.Builder(QuestionsActivity.this).setTitle(
							"尊敬的用户:").setMessage("本密室即将关闭，谢谢参与！")
							.setPositiveButton("确定", new ExitDialogOkListener(this))
							.setCancelable(false).show();
				}
			} else {
				Intent dynIntent = new Intent();
				dynIntent.setClass(QuestionsActivity.this,
						QuestionsActivity.class);
				cancelImageLoads();
				dynIntent.putExtra("quizId", quizIds);
				dynIntent.putExtra("is",groupIndex);
				dynIntent.putExtra("groupEndTime", groupEndTime);
				dynIntent.putExtra("groupType", groupType);
				dynIntent.putExtra("ts", timestamps);
				dynIntent.putExtra("tOrF", resultCodes);
				dynIntent.putExtra("qId", questionIds);
				startActivity(dynIntent);
				finish();
				overridePendingTransition(R.anim.new_dync_in_from_right,
						R.anim.new_dync_out_to_left);
			}
		}
	}
}
