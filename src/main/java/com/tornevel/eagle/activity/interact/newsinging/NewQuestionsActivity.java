/*
 * Shows one question from a locally stored daily quiz, runs a countdown, judges the player's
 * answer and reports the result to the server. onCreate binds the views, reads the question index
 * from preferences and the score from the intent, then loadQuestion picks the question and builds
 * one of three layouts by question type: a character-assembly grid for types 4 and 5, a
 * two-picture choice for type 3, and an option list otherwise. A finished answer, the timer
 * running out or the back key all lead into checkResult or showResult, which cancel the timer,
 * play a sound and call submitAnswer. Shared flags such as isSuccess, timerRunning and
 * helpCardUsed link these paths.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.NewSingingQuizDao;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.zxing.view.VibratorHelper;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 答题界面
 */
public class NewQuestionsActivity extends NetBaseActivity {

	private TextView titleText, timeText, helpText;
	TextView helpCountText;
	private ImageView backImage;

	private ProgressBar progressBar;

	private ScrollView scrollView;

	private LinearLayout questionImageLayout;
	private ImageView questionImage;
	private ListView optionListView;

	private RelativeLayout ques3Layout;

	private Button option1Button, option2Button;

	com.tornevel.eagle.adapter.NsdqfOptionAdapter optionAdapter;

	private com.example.android.bitmapfun.util.ImageFetcher questionImageFetcher;
	private com.example.android.bitmapfun.util.ImageFetcher optionImageFetcher;
	private com.example.android.bitmapfun.util.ImageFetcher answerImageFetcher;

	private NewSingingDailyQuizFirstBean quizBean;

	/**
	 * Both lists get the same options in loadQuestion and are handed together to the option
	 * adapter; only optionsList has its state values rewritten here.
	 */
	ArrayList<NSDQFChooseOptionBean> optionsList = new ArrayList<NSDQFChooseOptionBean>();
	ArrayList<NSDQFChooseOptionBean> optionsCopy = new ArrayList<NSDQFChooseOptionBean>();

	/**
	 * Entry i pairs with chooseOptions entry i for picture questions, so the type 3 loops assume
	 * exactly two options.
	 */
	private int[] optionImageIds = new int[] {
			com.tornevel.eagle.R.id.ques3imageView1,
			com.tornevel.eagle.R.id.ques3imageView2 };
	private int[] optionTextIds = new int[] {
			com.tornevel.eagle.R.id.ques3textView1,
			com.tornevel.eagle.R.id.ques3textView2 };
	private String questionType = "";

	ProgressDialog loadingDialog;

	ImageView view1ErrorImage, view2ErrorImage, view2RightImage,
			view1RightImage;

	ArrayList<HashMap<String, Object>> answerItems, optionItems;
	GridView answerGrid, optionGrid;
	LinearLayout answerLayout;

	ImageView progressImage;

	TextView levelTitleText, scoreText;

	AlertDialog alertDialog;

	com.tornevel.eagle.dialog.LoadingDialog customLoadingDialog;

	/**
	 * When true, loadQuestion skips the database read and judges the option at answeredIndex
	 * instead of waiting for a tap.
	 */
	boolean isAnswered = false;
	// 计时器是否在运行中
	boolean timerRunning = false;
	int answeredIndex = 0;

	QuestionTimer timer;

	/**
	 * Zero-based position in the quiz, read from the "newlevelgame" preference; index 9 is treated
	 * as the last question of the level.
	 */
	int questionIndex = 0;
	String extraText = "";

	int score = 0;

	String helpCardCount = "0";

	/**
	 * When true, loadQuestion marks the correct option instead of starting the timer.
	 */
	boolean helpCardUsed = false;

	boolean isKeyEnabled = true;
	boolean canSubmit = true;
	boolean canAnswer = true;

	boolean isPictureQuiz = false;
	// 正确答案key
	String correctKey = "0";

	boolean optionChosen = false;
	// 选项是否携带图片
	boolean hasOptionImages = false;
	// 问题是否携带图片
	boolean hasQuestionImage = false;

	boolean pendingRetry = false;
	boolean pendingSubmit = false;

	boolean hasAnswerImage = false;

	/**
	 * Target string for types 4 and 5; its length fixes the number of answer slots.
	 */
	String answerContent = "";

