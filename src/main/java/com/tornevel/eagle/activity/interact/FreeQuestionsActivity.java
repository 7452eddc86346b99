/*
 * Runs one question of a timed free-quiz level. It takes the question at the intent's "id" index
 * from the application's free-question list and builds one of three layouts by question type:
 * types "4" and "5" fill character blanks from a token grid, type "3" shows two image choices, and
 * any other type shows an option list through FreeChooseAdapter. Every outcome ends in goNext,
 * which shows the failure dialog when passed is false, or closes the level after its last question
 * by deleting the level's stored questions and advancing the saved "levelgame" index, or else
 * opens FreeNextQuestionsActivity at the next index. timerRunning guards each timer cancel, and
 * the *Used flags tell recycleImages which image fetchers exist.
 */
package com.tornevel.eagle.activity.interact;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.FreeQuestionDao;
import com.tornevel.eagle.model.FreeChooseOptionBean;
import com.tornevel.eagle.model.FreeQuestionBean;
import com.tornevel.eagle.net.HttpUtil;
import com.example.android.bitmapfun.util.ImageFetcher;
import com.lidroid.xutils.exception.DbException;
import com.zxing.view.VibratorHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class FreeQuestionsActivity extends NetBaseActivity {

    /**
     * Backing list of the token grid. Each map holds "ItemText", the token or a single space once
     * the token has been moved into a blank, and "textView1", the token's own position as text, so
     * a token can be returned to its slot.
     */
    ArrayList<HashMap<String, Object>> optionItems;
    private ListView answerList;
    private ImageView questionImage;
    private ImageView backImage;
    private TextView titleView;
    private TextView timeView;
    QuestionTimer timer;
    private ProgressBar progressBar;
    private FreeQuestionBean currentQuestion;
    ProgressDialog loadingDialog;
    private RelativeLayout twoChoiceLayout;
    private Button choiceButton1;
    private Button choiceButton2;
    ImageView choice1ErrorImage, choice2ErrorImage, choice2RightImage, choice1RightImage;
    private LinearLayout questionImageLayout;
    private ImageFetcher primaryImageLoader, choiceImageLoader, questionImageLoader, answerImageLoader;
    private ImageFetcher extraImageLoader, bigImageLoader;
    /**
     * Indexed by the saved "levelgame" preference. Index 7 is the final level, which has 50
     * questions where the others have 10, and is also the one that submits a result to the server.
     */
    private static String[] levelNames = { "石像密室", "洞窟密室", "石板密室",
            "石壁密室", "怪兽密室", "岩石密室", "悬崖密室", "终极试炼" };
    com.tornevel.eagle.adapter.FreeChooseAdapter chooseAdapter;
    ImageView progressFill;
    TextView nameText, levelCountText, scoreText;
    int levelIndex;

    GridView answerGrid, optionGrid;
    LinearLayout answerLayout;
    // 答案列表
    ArrayList<HashMap<String, Object>> blankItems;

    /**
     * Both lists are handed to FreeChooseAdapter. showQuestion appends the current question's
     * options to each of them rather than replacing their contents.
     */
    ArrayList<FreeChooseOptionBean> options = new ArrayList<FreeChooseOptionBean>();
    ArrayList<FreeChooseOptionBean> allOptions = new ArrayList<FreeChooseOptionBean>();
    private String questionType = "";
    /**
     * Parallel arrays: entry 0 and entry 1 are the image and text views of the first and second
     * choice in the two-choice layout.
     */
    private int[] choiceImageIds = { R.id.ques3imageView1, R.id.ques3imageView2 };
    private int[] choiceTextIds = { R.id.ques3textView1, R.id.ques3textView2 };

    /**
     * When true, showQuestion keeps the current question and grades the option at selectedIndex
     * instead of loading and displaying the question afresh.
     */
    boolean answered = false;
    boolean timerRunning = false;
    int selectedIndex = 0;
    /**
     * 当前题目ID;
     */
    int questionId = 0;
    String levelName = "";
    boolean firstLoad = true;
    boolean enabled = true;
    boolean isTwoChoice = false;
    /**
     * Answer key of a two-choice question, copied from the current question when that layout is
     * built.
     */
    String answerKey = "0";

    /**
     * Each flag is set only when the matching ImageFetcher is created, so recycleImages never
     * touches a fetcher that was never assigned.
     */
    boolean primaryImageUsed = false;
    boolean choiceImageUsed = false;
    boolean questionImageUsed = false;
    boolean answerImageUsed = false;
    boolean extraImageUsed = false;
    boolean bigImageUsed = false;
    String answerContent = "";
    /**
     * Read by goNext to decide between the failure dialog and moving on. It is set by markCorrect
     * and by the blank-filling check.
     */
    boolean passed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.hide();
        setContentView(R.layout.free_activity_question);
        // Shown before any view work. It is cancelled at the end of showQuestion and again in
        // showResultDialog.
        loadingDialog = ProgressDialog.show(this, "", "下载数据，请稍等 …", true, true);
        answerList = (ListView) findViewById(R.id.listView1);
        questionImage = (ImageView) findViewById(R.id.imageView3);
        questionImageLayout = (LinearLayout) findViewById(R.id.ll);
        titleView = (TextView) findViewById(R.id.title);
        backImage = (ImageView) findViewById(R.id.backimage);
        timeView = (TextView) findViewById(R.id.backtime);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressFill = (ImageView) findViewById(R.id.progressBar11);
        twoChoiceLayout = (RelativeLayout) findViewById(R.id.ques3);
        choiceButton1 = (Button) findViewById(R.id.ques3textView1);
        choiceButton2 = (Button) findViewById(R.id.ques3textView2);
        choice1ErrorImage = (ImageView) findViewById(R.id.ques3View1error);
        choice2ErrorImage = (ImageView) findViewById(R.id.ques3View2error);
        choice2RightImage = (ImageView) findViewById(R.id.ques3View2right);
        choice1RightImage = (ImageView) findViewById(R.id.ques3View1right);

        answerGrid = (GridView) findViewById(R.id.chengyu);
        optionGrid = (GridView) findViewById(R.id.xuanxiang);
        answerLayout = (LinearLayout) findViewById(R.id.lchengyu);
        // Zero-based index into the free-question list. The counter shows it one-based, so id 4 in
        // a normal level reads "5/10".
        questionId = getIntent().getIntExtra("id", 0);
        levelIndex = PreferenceUtil.getInt2("levelgame");
        levelName = levelNames[levelIndex];
        nameText = (TextView) findViewById(R.id.mingcheng);
        levelCountText = (TextView) findViewById(R.id.guanshu);
        scoreText = (TextView) findViewById(R.id.jifen);
        nameText.setText(levelName);
        scoreText.setText(PreferenceUtil.getInt2("credit") + "");
        if (levelIndex == 7)
            levelCountText.setText((questionId + 1) + "/" + "50");
        else
            levelCountText.setText((questionId + 1) + "/" + "10");
        // Any exception thrown while building the question is only printed, so the activity stays
        // open and the listeners below are still attached.
        try {
            showQuestion();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        choiceButton1.setOnClickListener(new FreeQuestionsOptionAListener(this));
        choiceButton2.setOnClickListener(new FreeQuestionsOptionBListener(this));
        answerList.setOnItemClickListener(new FreeQuestionsItemClickListener(this));
        backImage.setOnClickListener(new FreeQuestionsTimeoutListener(this));
    }

    /**
     * Marks the question as passed before goNext runs, so goNext moves on instead of showing the
     * failure dialog.
     */
    final void markCorrect() {
        passed = true;
        goNext();
    }

    /**
     * Each tick with a 100 ms interval adds 1 to the progress bar. The maximum is set to 300 for
     * 30 s questions and 150 for 15 s questions, so the bar reaches about its end as time runs
     * out.
     */
    @SuppressLint("SimpleDateFormat")
    class QuestionTimer extends CountDownTimer {
        int currentTime = 0;

        public QuestionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            System.out.println("你好");
        }

        @Override
        public void onFinish() {
            // 得到屏幕分辨率
            Display display = getWindowManager().getDefaultDisplay();
            int wth = display.getWidth();
            int ht = display.getHeight();

            Log.e("screenWidth", wth + "");
            Log.e("screenHeight", ht + "");

            progressFill.setBackgroundResource(R.drawable.quanbujindu);
            timeView.setText("0:00");
            // Reaching zero calls goNext. Unless an answer has already set passed, this shows the
            // failure dialog.
            goNext();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are shown as seconds and milliseconds, then cut to 4
            // characters: 12345 ms formats as "12:345" and is shown as "12:3", and 5300 ms formats
            // as "5:300" and is shown as "5:30". The shortest possible output, "0:00", is already
            // 4 characters long.
            Date date = new Date(millisUntilFinished);
            SimpleDateFormat sdf = new SimpleDateFormat("s:SS");
            String time = sdf.format(date).substring(0, 4);
            currentTime++;
            progressBar.setProgress(currentTime);
            timeView.setText(time);
        }
    }

    /**
     * 显示一道新的题目
     */
    final void showQuestion() {
        // On the grading path the question loaded earlier is reused, and the list is not read
        // again.
        if (!answered) {
            currentQuestion = EagleApplication.getFreeQuestions().get(questionId);
        }
        if (currentQuestion != null) {
            questionType = currentQuestion.questionType;
            titleView.setVisibility(View.VISIBLE);
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int wth = wm.getDefaultDisplay().getWidth();
            // Sizes for the image fetchers, taken from a third of the screen width. A width of
            // 1080 gives 340 for the choice images and 350 for the question image.
            int wid = wth / 3 - 20;
            int hid = wth / 3 - 10;
            // With no options, only a toast is shown: no layout is built and no timer is started.
            if (currentQuestion.chooseOptions.size() == 0) {
                Toast.makeText(this, "没有新的数据", Toast.LENGTH_LONG).show();
            } else if (questionType.equals("4") || questionType.equals("5")) {
                answerLayout.setVisibility(View.VISIBLE);
                answerGrid.setVisibility(View.VISIBLE);
                optionGrid.setVisibility(View.VISIBLE);

                if (questionType.equals("5") && !currentQuestion.questionImage.equals("")) {
                    questionImage.setVisibility(View.VISIBLE);
                    questionImageLayout.setVisibility(View.VISIBLE);
                    bigImageLoader = new ImageFetcher(this, hid, hid);
                    bigImageLoader.setExitTasksEarly(false);
                    bigImageLoader.loadImage(currentQuestion.questionImage, questionImage);
                    bigImageUsed = true;
                }
                
                titleView.setText(currentQuestion.question);
                answerContent = currentQuestion.answerContent;
                // There is one blank column per character of the answer. The grid is 130 px wide
                // per column, so a 4-character answer gives a width of 520.
                answerGrid.setNumColumns(answerContent.length());
                blankItems = new ArrayList<HashMap<String, Object>>();
                for (int i = 0; i < answerContent.length(); i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemText", "");
                    // The value "-1" marks an empty blank. OptionClickListener finds empty blanks
                    // by comparing a map's toString with exactly this pair of values.
                    map.put("textView1", "-1");
                    blankItems.add(map);
                }
                SimpleAdapter saItems = new SimpleAdapter(this, blankItems, R.layout.gvitemactivity2,
                        new String[] { "ItemText", "textView1" }, new int[] { R.id.ItemText, R.id.textView1 });
                answerGrid.setLayoutParams(new LinearLayout.LayoutParams(answerContent.length() * 130,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                answerGrid.setAdapter(saItems);
                answerGrid.setOnItemClickListener(new BlankClickListener());// 添加点击事件
                // 添加Item
                optionItems = new ArrayList<HashMap<String, Object>>();
                // The tokens come from the first option's text split on single spaces. Each
                // token's position is stored alongside it so that BlankClickListener can put it
                // back in the same slot.
                String[] c = currentQuestion.chooseOptions.get(0).questionOption.split(" ");
                for (int i = 0; i < c.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemText", c[i]);
                    map.put("textView1", i + "");
                    optionItems.add(map);
                }
                SimpleAdapter saItems1 = new SimpleAdapter(this, optionItems, R.layout.gvitemactivity, new String[] {
                        "ItemText", "textView1" }, new int[] { R.id.ItemText, R.id.textView1 });
                optionGrid.setAdapter(saItems1);
                optionGrid.setOnItemClickListener(new OptionClickListener());// 添加点击事件

                // Blank-filling questions get 30 s, which at 100 ms per tick is 300 ticks.
                timer = new QuestionTimer(30000, 100);
                timer.start();
                timerRunning = true;
                progressBar.setMax(300);
            } else if (questionType.equals("3")) {
                isTwoChoice = true;
                twoChoiceLayout.setVisibility(View.VISIBLE);
                questionImage.setVisibility(View.GONE);
                // Reads exactly the first two options, so a type "3" question needs at least two.
                // A new fetcher is made for each image, and only the last one stays in
                // choiceImageLoader for recycling.
                for (int i = 0; i < 2; i++) {
                    ImageView img = (ImageView) findViewById(choiceImageIds[i]);
                    choiceImageLoader = new ImageFetcher(this, wid, wid);
                    choiceImageUsed = true;
                    choiceImageLoader.setExitTasksEarly(false);
                    choiceImageLoader.loadImage(currentQuestion.chooseOptions.get(i).questionOptionImage, img);

                    TextView txt = (TextView) findViewById(choiceTextIds[i]);
                    txt.setText(currentQuestion.chooseOptions.get(i).questionOption);
                }
                answerKey = currentQuestion.answerKey;
                titleView.setText(currentQuestion.question);
                timer = new QuestionTimer(15000, 100);
                timer.start();
                timerRunning = true;
                progressBar.setMax(150);
            } else {
                options.addAll(currentQuestion.chooseOptions);
                allOptions.addAll(currentQuestion.chooseOptions);
                // Grading changes only the option at selectedIndex: its state becomes "1" when its
                // key equals the answer key and "0" otherwise. The other options keep their
                // states.
                if (answered) {
                    for (int i = 0; i < options.size(); i++) {
                        if (i == selectedIndex) {
                            if (currentQuestion.answerKey.equals(options.get(i).questionOptionKey)) {
                                options.get(i).state = "1";
                            } else {
                                options.get(i).state = "0";
                            }
                        }
                    }
                    if (options.get(selectedIndex).state.equals("1")) {
                        // 回答正确，进入下一题
                        markCorrect();
                    } else {
                        VibratorHelper.vibrate(FreeQuestionsActivity.this, 100L);
                        onWrongAnswer();
                    }
                } else {
                    // A blank space in state means not yet answered. The adapter receives this
                    // reset list.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).state = " ";
                    }
                    if (questionType.equals("2") && !currentQuestion.questionImage.equals("")) {
                        questionImage.setVisibility(View.VISIBLE);
                        questionImageLayout.setVisibility(View.VISIBLE);
                        questionImageLoader = new ImageFetcher(this, hid, hid);
                        questionImageLoader.setExitTasksEarly(false);
                        questionImageLoader.loadImage(currentQuestion.questionImage, questionImage);
                        questionImageUsed = true;
                    } else {
                        questionImage.setVisibility(View.GONE);
                    }
                    titleView.setText(currentQuestion.question);
                    timer = new QuestionTimer(15000, 100);
                    timer.start();
                    timerRunning = true;
                    progressBar.setMax(150);
                }
                // The adapter receives both lists, the answer key, the question type and the
                // choice image size.
                chooseAdapter = new com.tornevel.eagle.adapter.FreeChooseAdapter(FreeQuestionsActivity.this, options,
                        allOptions, currentQuestion.answerKey, questionType, wid);
                answerList.setVisibility(View.VISIBLE);
                answerList.setAdapter(chooseAdapter);
            }

        }
        loadingDialog.cancel();
    }

    /**
     * flag true means failure: the failure background, the score panel and the restart button are
     * shown. flag false means success and shows the next button. Success with the "next" action in
     * the final level also submits the result and closes through the confirm button instead.
     */
    final void showResultDialog(boolean flag, String textHint, final String imageAction) {
        if (timerRunning) {
            timer.cancel();
        }
        progressFill.setBackgroundResource(R.drawable.quanbujindu);
        timeView.setText("0:00");
        loadingDialog.cancel();
        // 显示结果
        final AlertDialog dialog = new AlertDialog.Builder(FreeQuestionsActivity.this).create();
        // Not cancelable, so the dialog can only be left through its buttons.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // 设置窗口的内容页面,shrew_exit_dialog.xml文件中定义view内容
        window.setContentView(R.layout.shrew_exit_dialog);
        RelativeLayout layout = (RelativeLayout) window.findViewById(R.id.quesToast);
        TextView title = (TextView) window.findViewById(R.id.mishititle);
        TextView tishi = (TextView) window.findViewById(R.id.tishi);
        ImageButton closeques = (ImageButton) window.findViewById(R.id.closeques);
        closeques.setOnClickListener(new FreeQuestionsCancelListener(FreeQuestionsActivity.this));
        title.setText(levelName);
        tishi.setText(textHint.toString());

        LinearLayout score = null;
        ImageButton close = null;
        if (!flag) {
            layout.setBackgroundResource(R.drawable.chenggong);
            close = (ImageButton) window.findViewById(R.id.nextques);
            close.setVisibility(View.VISIBLE);
            if (imageAction.equals("next") && levelName.equals("终极试炼")) {
                submitResult();
                close.setBackgroundResource(R.drawable.quedinganniu);
                close.setOnClickListener(new FreeQuestionsCloseListener(FreeQuestionsActivity.this));
            } else
                close.setOnClickListener(new FreeQuestionsActionListener(FreeQuestionsActivity.this, imageAction));

        } else {
            score = (LinearLayout) window.findViewById(R.id.rlayout);
            layout.setBackgroundResource(R.drawable.shibai);
            score.setVisibility(View.VISIBLE);
            close = (ImageButton) window.findViewById(R.id.restar);
            Log.e("namesid", levelIndex + "");
            close.setOnClickListener(new FreeQuestionsNextListener(FreeQuestionsActivity.this));
        }
    }

    /**
     * Cancels the countdown so it cannot later call goNext, and shows the failure dialog.
     */
    final void onWrongAnswer() {
        if (timerRunning) {
            timer.cancel();
        }
        showResultDialog(true, "挑战失败!", "");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that ticks and onFinish do not keep touching views after the
        // activity is destroyed.
        if (timerRunning) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Posts the saved user id, the app version and ctype "1" to the free-quiz result endpoint. The
     * response is handled by FreeQuestionsUploadCallback.
     */
    final void submitResult() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        Log.e("params", params.toString() + "");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "submitFreeQuizResult", new FreeQuestionsUploadCallback(this,
                this), params);
    }

    /**
     * 是/否确认对话框
     */
    public void showConfirmDialog(String restartfiles) {
        // The "yes" button hands control to the retry listener and the "no" button to the exit
        // listener.
        new AlertDialog.Builder(this).setTitle("提示").setMessage(restartfiles)
                .setPositiveButton("是", new FreeQuestionsRetryListener(FreeQuestionsActivity.this))
                .setNegativeButton("否", new FreeQuestionsExitListener(FreeQuestionsActivity.this)).show();
    }

    /** 按键时判定挑战失败 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back or Home cancels the timer and shows the failure dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (timerRunning) {
                timer.cancel();
            }
            showResultDialog(true, "挑战失败!", "");
        }
        // Returns false without calling super, so the activity's own key handling does not run for
        // any key.
        return false;
    }

    /**
     * 进入下一题，当前关卡全部完成则显示挑战成功
     */
    public void goNext() {
        // Cancels the countdown before any branch, so onFinish cannot call goNext a second time.
        if (timerRunning) {
            timer.cancel();
        }
        if (!passed) {
            showResultDialog(true, "挑战失败！", "");
        } else if ((questionId >= 9 && !levelName.equals("终极试炼"))
                || (questionId >= 49 && levelName.equals("终极试炼"))) {
            // 挑战包中当前难度的所有题目结束
            timeView.setText("finish");
            int level = PreferenceUtil.getInt2("levelgame") + 1;// 下一关
            FreeQuestionDao dao = FreeQuestionDao.getInstance(this);

            // 把当前关卡的题目删了
            try {
                // If deleting the stored questions fails, the error is only printed and the level
                // is still advanced.
                dao.deleteQuestions(EagleApplication.getFreeQuestions());
            } catch (DbException e) {
                e.printStackTrace();
            }
            PreferenceUtil.putInt("levelgame", level);// 传下一关
            // Re-reads the saved index so that levelIndex matches the level just stored.
            levelIndex = PreferenceUtil.getInt2("levelgame");
            showResultDialog(false, "挑战成功！", "next");
        } else {
            // 以下为真正进入下一题的方法
            Intent intent = new Intent();
            intent.setClass(this, FreeNextQuestionsActivity.class);
            // Stops this screen's image fetchers before the next question's activity is started.
            recycleImages();
            intent.putExtra("id", questionId + 1);
            startActivity(intent);
            // Finishing here keeps only the newest question on the back stack. The slide animation
            // is applied after finish.
            finish();
            overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
        }

    }

    /**
     * Tapping a filled blank sends its token back to the grid slot stored in "textView1" and
     * empties the blank again. Tapping an empty blank, marked "-1", does nothing. Both adapters
     * are rebuilt so the grids show the change.
     */
    class BlankClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // 取得该空格对应的Item内的二次索引是多少
            HashMap<String, Object> item = (HashMap<String, Object>) arg0.getItemAtPosition(arg2);

            int index = Integer.parseInt(item.get("textView1").toString().trim());
            // 如果该空格并非初始的空格
            if (index != -1) {
                HashMap<String, Object> map = new HashMap<String, Object>();

                map.put("ItemText", item.get("ItemText").toString().trim());
                map.put("textView1", index + "");
                optionItems.set(index, map);
                SimpleAdapter saItems1 = new SimpleAdapter(FreeQuestionsActivity.this, optionItems,
                        R.layout.gvitemactivity, new String[] { "ItemText", "textView1" }, new int[] {
                                R.id.ItemText, R.id.textView1 });
                optionGrid.setAdapter(saItems1);

                HashMap<String, Object> item2 = new HashMap<String, Object>();
                item2.put("ItemText", "");
                item2.put("textView1", "-1");
                blankItems.set(arg2, item2);
                SimpleAdapter saItems2 = new SimpleAdapter(FreeQuestionsActivity.this, blankItems,
                        R.layout.gvitemactivity2, new String[] { "ItemText", "textView1" }, new int[] {
                                R.id.ItemText, R.id.textView1 });
                answerGrid.setAdapter(saItems2);

            }

        }

    }

    /**
     * Puts the tapped token into the first empty blank, then grades once the last blank holds a
     * token. Tokens already moved out show as a single space and are not placed again.
     */
    class OptionClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // 取得项目组中的数据
            HashMap<String, Object> item = (HashMap<String, Object>) arg0.getItemAtPosition(arg2);

            // 判断是否还有空的空格
            boolean Blankflag = true;
            // Blankflag turns false after the first empty blank is filled, so a single tap fills
            // only one blank.
            for (int i = 0; i < blankItems.size(); i++) {
                if (answerGrid.getAdapter().getItem(i).toString().equals("{ItemText=, textView1=-1}")
                        && !item.get("ItemText").toString().equals(" ") && Blankflag) {
                    // 把该item放到里面
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("ItemText", item.get("ItemText").toString());// 把成语放进去
                    map.put("textView1", arg2 + "");// 把索引号放进去
                    blankItems.set(i, map);
                    Blankflag = false;
                }
            }
            SimpleAdapter saItems2 = new SimpleAdapter(FreeQuestionsActivity.this, blankItems,
                    R.layout.gvitemactivity2, new String[] { "ItemText", "textView1" }, new int[] { R.id.ItemText,
                            R.id.textView1 });
            answerGrid.setAdapter(saItems2);
            // 如果成语已放入空格
            if (!Blankflag) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ItemText", " ");
                map.put("textView1", arg2 + "");
                optionItems.set(arg2, map);
                // 此处清空index位置的元素
                SimpleAdapter saItems1 = new SimpleAdapter(FreeQuestionsActivity.this, optionItems,
                        R.layout.gvitemactivity, new String[] { "ItemText", "textView1" }, new int[] {
                                R.id.ItemText, R.id.textView1 });
                optionGrid.setAdapter(saItems1);
            }

            // Returns without grading while the last blank is still empty or when nothing was
            // placed on this tap.
            if (answerGrid.getAdapter().getItem(blankItems.size() - 1).toString().equals("{ItemText=, textView1=-1}")
                    || Blankflag) {
                return;
            }
            // Builds the answer from each blank's map text by stripping the braces, keys, "=" and
            // ",". A blank {ItemText=山, textView1=2} becomes "山 2", whatever order HashMap prints
            // its keys in.
            String cizu = "";
            for (int i = 0; i < blankItems.size(); i++) {
                cizu = cizu.trim()
                        + answerGrid.getAdapter().getItem(i).toString().replace("{", "").replace("}", "")
                                .replace("ItemText", "").replace("textView1", "").replace("=", "").replace(",", "").trim();
            }
            String ritht_cizu = cizu;
            // Removes every digit character, which also drops the stored indexes. For example, "山
            // 2水 0" becomes "山 水 ", and with the spaces removed below this is "山水".
            for (int i = 0; i < cizu.length(); i++) {
                if (cizu.charAt(i) >= '0' && cizu.charAt(i) <= '9') {
                    ritht_cizu = ritht_cizu.replace(cizu.charAt(i) + "", "");
                }
            }
            Log.e("answerConten", answerContent.toString().trim() + "");
            Log.e("cizu", ritht_cizu.toString() + "");
            // The answer counts as right only when the placed text equals answerContent in order.
            boolean right = ritht_cizu.replace(" ", "").equals(answerContent.trim());

            // 判断答案
            if (right) {
                passed = true;

            } else {
                passed = false;

            }
            // Called for both right and wrong answers. With passed false, goNext shows the failure
            // dialog.
            goNext();

        }

    }

    /**
     * Tells each fetcher that was created to stop its pending loads early. Each one is guarded by
     * its flag because a fetcher that was never created is still null.
     */
    public void recycleImages() {
        if (primaryImageUsed) {
            primaryImageLoader.setExitTasksEarly(true);
        }
        if (choiceImageUsed) {
            choiceImageLoader.setExitTasksEarly(true);
        }
        if (questionImageUsed) {
            questionImageLoader.setExitTasksEarly(true);
        }
        if (answerImageUsed) {
            answerImageLoader.setExitTasksEarly(true);
        }
        if (extraImageUsed) {
            extraImageLoader.setExitTasksEarly(true);
        }
        if (bigImageUsed) {
            bigImageLoader.setExitTasksEarly(true);
        }
    }
}
