/*
 * Runs one timed quiz question and reports whether it was answered correctly. onCreate reads the
 * question index from preferences and the score from the launching intent, then calls
 * loadQuestion. loadQuestion takes a quiz from the local quiz store and builds one of three
 * layouts from questionType: character-arranging grids for "4" and "5", two image choices for "3",
 * or an option list otherwise. A QuestionTimer counts down, and onFinish calls endChallenge. The
 * grid listeners and onCorrectAnswer/onWrongAnswer also lead to endChallenge or finishQuestion,
 * and those stop the timer, play a sound and post the result through submitAnswer.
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
import com.tornevel.eagle.adapter.NsdqfOptionAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.NewSingingQuizDao;
import com.tornevel.eagle.dialog.LoadingDialog;
import com.tornevel.eagle.model.NSDQFChooseOptionBean;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.tornevel.eagle.net.HttpUtil;
import com.example.android.bitmapfun.util.ImageFetcher;
import com.zxing.view.VibratorHelper;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class NewQuestionsActivityOther extends NetBaseActivity {
    private String questionType = "";
    /**
     * View ids of the two picture options for type "3" questions, matched by position with
     * ques3TextIds and with chooseOptions entries 0 and 1.
     */
    private int[] ques3ImageIds =
            {
                    R.id.ques3imageView1, R.id.ques3imageView2
            };
    private int[] ques3TextIds =
            {
                    R.id.ques3textView1, R.id.ques3textView2
            };
    /**
     * When true, loadQuestion skips the database read, keeps the current currentQuiz, and grades
     * the option at selectedIndex straight away.
     */
    boolean isReplay = false;
    /**
     * Guards every timer.cancel() call, so cancel is only attempted after a QuestionTimer has been
     * created and started.
     */
    boolean timerRunning = false;
    int selectedIndex = 0;
    /**
     * Zero-based position in the ten-question daily list; 9 is treated as the last question when
     * building the result tag and levelEnd.
     */
    int questionIndex = 0;
    String pendingMessage = "";
    int score = 0;
    String askForHelpCardCount = "0";
    boolean showAnswer = false;
    boolean isActive = true;
    boolean soundEnabled = true;
    boolean vibrateEnabled = true;
    boolean isImageChoiceQuestion = false;
    String currentAnswerKey = "0";
    boolean isHintUsed = false;
    boolean imageLoaded = false;
    boolean questionImageShown = false;
    boolean isPaused = false;
    boolean isLocked = false;
    boolean questionImageLoaded = false;
    String answerContent = "";
    boolean isCorrect = true;
    String resultTag = "";
    int lastPosition = 0;
    boolean isFinished = false;
    Handler uiHandler = new NewQuestionsDialogHandler(this);
    Html.ImageGetter imageGetter = new ImageResourceGetter(this);
    private Handler messageHandler = new LevelResultHandler2(this);
    boolean isAnswerCorrect = false;
    ProgressDialog loadingDialog;
    LoadingDialog singingDialog;
    ImageView errorImage1;
    ImageView errorImage2;
    ImageView progressImageView;
    ImageView rightImage2;
    ImageView rightImage1;
    TextView levelTitleView;
    TextView scoreView;
    ScrollView scrollView;
    TextView helpView;
    TextView cardCountView;
    GridView answerGrid;
    GridView optionGrid;
    LinearLayout answerLayout;
    private ListView optionList;
    /**
     * One map per answer character. "ItemText" is the placed character ("" when empty) and
     * "textView1" is the source option position as a string ("-1" when empty).
     */
    ArrayList<HashMap<String, Object>> answerSlots;
    /**
     * One map per selectable character. "ItemText" becomes " " once the character has been placed
     * into a slot, and "textView1" keeps the option's position.
     */
    ArrayList<HashMap<String, Object>> optionItems;
    NsdqfOptionAdapter optionAdapter;
    /**
     * Both lists receive the same option objects. Because addAll adds references, state set on
     * chooseOptions elements is also seen through originalOptions.
     */
    ArrayList<NSDQFChooseOptionBean> chooseOptions = new ArrayList();
    ArrayList<NSDQFChooseOptionBean> originalOptions = new ArrayList();
    private ImageFetcher imageFetcherQ2;
    private ImageFetcher imageFetcherQ3;
    private ImageFetcher imageFetcherQ5;
    MediaPlayer mediaPlayer;
    private Button answerButton1;
    private Button answerButton2;
    private RelativeLayout ques3Layout;
    private ProgressBar progressBar;
    private NewSingingDailyQuizFirstBean currentQuiz;
    private ImageView backImageView;
    private TextView timeView;
    private TextView titleView;
    private ImageView questionImageView;
    private LinearLayout questionImageLayout;
    /**
     * Created anew for each question that starts a countdown; onDestroy and all the finishing
     * paths cancel it.
     */
    QuestionTimer timer;
    AlertDialog alertDialog;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.hide();
        setContentView(R.layout.new_activity_question);
        // A cancelable progress dialog that stays up until loadQuestion or finishQuestion cancels
        // it.
        this.loadingDialog = ProgressDialog.show(this, "", "下载数据，请稍等 …", true, true);

        this.scrollView = ((ScrollView) findViewById(R.id.gundong));
        this.optionList = ((ListView) findViewById(R.id.listView1));
        this.questionImageView = ((ImageView) findViewById(R.id.imageView3));
        this.questionImageLayout = ((LinearLayout) findViewById(R.id.ll));
        this.titleView = ((TextView) findViewById(R.id.title));
        this.helpView = ((TextView) findViewById(R.id.help));
        this.cardCountView = ((TextView) findViewById(R.id.cishu));
        this.backImageView = ((ImageView) findViewById(R.id.backimage));
        this.timeView = ((TextView) findViewById(R.id.backtime));
        this.progressBar = ((ProgressBar) findViewById(R.id.progressBar1));
        this.progressImageView = ((ImageView) findViewById(R.id.progressBar11));
        this.ques3Layout = ((RelativeLayout) findViewById(R.id.ques3));
        this.answerButton1 = ((Button) findViewById(R.id.ques3textView1));
        this.answerButton2 = ((Button) findViewById(R.id.ques3textView2));
        this.errorImage1 = ((ImageView) findViewById(R.id.ques3View1error));
        this.errorImage2 = ((ImageView) findViewById(R.id.ques3View2error));
        this.rightImage2 = ((ImageView) findViewById(R.id.ques3View2right));
        this.rightImage1 = ((ImageView) findViewById(R.id.ques3View1right));

        this.answerGrid = ((GridView) findViewById(R.id.chengyu));
        this.optionGrid = ((GridView) findViewById(R.id.xuanxiang));

        this.answerLayout = ((LinearLayout) findViewById(R.id.lchengyu));

        Intent quizIntent = getIntent();
        // The question index comes from preferences, while the score comes from the intent extra
        // and defaults to 0.
        this.questionIndex = PreferenceUtil.getInt2("newlevelgame");
        this.score = quizIntent.getIntExtra("jifen", 0);

        this.levelTitleView = ((TextView) findViewById(R.id.guanshutop));
        this.scoreView = ((TextView) findViewById(R.id.jifenzhi));
        // The title shows questionIndex + 1, so stored index 0 is displayed as question 1.
        this.levelTitleView.setText("第二关第" + (this.questionIndex + 1) + "题");
        this.scoreView.setText(new StringBuilder(String.valueOf(this.score)).toString());
        // Exceptions from loadQuestion are only printed. The click listeners below are still
        // attached even if loading failed.
        try {
            loadQuestion();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.answerButton1.setOnClickListener(new OptionAClickListener2(this));
        this.answerButton2.setOnClickListener(new OptionBClickListener2(this));
        this.optionList.setOnItemClickListener(new QuestionItemClickListener2(this));
        this.backImageView.setOnClickListener(new ChallengeFailClickListener(this));
        this.helpView.setOnClickListener(new HelpCardClickListener2(this));
        this.askForHelpCardCount =
                PreferenceUtil.getString2("askForHelpCardCount");
        this.cardCountView.setText(this.askForHelpCardCount);

        // Resets the scroll view to the top after the question content has been filled in.
        this.scrollView.setScrollY(0);
    }

    /**
     * Posts uid, app version and ctype "1" to the help-card endpoint. HelpCardUseCallback handles
     * the reply.
     */
    public void useHelpCard() {
        HashMap params = new HashMap();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        Log.e("params", new StringBuilder(String.valueOf(params.toString())).toString());

        HttpUtil.postRequest(this,
                new StringBuilder(String.valueOf(AppConfig.BASE_URL)).append("singkidsUseAskForHelpCard").toString(),
                new HelpCardUseCallback(this, this), params);
    }

    /**
     * Sets the flag before endChallenge, because endChallenge picks success or failure from
     * isAnswerCorrect alone.
     */
    final void onCorrectAnswer() {
        this.isAnswerCorrect = true;
        endChallenge();
    }

    /**
     * Builds the UI for currentQuiz according to questionType and starts the countdown unless the
     * answer is only being shown. In replay mode it grades the selected option instead of waiting
     * for input.
     */
    final void loadQuestion() {
        if (!this.isReplay) {
            NewSingingQuizDao dbHelper = NewSingingQuizDao.getInstance(this);
            try {
                // Loads ten quizzes and picks the one at questionIndex.
                this.currentQuiz =
                        dbHelper.loadDailyQuiz(10).get(this.questionIndex);
            } catch (com.lidroid.xutils.exception.DbException e) {
                e.printStackTrace();
                Toast.makeText(this, "没有新的数据", Toast.LENGTH_LONG).show();
                // finish() only schedules the close. Execution continues, and if no quiz was
                // loaded earlier, currentQuiz stays null and the layout step is skipped.
                finish();
            }
        }
        if (this.currentQuiz != null) {
            this.questionType = new StringBuilder(String.valueOf(this.currentQuiz.questionType)).toString();

            this.titleView.setVisibility(View.VISIBLE);

            Display display =
                    ((WindowManager) getSystemService("window")).getDefaultDisplay();
            // Example: a width of 1080 px gives an option image size of 340 px and a question
            // image size of 350 px.
            int screenWidth = display.getWidth();
            int imageSize = screenWidth / 3 - 20;
            int questionImageSize = screenWidth / 3 - 10;

            // With no options, only a toast is shown. No layout is built and no timer is started.
            if (this.currentQuiz.chooseOptions.size() == 0) {
                Toast.makeText(this, "没有新的数据", Toast.LENGTH_LONG).show();
            } else if ((this.questionType.equals("4")) ||
                    (this.questionType.equals("5"))) {
                this.answerLayout.setVisibility(View.VISIBLE);
                this.answerGrid.setVisibility(View.VISIBLE);
                this.optionGrid.setVisibility(View.VISIBLE);

                //question has image
                if ((this.questionType.equals("5")) &&
                        (!this.currentQuiz.questionImage.equals(""))) {
                    this.questionImageView.setVisibility(View.VISIBLE);
                    this.questionImageLayout.setVisibility(View.VISIBLE);

                    this.imageFetcherQ5 =
                            new ImageFetcher(this, questionImageSize, questionImageSize);
                    this.imageFetcherQ5.setExitTasksEarly(false);
                    this.imageFetcherQ5.loadImage(this.currentQuiz.questionImage,
                            this.questionImageView);

                    this.questionImageLoaded = true;
                }

                this.titleView.setText(this.currentQuiz.question);

                this.answerContent = this.currentQuiz.answerContent;
                // One column per answer character, and the grid is 130 px per slot wide, so a
                // four-character answer gets a 520 px grid.
                this.answerGrid.setNumColumns(this.answerContent.length());
                this.answerSlots = new ArrayList();

                // Every slot starts with the empty marker that OptionGridClickListener and the
                // grading check look for.
                for (int i = 0; i < this.answerContent.length(); i++) {
                    HashMap map = new HashMap();
                    map.put("ItemText", "");
                    map.put("textView1", "-1");
                    this.answerSlots.add(map);
                }
                SimpleAdapter answerAdapter =
                        new SimpleAdapter(this, this.answerSlots, R.layout.gvitemactivity2, new String[]
                        {
                                "ItemText", "textView1"
                        }, new int[]
                        {
                                R.id.ItemText, R.id.textView1
                        });

                this.answerGrid.setLayoutParams(new LinearLayout.LayoutParams(130 * this.answerContent.length(), -2));
                this.answerGrid.setAdapter(answerAdapter);
                this.answerGrid.setOnItemClickListener(new AnswerGridClickListener());

                this.optionItems = new ArrayList();
                // Options come only from the first choose option, split on single spaces. For
                // example, "A B C" yields three items tagged "0", "1" and "2".
                String[] options = this.currentQuiz.chooseOptions.get(0).questionOption.split(" ");
                for (int i = 0; i < options.length; i++) {
                    HashMap map = new HashMap();
                    map.put("ItemText", options[i]);
                    map.put("textView1", new StringBuilder(String.valueOf(i)).toString());
                    this.optionItems.add(map);
                }
                SimpleAdapter optionsAdapter =
                        new SimpleAdapter(this, this.optionItems, R.layout.gvitemactivity, new String[]
                        {
                                "ItemText", "textView1"
                        }, new int[]
                        {
                                R.id.ItemText, R.id.textView1
                        });

                this.optionGrid.setAdapter(optionsAdapter);
                this.optionGrid.setOnItemClickListener(new OptionGridClickListener());

                // A 30 s countdown ticking every 100 ms gives about 300 ticks, which matches the
                // progress bar maximum of 300.
                this.timer = new QuestionTimer(30000L, 100L);
                this.timer.start();
                this.timerRunning = true;
                this.progressBar.setMax(300);

            } else if (this.questionType.equals("3")) {
                // Reads options 0 and 1 unconditionally, so a type "3" quiz must carry at least
                // two options.
                this.isImageChoiceQuestion = true;
                this.ques3Layout.setVisibility(View.VISIBLE);
                this.questionImageView.setVisibility(View.GONE);
                for (int i = 0; i < 2; i++) {
                    ImageView optionImageView =
                            (ImageView) findViewById(this.ques3ImageIds[i]);
                    // A new fetcher is created on each pass, so imageFetcherQ3 ends up referring
                    // to the one used for the second image.
                    this.imageFetcherQ3 = new ImageFetcher(this, imageSize, imageSize);
                    this.imageLoaded = true;
                    this.imageFetcherQ3.setExitTasksEarly(false);
                    this.imageFetcherQ3.loadImage(this.currentQuiz.chooseOptions.get(i).questionOptionImage, optionImageView);
                    TextView optionTextView = (TextView) findViewById(this.ques3TextIds[i]);
                    optionTextView.setText(this.currentQuiz.chooseOptions.get(i).questionOption);
                }
                // In show-answer mode, the text of the option whose key equals answerKey is
                // highlighted and no timer is started.
                if (this.showAnswer) {
                    for (int i = 0; i < 2; i++) {
                        if (this.currentQuiz.answerKey.equals(this.currentQuiz.chooseOptions.get(i).questionOptionKey)) {
                            findViewById(this.ques3TextIds[i]).setBackgroundResource(R.drawable.helpthridbg);
                        }
                    }
                } else {
                    this.currentAnswerKey = this.currentQuiz.answerKey;
                    this.titleView.setText(this.currentQuiz.question);

                    // A 20 s countdown ticking every 100 ms, shown on a progress bar with a
                    // maximum of 150.
                    this.timer = new QuestionTimer(20000L, 100L);
                    this.timer.start();
                    this.timerRunning = true;
                    this.progressBar.setMax(150);
                }
            } else {
                // Every other type is shown as a list driven by NsdqfOptionAdapter, which reads
                // each option's state marker.
                this.chooseOptions.addAll(this.currentQuiz.chooseOptions);
                this.originalOptions.addAll(this.currentQuiz.chooseOptions);
                // Only the entry at selectedIndex is marked: "1" if its key equals answerKey,
                // otherwise "0". That marker then decides between onCorrectAnswer and
                // onWrongAnswer.
                if (this.isReplay) {
                    for (int i = 0; i < this.chooseOptions.size(); i++) {
                        if (i == this.selectedIndex) {
                            if (this.currentQuiz.answerKey.equals(this.chooseOptions.get(i).questionOptionKey)) {
                                this.chooseOptions.get(i).state = "1";
                            } else {
                                this.chooseOptions.get(i).state = "0";
                            }
                        }
                    }
                    if (this.chooseOptions.get(this.selectedIndex).state.equals("1")) {
                        onCorrectAnswer();
                    } else {
                        // A wrong replayed choice vibrates for 100 ms before the failure path
                        // runs.
                        VibratorHelper.vibrate(this, 100L);
                        onWrongAnswer();
                    }
                } else {
                    // Clears any marker left from an earlier pass so that no option appears
                    // graded.
                    for (int i = 0; i < this.chooseOptions.size(); i++) {
                        this.chooseOptions.get(i).state = " ";
                    }
                    if ((this.questionType.equals("2")) && (!this.currentQuiz.questionImage.equals(""))) {
                        this.questionImageView.setVisibility(View.VISIBLE);
                        this.questionImageLayout.setVisibility(View.VISIBLE);

                        this.imageFetcherQ2 = new ImageFetcher(this, questionImageSize, questionImageSize);
                        this.imageFetcherQ2.setExitTasksEarly(false);

                        this.imageFetcherQ2.loadImage(this.currentQuiz.questionImage, this.questionImageView);
                        this.questionImageShown = true;
                    } else {
                        this.questionImageView.setVisibility(View.GONE);
                    }
                    this.titleView.setText(this.currentQuiz.question);
                    // Show-answer mode marks the correct option with state "9" instead of starting
                    // the timer.
                    if (this.showAnswer) {
                        for (int i = 0; i < this.chooseOptions.size(); i++) {
                            if (this.currentQuiz.answerKey.equals(this.chooseOptions.get(i).questionOptionKey)) {
                                this.chooseOptions.get(i).state = "9";
                            }
                        }
                    } else {
                        this.timer = new QuestionTimer(20000L, 100L);
                        this.timer.start();
                        this.timerRunning = true;
                        this.progressBar.setMax(150);
                    }
                }
                // The adapter receives both option lists, the answer key, the type and the option
                // image size, and it is built for every list question, graded or not.
                this.optionAdapter =
                        new NsdqfOptionAdapter(this, this.chooseOptions, this.originalOptions, this.currentQuiz.answerKey, this.questionType, imageSize);
                this.optionList.setVisibility(View.VISIBLE);
                this.optionList.setAdapter(this.optionAdapter);
            }
        }
        // Runs even when nothing was loaded, so the progress dialog never stays up after loading.
        this.loadingDialog.cancel();
    }

    /**
     * Plays a raw sound unless one is already playing, so a second result sound does not overlap
     * the first. A new player is created for each call, and exceptions from prepare or start are
     * only printed.
     */
    public void playSound(int resId) {
        if ((this.mediaPlayer == null) || (!this.mediaPlayer.isPlaying())) {
            this.mediaPlayer = MediaPlayer.create(this, resId);
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
            }
            try {
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Common end of a question. It stores isCorrect and resultTag in fields, plays the right or
     * wrong sound, clears the "shiyongle" preference, stops the countdown, shows the full-progress
     * image and "0:00", then posts the result.
     */
    final void finishQuestion(boolean isCorrect, String pendingMessage, String resultTag) {
        this.isCorrect = isCorrect;
        this.resultTag = resultTag;
        if (this.isCorrect) {
            playSound(R.raw.newmusciquetiontishidui);
        } else {
            playSound(R.raw.newmusciquetiontishicuo);
        }
        PreferenceUtil.putBoolean("shiyongle", false);
        if (this.timerRunning) {
            this.timer.cancel();
        }
        this.progressImageView.setBackgroundResource(R.drawable.quanbujindu);
        this.timeView.setText("0:00");
        this.loadingDialog.cancel();

        submitAnswer(isCorrect);
    }

    /**
     * Stops the timer and reports a failure with an empty result tag.
     */
    final void onWrongAnswer() {
        if (this.timerRunning) {
            this.timer.cancel();
        }
        finishQuestion(false, "挑战失败!", "");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick no longer updates views after destroy, then releases the
        // sound player.
        if (this.timerRunning) {
            this.timer.cancel();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 0 is handled. The returned intent must then carry extras with
        // "trueorfalse", and "1" moves on to the next level.
        switch (resultCode) {
        case 0:
            if (data.getExtras().getString("trueorfalse").equals("1")) {
                goToNextLevel();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Opens NewleveActivity with "guankashu" set to "2" and closes this screen so that back does
     * not return to it.
     */
    final void goToNextLevel() {
        Intent intent = new Intent();
        intent.putExtra("guankashu", "2");
        intent.setClass(this, NewleveActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Posts uid, version, ctype "1" and level "3" to the credit-card endpoint.
     * CreditUpdateCallback2 handles the reply.
     */
    final void useCreditCard() {
        HashMap params = new HashMap();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("level", "3");
        Log.e("params", new StringBuilder(String.valueOf(params.toString())).toString());
        HttpUtil.postRequest(this, new StringBuilder(String.valueOf(AppConfig.BASE_URL)).append("useCreditCard").toString(), new CreditUpdateCallback2(this, this), params);
    }

    /**
     * Sends the result for currentQuiz with level "2", and sends index as questionIndex + 21. For
     * example, questionIndex 4 is sent as "25".
     */
    private void submitAnswer(boolean isCorrect) {
        int record = PreferenceUtil.getInt2("quesjilu");
        HashMap params = new HashMap();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("level", "2");
        params.put("questionId", this.currentQuiz.questionId);
        params.put("isFinished", "false");
        params.put("index", new StringBuilder(String.valueOf(this.questionIndex + 1 + 20)).toString());
        // isRight is "true" only for a correct answer at or past the stored record, and the record
        // then moves to questionIndex + 1. For example, with a record of 3, a correct answer at
        // index 4 sends true and stores 5, while a correct repeat of index 2 sends false.
        if ((isCorrect) && (this.questionIndex >= record)) {
            params.put("isRight", "true");
            PreferenceUtil.putInt("quesjilu", this.questionIndex + 1);
        } else {
            params.put("isRight", "false");
        }
        // levelEnd is sent only for correct answers: "1" for the tenth question (index 9),
        // otherwise "0".
        if (isCorrect) {
            if (this.questionIndex == 9) {
                params.put("levelEnd", "1");
            } else {
                params.put("levelEnd", "0");
            }
        }
        Log.e("params", new StringBuilder(String.valueOf(params.toString())).toString());
        HttpUtil.postRequest(this, new StringBuilder(String.valueOf(AppConfig.BASE_URL)).append("submitSingkidsQuestion").toString(), new AnswerSubmitCallback2(this, this), params);
    }

    /**
     * Countdown that advances the progress bar once per tick and shows the remaining time, then
     * ends the challenge when time runs out.
     */
    @SuppressLint("SimpleDateFormat")
    class QuestionTimer extends CountDownTimer {
        int progress = 0;

        public QuestionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            System.out.println("你好");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are formatted as seconds and milliseconds and cut to four
            // characters. For example, 12345 ms formats to "12:345" and is shown as "12:3", and
            // 5678 ms becomes "5:67".
            Date date = new Date(millisUntilFinished);
            SimpleDateFormat sdf = new SimpleDateFormat("s:SS");
            String str = sdf.format(date);
            String str2 = str.substring(0, 4);
            // Progress counts ticks, not elapsed time, so the bar maximum must match the number of
            // ticks the countdown produces.
            this.progress += 1;
            NewQuestionsActivityOther.this.progressBar.setProgress(this.progress);
            NewQuestionsActivityOther.this.timeView.setText(str2);
        }

        @Override
        public void onFinish() {
            Display display = NewQuestionsActivityOther.this.getWindowManager().getDefaultDisplay();

            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();

            // The screen size is only logged here and is not used for anything else.
            Log.e("screenWidth", new StringBuilder(String.valueOf(screenWidth)).toString());
            Log.e("screenHeight", new StringBuilder(String.valueOf(screenHeight)).toString());

            NewQuestionsActivityOther.this.progressImageView.setBackgroundResource(R.drawable.quanbujindu);

            NewQuestionsActivityOther.this.timeView.setText("0:00");
            // Unless an answer already set isAnswerCorrect, endChallenge records the timeout as a
            // failure.
            NewQuestionsActivityOther.this.endChallenge();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // After a correct answer, back does nothing extra. Otherwise back stops the timer,
            // clears isActive and submits a failure. Returning false leaves the key event
            // unconsumed, so the system's default back handling still runs.
            if (this.isAnswerCorrect) break;
            if (this.timerRunning) {
                this.timer.cancel();
            }
            this.isActive = false;
            finishQuestion(false, "挑战失败!", "");
            break;
        }
        return false;
    }

    /**
     * Turns isAnswerCorrect into a result: failure, or success with tag "over" for the last
     * question (index 9) and "next" otherwise.
     */
    public void endChallenge() {
        if (this.timerRunning) {
            this.timer.cancel();
        }
        if (!this.isAnswerCorrect) {
            finishQuestion(false, "挑战失败！", "");
        } else {
            this.timeView.setText("finish");
            if (this.questionIndex == 9) {
                finishQuestion(true, "挑战成功！", "over");
            } else {
                finishQuestion(true, "挑战成功！", "next");
            }
        }
    }

    /**
     * Moves a tapped option character into the first empty answer slot and marks the option as
     * used. It grades the whole answer once the last slot has been filled.
     */
    class OptionGridClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int index,
                long data) {
            HashMap clickedOption =
                    (HashMap) adapterView.getItemAtPosition(index);

            int flag = 1;
            for (int i = 0; i < NewQuestionsActivityOther.this.answerSlots.size(); i++) {
                // An empty slot is recognised by comparing the slot map's string form with the
                // exact empty-marker text, so the check depends on that rendering.
                String text = NewQuestionsActivityOther.this.answerGrid.getAdapter().getItem(i).toString();

                // Options already used (shown as " ") are skipped, and flag stops the search after
                // the first empty slot is filled.
                if ((text.equals("{ItemText=, textView1=-1}")) &&
                        (!clickedOption.get("ItemText").toString().equals(" ")) && (flag != 0)) {

                    HashMap filledSlot = new HashMap();
                    filledSlot.put("ItemText", clickedOption.get("ItemText").toString());
                    // Records the option position in the slot so that AnswerGridClickListener can
                    // later put the character back.
                    filledSlot.put("textView1", new StringBuilder(String.valueOf(index)).toString());
                    NewQuestionsActivityOther.this.answerSlots.set(i, filledSlot);
                    flag = 0;
                }
            }

            SimpleAdapter answerAdapter =
                    new SimpleAdapter(NewQuestionsActivityOther.this, NewQuestionsActivityOther.this.answerSlots, R.layout.gvitemactivity2, new String[]
                    {
                            "ItemText", "textView1"
                    }, new int[]
                    {
                            R.id.ItemText, R.id.textView1
                    });

            NewQuestionsActivityOther.this.answerGrid.setAdapter(answerAdapter);
            String answer;
            // Only when a character was actually placed is its option blanked to " ", so it cannot
            // be placed twice.
            if (flag == 0) {
                HashMap usedOption = new HashMap();
                usedOption.put("ItemText", " ");
                usedOption.put("textView1", new StringBuilder(String.valueOf(index)).toString());
                NewQuestionsActivityOther.this.optionItems.set(index, usedOption);

                SimpleAdapter optionsAdapter =
                        new SimpleAdapter(NewQuestionsActivityOther.this, NewQuestionsActivityOther.this.optionItems, R.layout.gvitemactivity, new String[]
                        {
                                "ItemText", "textView1"
                        }, new int[]
                        {
                                R.id.ItemText, R.id.textView1
                        });

                NewQuestionsActivityOther.this.optionGrid.setAdapter(optionsAdapter);
            }
            // Grading starts only when this tap placed a character and the last slot is no longer
            // the empty marker.
            if ((!NewQuestionsActivityOther.this.answerGrid.getAdapter().getItem(NewQuestionsActivityOther.this.answerSlots.size() - 1).toString().equals("{ItemText=, textView1=-1}")) && (flag == 0)) {
                answer = "";
                for (int i = 0; i < NewQuestionsActivityOther.this.answerSlots.size(); i++) {
                    // Removes the map braces, key names, "=" and "," from each slot's string,
                    // leaving the character and its option index. For example, "{ItemText=A,
                    // textView1=2}" becomes "A 2", and two slots join into "A 2B 0".
                    String text = NewQuestionsActivityOther.this.answerGrid.getAdapter().getItem(i).toString().replace("{", "").replace("}", "").replace("ItemText", "").replace("textView1", "").replace("=", "").replace(",", "").trim();
                    answer = new StringBuilder(String.valueOf(answer.trim())).append(text).toString();
                }

                String cizu = answer;

                boolean isAnswerCorrect = true;
                // strip the option indexes so only the chosen characters remain
                for (int i = 0; i < answer.length(); i++) {
                    if ((answer.charAt(i) >= '0') && (answer.charAt(i) <= '9')) {
                        cizu = cizu.replace(new StringBuilder(String.valueOf(answer.charAt(i))).toString(), "");
                    }
                }
                Log.e("answerConten", NewQuestionsActivityOther.this.answerContent.toString().trim());
                Log.e("cizu", cizu.toString());
                // The placed letters, in the order they were placed, must equal answerContent.
                if (!cizu.replace(" ", "").equals(NewQuestionsActivityOther.this.answerContent.trim())) {
                    isAnswerCorrect = false;
                }

                // Stores the outcome in the activity field that endChallenge reads, so a later
                // timeout still reports this result.
                if (isAnswerCorrect) {
                    NewQuestionsActivityOther.this.isAnswerCorrect = true;
                } else {
                    NewQuestionsActivityOther.this.isAnswerCorrect = false;
                }
                NewQuestionsActivityOther.this.endChallenge();
            }
        }
    }

    /**
     * Tapping a filled slot puts its character back at the option position stored in the slot and
     * empties the slot. Slots holding "-1" are ignored.
     */
    class AnswerGridClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                long id) {
            HashMap clickedSlot =
                    (HashMap) adapterView.getItemAtPosition(position);
            String index = clickedSlot.get("textView1").toString().trim();
            // The stored position is the index into optionItems from which the character was taken
            // in OptionGridClickListener.
            int index2 = Integer.parseInt(index);
            if (index2 != -1) {
                HashMap restoredOption = new HashMap();
                restoredOption.put("ItemText", clickedSlot.get("ItemText").toString().trim());
                restoredOption.put("textView1", new StringBuilder(String.valueOf(index2)).toString());
                NewQuestionsActivityOther.this.optionItems.set(index2, restoredOption);
                SimpleAdapter optionsAdapter =
                        new SimpleAdapter(NewQuestionsActivityOther.this, NewQuestionsActivityOther.this.optionItems, R.layout.gvitemactivity, new String[]
                        {
                                "ItemText", "textView1"
                        }, new int[]
                        {
                                R.id.ItemText, R.id.textView1
                        });

                NewQuestionsActivityOther.this.optionGrid.setAdapter(optionsAdapter);

                HashMap emptySlot = new HashMap();
                emptySlot.put("ItemText", "");
                emptySlot.put("textView1", "-1");
                NewQuestionsActivityOther.this.answerSlots.set(position, emptySlot);
                SimpleAdapter answerAdapter =
                        new SimpleAdapter(NewQuestionsActivityOther.this, NewQuestionsActivityOther.this.answerSlots, R.layout.gvitemactivity2, new String[]
                        {
                                "ItemText", "textView1"
                        }, new int[]
                        {
                                R.id.ItemText, R.id.textView1
                        });

                NewQuestionsActivityOther.this.answerGrid.setAdapter(answerAdapter);
            }
        }
    }
}