	boolean isCorrect = true;
	/**
	 * Set by showResult to "next", "over" or an empty string, depending on the path that ended the
	 * question.
	 */
	String resultAction = "";

	int extraCount = 0;
	
	boolean isFinishing = false;

	Handler resultDialogHandler = new NewQuestionsHandler(this);

	Html.ImageGetter imageGetter = new DrawableImageGetter(this);

	private Handler messageHandler = new NewQuestionsHandler(this);

	/**
	 * Read by checkResult to pick the outcome and by onKeyDown to decide whether the back key
	 * counts as a failure.
	 */
	boolean isSuccess = false;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBar.hide();
		setContentView(R.layout.new_activity_question);
		// The dialog stays up until loadQuestion finishes or the empty-data branch below cancels
		// it.
		loadingDialog = ProgressDialog.show(this, "", "下载数据，请稍等 …", true, true);

		scrollView = (ScrollView) this.findViewById(R.id.gundong);

		optionListView = (ListView) findViewById(R.id.listView1);
		questionImage = (ImageView) this.findViewById(R.id.imageView3);
		questionImageLayout = (LinearLayout) findViewById(R.id.ll);

		titleText = (TextView) this.findViewById(R.id.title);

		helpText = (TextView) findViewById(R.id.help);
		helpCountText = (TextView) findViewById(R.id.cishu);
		backImage = (ImageView) findViewById(R.id.backimage);

		timeText = (TextView) findViewById(R.id.backtime);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		progressImage = (ImageView) findViewById(R.id.progressBar11);

		ques3Layout = (RelativeLayout) findViewById(R.id.ques3);
		option1Button = (Button) findViewById(R.id.ques3textView1);

		option2Button = (Button) findViewById(R.id.ques3textView2);
		view1ErrorImage = (ImageView) findViewById(R.id.ques3View1error);
		view2ErrorImage = (ImageView) findViewById(R.id.ques3View2error);
		view2RightImage = (ImageView) findViewById(R.id.ques3View2right);
		view1RightImage = (ImageView) findViewById(R.id.ques3View1right);

		answerGrid = (GridView) findViewById(R.id.chengyu);
		optionGrid = (GridView) findViewById(R.id.xuanxiang);
		answerLayout = (LinearLayout) findViewById(R.id.lchengyu);

		Intent intent = getIntent();
		questionIndex = PreferenceUtil.getInt2("newlevelgame");
		score = intent.getIntExtra("jifen", 0);

		levelTitleText = (TextView) findViewById(R.id.guanshutop);
		scoreText = (TextView) findViewById(R.id.jifenzhi);

		// Shows the one-based question number, e.g. index 0 displays as question 1.
		levelTitleText.setText("第二关第" + (questionIndex + 1) + "题");
		scoreText.setText(score + "");
		// An exception here, such as an index past the end of the loaded list, leaves quizBean
		// null and is handled by the check below.
		try {
			loadQuestion();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Without a question the activity closes before any listeners are attached.
		if (quizBean == null) {
			loadingDialog.cancel();
			Toast.makeText(this, "没有新的数据", Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		option1Button.setOnClickListener(new OptionAClickListener(this));
		option2Button.setOnClickListener(new OptionBClickListener(this));
		// 按下选项3（选项用listview的形式显示时，点击监听事件）

		optionListView.setOnItemClickListener(new QuestionItemClickListener(
				this));

		// 挑战失败确认返回键
		backImage.setOnClickListener(new ChallengeFailListener(this));
		// 求助卡点击
		helpText.setOnClickListener(new HelpCardClickListener(this));

		// The help-card count is kept as a string in preferences and shown as is.
		helpCardCount = PreferenceUtil.getString2("askForHelpCardCount");
		helpCountText.setText(helpCardCount);
		scrollView.setScrollY(0);

	}

	/**
	 * Posts the user id, version and type to singkidsUseAskForHelpCard; HelpCardCallback handles
	 * the reply.
	 */
	public void requestHelpCard() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		Log.e("params", params.toString() + "");

		HttpUtil.postRequest(this, AppConfig.BASE_URL
				+ "singkidsUseAskForHelpCard", new HelpCardCallback(this, this),
				params);
	}

	/**
	 * Records a correct answer and routes it through the same result path as the other question
	 * types.
	 */
	final void markSuccess() {
		isSuccess = true;
		checkResult();
	}

	/**
	 * 获取网络数据
	 */
	final void loadQuestion() {
		// Only a fresh question reads from the database; loadDailyQuiz(10) returns a list and the
		// entry at questionIndex becomes the current question.
		if (!isAnswered) {
			NewSingingQuizDao dao = NewSingingQuizDao.getInstance(this);
			try {
				List<NewSingingDailyQuizFirstBean> questions = dao
						.loadDailyQuiz(10);
				quizBean = questions.get(questionIndex);
			} catch (com.lidroid.xutils.exception.DbException e) {
				e.printStackTrace();
			}
		}
		if (quizBean != null) {
			questionType = quizBean.questionType + "";
			titleText.setVisibility(View.VISIBLE);
			WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			// Sizes derive from a third of the screen, e.g. width 1080 gives optionWidth 340 and
			// width 350.
			int screenWidth = display.getWidth();

			int optionWidth = screenWidth / 3 - 20;
			int width = screenWidth / 3 - 10;

			// With no options only a toast is shown: no layout is built and no timer starts.
			if (quizBean.chooseOptions.size() == 0) {
				Toast.makeText(this, "没有新的数据", Toast.LENGTH_LONG).show();
			} else if (questionType.equals("4") || questionType.equals("5")) {// 4、5是成语题，5带图片
				answerLayout.setVisibility(View.VISIBLE);
				answerGrid.setVisibility(View.VISIBLE);
				optionGrid.setVisibility(View.VISIBLE);

				if (questionType.equals("5")) {
					if (!quizBean.questionImage.equals("")) {
						this.questionImage.setVisibility(View.VISIBLE);
						questionImageLayout.setVisibility(View.VISIBLE);

						answerImageFetcher = new com.example.android.bitmapfun.util.ImageFetcher(
								this, width, width);
						answerImageFetcher.setExitTasksEarly(false);
						answerImageFetcher.loadImage(quizBean.questionImage,
								questionImage);
						hasAnswerImage = true;
					}
				}

				titleText.setText(quizBean.question);

				answerContent = quizBean.answerContent;

				// One column per answer character so all slots sit in a single row.
				answerGrid.setNumColumns(answerContent.length());

				// A slot whose "textView1" is "-1" is empty; filled slots store the option grid
				// position the character came from.
				answerItems = new ArrayList<HashMap<String, Object>>();
				for (int i = 0; i < answerContent.length(); i++) {
					HashMap<String, Object> answerItem = new HashMap<String, Object>();
					answerItem.put("ItemText", "");
					answerItem.put("textView1", "-1");
					answerItems.add(answerItem);
				}

				SimpleAdapter answerItemAdapter = new SimpleAdapter(this,
						answerItems,
						com.tornevel.eagle.R.layout.gvitemactivity2,
						(new String[] { "ItemText", "textView1" }), (new int[] {
								com.tornevel.eagle.R.id.ItemText,
								com.tornevel.eagle.R.id.textView1 }));

				// Each slot gets 130 px, e.g. a four-character answer makes the grid 520 px wide.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						130 * answerContent.length(),
						LinearLayout.LayoutParams.WRAP_CONTENT);

				answerGrid.setLayoutParams(params);

				answerGrid.setAdapter(answerItemAdapter);
				answerGrid.setOnItemClickListener(new AnswerClickListener());

				optionItems = new ArrayList<HashMap<String, Object>>();

				// Candidate characters come from the first option's text split on spaces; each
				// keeps its own position in "textView1" so it can be returned later.
				String optionArray[] = quizBean.chooseOptions.get(0).questionOption
						.split(" ");
				for (int i = 0; i < optionArray.length; i++) {
					HashMap<String, Object> optionItem = new HashMap<String, Object>();
					optionItem.put("ItemText", optionArray[i]);
					optionItem.put("textView1", i + "");
					optionItems.add(optionItem);
				}

				SimpleAdapter answerItemAdapter2 = new SimpleAdapter(this,
						optionItems,
						com.tornevel.eagle.R.layout.gvitemactivity,
						(new String[] { "ItemText", "textView1" }), (new int[] {
								com.tornevel.eagle.R.id.ItemText,
								com.tornevel.eagle.R.id.textView1 }));

				optionGrid.setAdapter(answerItemAdapter2);
				optionGrid.setOnItemClickListener(new OptionClickListener());
				// 开始计时
				timer = new QuestionTimer(30000, 100);
				timer.start();
				timerRunning = true;
				// 设置精度
				progressBar.setMax(300);
			} else if (questionType.equals("3")) {// 图片选择题
				isPictureQuiz = true;
				ques3Layout.setVisibility(View.VISIBLE);
				questionImage.setVisibility(View.GONE);

				// A new image fetcher is created for each of the two options, so the field ends up
				// holding the second one.
				for (int i = 0; i < 2; i++) {

					ImageView imageView = (ImageView) this
							.findViewById(optionImageIds[i]);

					optionImageFetcher = new com.example.android.bitmapfun.util.ImageFetcher(
							this, optionWidth, optionWidth);
					hasOptionImages = true;
					optionImageFetcher.setExitTasksEarly(false);
					optionImageFetcher.loadImage(
							quizBean.chooseOptions.get(i).questionOptionImage,
							imageView);
					TextView textView = (TextView) this
							.findViewById(optionTextIds[i]);
					textView.setText(quizBean.chooseOptions.get(i).questionOption);

				}

				// With a help card the correct caption is highlighted and no timer starts, so the
				// player just taps the marked option.
				if (helpCardUsed) {
					for (int i = 0; i < 2; i++) {
						if (quizBean.answerKey
								.equals(quizBean.chooseOptions.get(i).questionOptionKey)) {
							findViewById(optionTextIds[i])
									.setBackgroundResource(
											R.drawable.helpthridbg);
						}
					}
				} else {
					correctKey = quizBean.answerKey;

					titleText.setText(quizBean.question);
					timer = new QuestionTimer(20000, 100);
					timer.start();
					timerRunning = true;
					// 设置精度
					progressBar.setMax(150);
				}

			} else {
				// This branch handles every type other than 3, 4 and 5.
				optionsList.addAll(quizBean.chooseOptions);
				optionsCopy.addAll(quizBean.chooseOptions);

				// 如果已经答过题了，直接给结果
				if (isAnswered) {
					// 构造出答题成功的参数并显示结果

					for (int i = 0; i < optionsList.size(); i++) {
						if (i == answeredIndex) {
							if (quizBean.answerKey
									.equals(optionsList.get(i).questionOptionKey)) {
								optionsList.get(i).state = "1";
							} else {
								optionsList.get(i).state = "0";
							}
						}
					}

					// The state just set decides between success and a vibrate-then-fail path.
					if (optionsList.get(answeredIndex).state.equals("1")) {
						markSuccess();
					} else {
						VibratorHelper
								.vibrate(NewQuestionsActivity.this, 100L);
						handleFailure();
					}
				} else {// 公用题图的显示
					// Every option starts in the neutral state " " before the adapter draws it.
					for (int i = 0; i < optionsList.size(); i++) {
						optionsList.get(i).state = " ";
					}

					// Only type 2 questions with a non-empty image path show the shared question
					// image.
					if (questionType.equals("2")
							&& !quizBean.questionImage.equals("")) {
						questionImage.setVisibility(View.VISIBLE);
						questionImageLayout.setVisibility(View.VISIBLE);

						questionImageFetcher = new com.example.android.bitmapfun.util.ImageFetcher(
								this, width, width);
						questionImageFetcher.setExitTasksEarly(false);
						questionImageFetcher.loadImage(
								quizBean.questionImage, questionImage);
						hasQuestionImage = true;
					} else {
						questionImage.setVisibility(View.GONE);
					}

					titleText.setText(quizBean.question);
					// 如果是使用了求助卡，就直接显示正确答案
					if (helpCardUsed) {
						// State "9" marks the correct option so the adapter can display it as the
						// help-card answer.
						for (int i = 0; i < optionsList.size(); i++) {
							if (quizBean.answerKey
									.equals(optionsList.get(i).questionOptionKey)) {
								optionsList.get(i).state = "9";
							}
						}
					} else {
						// 开始计时
						timer = new QuestionTimer(20000, 100);
						timer.start();
						timerRunning = true;
						// 设置精度
						progressBar.setMax(150);
					}
				}

				// The adapter receives the answer key and question type along with both option
				// lists to draw each row.
				optionAdapter = new com.tornevel.eagle.adapter.NsdqfOptionAdapter(
						this, optionsList, optionsCopy, quizBean.answerKey,
						questionType, optionWidth);

				optionListView.setVisibility(View.VISIBLE);
				optionListView.setAdapter(optionAdapter);

			}
		}

		// Reached on every path through this method, including an empty option set.
		loadingDialog.cancel();

	}

	/**
	 * Tapping a filled answer slot sends its character back to its original cell in the option
	 * grid and empties the slot; taps on empty slots do nothing.
	 */
	class AnswerClickListener implements AdapterView.OnItemClickListener {

		@SuppressWarnings("unchecked")
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			HashMap<String, Object> answerItem = (HashMap<String, Object>) parent
					.getItemAtPosition(position);

			int textView1 = Integer.parseInt(answerItem.get("textView1")
					.toString().trim());

			if (textView1 != -1) {
				HashMap<String, Object> optionItem = new HashMap<String, Object>();
				optionItem.put("ItemText", answerItem.get("ItemText")
						.toString().trim());
				optionItem.put("textView1", textView1 + "");
				// The stored "textView1" value is the option grid index, so the character returns
				// to exactly the cell it was taken from.
				optionItems.set(textView1, optionItem);

				SimpleAdapter answerItemAdapter2 = new SimpleAdapter(
						NewQuestionsActivity.this,
						optionItems,
						com.tornevel.eagle.R.layout.gvitemactivity,
						(new String[] { "ItemText", "textView1" }), (new int[] {
								com.tornevel.eagle.R.id.ItemText,
								com.tornevel.eagle.R.id.textView1 }));
				// Both grids get fresh adapters over the updated lists so the changes appear.
				optionGrid.setAdapter(answerItemAdapter2);

				HashMap<String, Object> answerItem2 = new HashMap<String, Object>();
				answerItem2.put("ItemText", "");
				answerItem2.put("textView1", "-1");
				answerItems.set(position, answerItem2);
				SimpleAdapter answerItemAdapter = new SimpleAdapter(
						NewQuestionsActivity.this,
						answerItems,
						com.tornevel.eagle.R.layout.gvitemactivity2,
						(new String[] { "ItemText", "textView1" }), (new int[] {
								com.tornevel.eagle.R.id.ItemText,
								com.tornevel.eagle.R.id.textView1 }));
				answerGrid.setAdapter(answerItemAdapter);
			}

		}

	}

	/**
	 * Tapping an option character places it in the first empty answer slot, blanks the option
	 * cell, and checks the answer once the last slot is filled.
	 */
	class OptionClickListener implements AdapterView.OnItemClickListener {

		@SuppressWarnings("unchecked")
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			HashMap<String, Object> optionItem = (HashMap<String, Object>) parent
					.getItemAtPosition(position);

			boolean isStay = true;
			// A slot counts as empty when its map prints in the same form as the empty maps
			// written in loadQuestion; isStay limits the placement to the first such slot.
			for (int i = 0; i < answerItems.size(); i++) {
				if (answerGrid.getAdapter().getItem(i).toString()
						.equals("{ItemText=, textView1=-1}")
						&& !optionItem.get("ItemText").toString().equals(" ")
						&& isStay) {
					isStay = false;
					HashMap<String, Object> answerItem = new HashMap<String, Object>();
					answerItem.put("ItemText", optionItem.get("ItemText")
							.toString());
					answerItem.put("textView1", position + "");
					answerItems.set(i, answerItem);
				}
			}
			SimpleAdapter answerItemAdapter = new SimpleAdapter(
					NewQuestionsActivity.this, answerItems,
					com.tornevel.eagle.R.layout.gvitemactivity2,
					(new String[] { "ItemText", "textView1" }), (new int[] {
							com.tornevel.eagle.R.id.ItemText,
							com.tornevel.eagle.R.id.textView1 }));
			answerGrid.setAdapter(answerItemAdapter);

			// The used option keeps its position but shows " ", so its index stays valid for
			// returning the character later.
			if (!isStay) {
				HashMap<String, Object> sss = new HashMap<String, Object>();
				sss.put("ItemText", " ");
				sss.put("textView1", position + "");
				optionItems.set(position, sss);

				SimpleAdapter answerItemAdapter2 = new SimpleAdapter(
						NewQuestionsActivity.this,
						optionItems,
						com.tornevel.eagle.R.layout.gvitemactivity,
						(new String[] { "ItemText", "textView1" }), (new int[] {
								com.tornevel.eagle.R.id.ItemText,
								com.tornevel.eagle.R.id.textView1 }));
				optionGrid.setAdapter(answerItemAdapter2);
			}

			// The answer is judged only when the last slot is filled and this tap actually placed
			// a character.
			if (!answerGrid.getAdapter()
					.getItem(answerItems.size() - 1)
					.toString()
					.equals("{ItemText=, textView1=-1}")
					&& isStay == false) {

				String trueCizu = "";

				for (int x = 0; x < answerItems.size(); x++) {
					// Each slot map is turned into text by stripping braces, key names, "=" and
					// ",", leaving the character plus its index digits.
					String sUm = answerGrid.getAdapter().getItem(x).toString()
							.replace("{", "").replace("}", "")
							.replace("ItemText", "").replace("textView1", "")
							.replace("=", "").replace(",", "");
					trueCizu = trueCizu.trim() + sUm.trim();
				}

				String falseCizu = trueCizu;
				// Codes 48 to 57 are the ASCII digits, so every index digit is removed, e.g.
				// characters with indexes 2 and 0 reduce to just the two characters in slot order.
				for (int i = 0; i < trueCizu.length(); i++) {
					char abs = trueCizu.charAt(i);
					if (abs >= 48 && abs <= 57) {
						falseCizu = falseCizu.replace(trueCizu.charAt(i) + "",
								"");
					}
				}

				Log.e("answerConten", answerContent.toString().trim());
				Log.e("cizu", falseCizu.toString());
				boolean shi = true;

				// The picked characters, in the order they were placed, must equal answerContent.
				String picked = falseCizu.replace(" ", "");
				if (!picked.equals(answerContent.trim())) {
					shi = false;
				}
				// Both outcomes go through checkResult, which cancels the timer and submits the
				// result.
				if (shi) {
					isSuccess = true;
					checkResult();
				} else {
					isSuccess = false;
					checkResult();
				}
			}
		}

	}

	public void playSound(int musci) {
		// A new clip is started only when nothing is playing; a call during playback is ignored.
		if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
			mediaPlayer = MediaPlayer.create(this, musci);
			if (mediaPlayer != null) {
				// MediaPlayer.create returns a prepared player; stop moves it to the stopped
				// state, which is why prepare is called again before start.
				mediaPlayer.stop();
			}
			try {
				mediaPlayer.prepare();
				mediaPlayer.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// mediaplayer
	MediaPlayer mediaPlayer;

	/**
	 * Finishes a question: stores the outcome, plays the right or wrong sound, clears the
	 * "shiyongle" preference, stops the countdown, fills the progress image and submits the
	 * answer.
	 */
	final void showResult(boolean isCorrect, String correctString,
			String resultAction) {
		this.isCorrect = isCorrect;

		this.resultAction = resultAction;
		if (this.isCorrect) {
			playSound(R.raw.newmusciquetiontishidui);
		} else {
			playSound(R.raw.newmusciquetiontishicuo);
		}
		PreferenceUtil.putBoolean("shiyongle", false);

		if (timerRunning) {
			timer.cancel();
		}
		progressImage
				.setBackgroundResource(com.tornevel.eagle.R.drawable.quanbujindu);
		timeText.setText("0:" + "00");

		loadingDialog.cancel();
		// 提交成绩等工作
		submitAnswer(isCorrect);
	}

	/**
	 * Used by the already-answered path when the chosen option does not match the answer key.
	 */
	final void handleFailure() {
		if (timerRunning) {
			timer.cancel();
		}
		showResult(false, "挑战失败!", "");
	}

	/**
	 * Counts ticks to drive the progress bar and shows the remaining time; when it runs out the
	 * result is judged.
	 */
	class QuestionTimer extends CountDownTimer {
		int tickCount;

		public QuestionTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			tickCount = 0;
			System.out.println("你好");
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onTick(long millisUntilFinished) {
			// Remaining milliseconds are formatted as "s:SS" and cut to four characters, e.g.
			// 15300 ms gives "15:300" and then "15:3".
			Date date = new Date(millisUntilFinished);
			SimpleDateFormat format = new SimpleDateFormat("s:SS");
			String dateTime = format.format(date).substring(0, 4);
			tickCount++;
			progressBar.setProgress(tickCount);
			timeText.setText(dateTime);
		}

		@Override
		public void onFinish() {
			Display display = getWindowManager().getDefaultDisplay();
			int screenWidth = display.getWidth();
			int screenHeight = display.getHeight();

			Log.e("screenWidth", screenWidth + "");
			Log.e("screenHeight", screenHeight + "");

			progressImage
					.setBackgroundResource(com.tornevel.eagle.R.drawable.quanbujindu);
			timeText.setText("0:" + "00");
			// isSuccess decides the result, so running out of time before a correct answer reports
			// a failure.
			checkResult();

		}

	}

	/**
	 * Routes the outcome: failure, success on an earlier question ("next"), or success on index 9
	 * ("over").
	 */
	public void checkResult() {
		if (timerRunning) {
			timer.cancel();
		}
		if (!isSuccess) {
			showResult(false, "挑战失败！", "");
		} else {
			timeText.setText("finish");
			if (questionIndex == 9) {
				showResult(true, "挑战成功！", "over");
			} else {
				showResult(true, "挑战成功！", "next");
			}
		}

	}

	@Override
	protected void onDestroy() {
		// The null check covers questions where no timer was created, such as help-card or
		// empty-option cases.
		if (timerRunning && timer != null) {
			timer.cancel();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The branch keys on resultCode; code 0 needs a data intent whose "trueorfalse" extra is
		// "1" to advance.
		switch (resultCode) {
		case 0:
			String ste = data.getExtras().getString("trueorfalse");
			if (ste.equals("1")) {
				goToNextLevel();
			}
			break;
		case 1:
			break;
		}
	}

	/**
	 * Opens NewleveActivity with "guankashu" set to "2" and closes this screen.
	 */
	final void goToNextLevel() {
		Intent intent = new Intent();
		intent.putExtra("guankashu", "2");
		intent.setClass(NewQuestionsActivity.this, NewleveActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Posts to useCreditCard with level 3; AnswerSubmitCallback handles the reply.
	 */
	final void requestCreditCard() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("level", "3");
		Log.e("params", params.toString() + "");
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "useCreditCard",
				new AnswerSubmitCallback(this, this), params);
	}

	// 提交答题记录，记录分数
	private void submitAnswer(boolean isRight) {
		// "quesjilu" holds one past the highest question index answered correctly so far.
		int record = PreferenceUtil.getInt2("quesjilu");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("level", "2");
		params.put("questionId", quizBean.questionId);
		params.put("isFinished", false + "");
		// The server index is offset by 20, e.g. question index 0 is sent as "21".
		params.put("index", (questionIndex + 1 + 20) + "");
		// Only a correct answer at or beyond the saved record counts, e.g. with record 3, index 2
		// sends false while index 3 sends true and raises the record to 4.
		if (isRight && questionIndex >= record) {
			params.put("isRight", true + "");
			PreferenceUtil.putInt("quesjilu", questionIndex + 1);
		} else {
			params.put("isRight", false + "");
		}
		// levelEnd is sent only with a correct answer: 1 on the last question, 0 otherwise.
		if (isRight) {
			if (questionIndex == 9) {
				params.put("levelEnd", 1 + "");
			} else {
				params.put("levelEnd", 0 + "");
			}
		}

		Log.e("params", params.toString() + "");
		// CreditUpdateCallback handles the server reply.
		HttpUtil.postRequest(this, AppConfig.BASE_URL
				+ "submitSingkidsQuestion", new CreditUpdateCallback(this,
				this), params);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Pressing back before a correct answer stops the timer and records the question as
		// failed.
		if (keyCode == KeyEvent.KEYCODE_BACK && !isSuccess) {
			if (timerRunning) {
				timer.cancel();
			}
			isKeyEnabled = false;
			showResult(false, "挑战失败!", "");
		}
		return false;
	}

}
