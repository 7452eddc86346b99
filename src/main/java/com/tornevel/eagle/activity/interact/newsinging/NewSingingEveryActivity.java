/*
 * Runs one question of a fill-in-the-characters singing quiz. onCreate reads the saved question
 * index and the score extra, loadQuiz takes that entry from ten locally stored daily quizzes and
 * builds two grids, and startLoading begins audio through SingingController on a worker thread.
 * Taps move characters between the option grid and the answer grid through the shared answerList
 * and optionList, which are rebuilt into new adapters after every change. Filling the last answer
 * cell compares the joined characters with answerContent and posts the outcome; the network
 * callback then reaches answerResult through callAnswerResult, which either marks a right answer
 * in place or stops playback and opens a dialog that saves the next index or a reset to Prefs.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.advert.NewSingingQuizDao;
import com.tornevel.eagle.model.NewSingingDailyQuizFirstBean;
import com.tornevel.eagle.net.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewSingingEveryActivity extends NetBaseActivity {
	/**
	 * Entry at index level of the loaded daily quizzes; when it stays null, loadQuiz leaves every
	 * question field empty.
	 */
	private NewSingingDailyQuizFirstBean quizBean;
	/**
	 * String form of quizBean.questionType; only "6" gets the grids built.
	 */
	private String questionType = "";
	private boolean isload = false;
	private ImageView backImage;
	int level = 0;
	String questionId = "";
	String question = "";
	TextView levelTextView;
	TextView titleTextView;
	GridView answerGrid;
	TextView scoreTextView;
	GridView optionGrid;
	LinearLayout answerLayout;
	Handler handler = new SingingEveryHandler(this);
	ImageView playButton;
	int score = 0;
	boolean soundOnFlag = true;
	boolean isStop = true;
	boolean finished = false;
	/**
	 * Answer cells in order, one per character of answerContent. Each map holds "ItemText", the
	 * placed character or "" when empty, and "textView1", the option position it came from or "-1"
	 * when empty, so a cell can be handed back to its option slot.
	 */
	ArrayList<HashMap<String, Object>> answerList;
	/**
	 * Options from the space-split questionOption; "textView1" is the slot's own position, and
	 * "ItemText" becomes " " while its character sits in an answer cell, which makes further taps
	 * on that slot place nothing.
	 */
	ArrayList<HashMap<String, Object>> optionList;
	String stageCode = "0";
	boolean ranOut = false;
	boolean hintTxt = false;
	boolean goup = false;
	boolean submitRight = false;
	boolean yanshi = false;
	boolean doInGuide = false;
	SingingController audioHelper;
	String answerContent = "";
	String musicPath = "";
	Toast toast2;
	private RoundProgressBar roundBar;
	AlertDialog resultDialog;
	TextView tipTextView;
	int total = 0;
	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		actionBar.show();
		setContentView(R.layout.newone_activity_question);
		// The progress dialog stays up until loadQuiz or answerResult cancels it; the final true
		// also lets the user cancel it.
		dialog = ProgressDialog.show(NewSingingEveryActivity.this, "",
				"下载数据，请稍等 …", true, true);
		roundBar = (RoundProgressBar) findViewById(R.id.roundBar3);

		levelTextView = (TextView) findViewById(R.id.guanshutop);
		titleTextView = (TextView) findViewById(R.id.title);
		tipTextView = (TextView) findViewById(R.id.tishixinxi);

		backImage = (ImageView) findViewById(R.id.backimage);
		answerGrid = (GridView) findViewById(R.id.chengyu);
		scoreTextView = (TextView) findViewById(R.id.jifenzhi);

		optionGrid = (GridView) findViewById(R.id.xuanxiang);
		answerLayout = (LinearLayout) findViewById(R.id.lchengyu);
		playButton = (ImageView) findViewById(R.id.bofangbtn);

		Intent intent = getIntent();

		// Zero-based and used directly as an index into the list from loadDailyQuiz(10). Any
		// exception from loading is caught by the try below, so onCreate goes on with empty
		// question fields.
		level = Prefs.getInt2("newlevelgame");
		// The score arrives in the "jifen" extra and defaults to 0; onKeyDown passes it back under
		// the same key.
		score = intent.getIntExtra("jifen", 0);
		try {
			loadQuiz();
		} catch (Exception e) {
			e.printStackTrace();
		}

		roundBar.setOnClickListener(new SingingPlayToggleListener(this));
		playButton.setOnClickListener(new SingingReplayToggleListener(this));
		backImage.setOnClickListener(new BackClickListener(this));

		// This creates audioHelper. stop(), answerResult and onKeyDown dereference
		// audioHelper.mediaPlayer, so it must exist before any of them can run.
		startLoading();

		// Shows level + 1, so a stored index of 0 reads as question 1; question stays "" if
		// loading failed.
		levelTextView.setText("第一关" + "第" + (level + 1) + "题");
		titleTextView.setText(question.toString());
		scoreTextView.setText(score + "");

	}

	/** Tapping a filled answer cell gives its character back to the option grid. */
	class AnswerItemClickListener implements AdapterView.OnItemClickListener {

		/**
		 * Any tap restores the answer frame's normal background and hides the tip. The cell's
		 * "textView1" names the option slot it came from, and "-1" marks an empty cell, which is
		 * ignored. Example: cell 1 holding {ItemText=C, textView1=2} writes C back to option slot
		 * 2 and becomes the empty placeholder again. Both grids get new adapters so they redraw
		 * from the updated lists.
		 */
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			answerLayout.setBackgroundResource(R.drawable.newdaankuangmo);
			tipTextView.setVisibility(View.INVISIBLE);
			HashMap item = (HashMap) arg0.getItemAtPosition(arg2);
			int cd = Integer.parseInt(item.get("textView1").toString().trim());
			if (cd != -1) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("ItemText", item.get("ItemText").toString().trim());
				map.put("textView1", cd + "");
				optionList.set(cd, map);
				OptionGridAdapter aGa = new OptionGridAdapter(NewSingingEveryActivity.this,
						optionList, R.layout.gvitemactivity, new String[] {
								"ItemText", "textView1" }, new int[] {
								R.id.ItemText, R.id.textView1 },
						"gvitemactivity");
				optionGrid.setAdapter(aGa);

				HashMap<String, Object> map2 = new HashMap<String, Object>();
				map2.put("ItemText", "");
				map2.put("textView1", "-1");

				answerList.set(arg2, map2);
				OptionGridAdapter bGa = new OptionGridAdapter(NewSingingEveryActivity.this,
						answerList, R.layout.gvitemactivity2, new String[] {
								"ItemText", "textView1" }, new int[] {
								R.id.ItemText, R.id.textView1 },
						"gvitemactivity2");
				answerGrid.setAdapter(bGa);
			}
		}
	}

	/**
	 * Tapping an option puts its character into the first empty answer cell;
	 * once every cell is filled the answer is checked and submitted.
	 */
	class OptionItemClickListener implements AdapterView.OnItemClickListener {

		/**
		 * Example: with answer "ABC" and options "A B C D", tapping slot 2 fills the first empty
		 * cell with {ItemText=C, textView1=2} and blanks slot 2 to " ".
		 */
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			HashMap item = (HashMap) arg0.getItemAtPosition(arg2);
			// Starts true and flips to false once a character has been placed, so it ends up
			// meaning "nothing was placed". The loop visits every cell, but only the first empty
			// one is filled.
			boolean isEmpty = true;
			for (int i = 0; i < answerList.size(); i++) {
				// A cell counts as empty when its item's string form equals that of the
				// placeholder map holding "" and "-1".
				if (answerGrid.getAdapter().getItem(i).toString()
						.equals("{ItemText=, textView1=-1}")) {
					// A slot already blanked to " " has its character in use, so nothing is
					// placed.
					if (item.get("ItemText").toString().equals(" ")) {
					} else if (isEmpty) {
						isEmpty = false;

						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("ItemText", item.get("ItemText").toString());
						map.put("textView1", String.valueOf(arg2));

						answerList.set(i, map);
					}
				}
			}
			OptionGridAdapter bGa = new OptionGridAdapter(NewSingingEveryActivity.this,
					answerList, R.layout.gvitemactivity2, new String[] {
							"ItemText", "textView1" }, new int[] {
							R.id.ItemText, R.id.textView1 }, "gvitemactivity2");
			answerGrid.setAdapter(bGa);

			// The option slot is blanked only when its character was actually placed. Its position
			// stays in "textView1" so AnswerItemClickListener can restore it.
			if (!isEmpty) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("ItemText", " ");
				map.put("textView1", String.valueOf(arg2));
				optionList.set(arg2, map); // 设置完text后再set回去
				OptionGridAdapter aGa = new OptionGridAdapter(NewSingingEveryActivity.this,
						optionList, R.layout.gvitemactivity, new String[] {
								"ItemText", "textView1" }, new int[] {
								R.id.ItemText, R.id.textView1 },
						"gvitemactivity");
				optionGrid.setAdapter(aGa);
			}

			boolean isFull = true;
			for (int k = 0; k < answerList.size(); k++) {
				if (answerGrid.getAdapter().getItem(k).toString()
						.equals("{ItemText=, textView1=-1}")) {
					isFull = false;
				}
			}

			// Submits only on the tap that fills the last empty cell. A tap when every cell is
			// already full places nothing, leaves isEmpty true and skips this block.
			if (isFull && !isEmpty) {
				String cizu = "";
				// Joins the cell characters in grid order and compares them with the trimmed
				// answerContent; cells A, B, C give "ABC".
				for (int i = 0; i < answerList.size(); i++) {
					cizu = cizu.concat(answerList.get(i).get("ItemText")
							.toString());
				}
				Log.e("answerConten", answerContent.toString().trim());
				Log.e("cizu", cizu.toString());
				boolean isRight = cizu.toString().equals(
						answerContent.trim().toString());
				if (isRight) {
					isrightdui = true;
				} else {
					isrightdui = false;
				}
				submitResult();
				return;
			}
		}
	}

	/**
	 * Creates audioHelper around roundBar and playButton, then spins playButton with the rotate
	 * animation and disables it. SingingPlayRunnable then runs on a new thread, off the UI thread,
	 * after audioHelper is already set.
	 */
	final void startLoading() {
		RoundProgressBar pb = roundBar;
		SingingController aType = new SingingController(pb, this, playButton);
		audioHelper = aType;
		Animation operatingAnim = AnimationUtils.loadAnimation(
				NewSingingEveryActivity.this, R.anim.rotate);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		if (operatingAnim != null) {
			playButton.startAnimation(operatingAnim);
		}
		playButton.setEnabled(false);
		Thread t1 = new Thread(new SingingPlayRunnable(this));
		t1.start();
	}

	/**
	 * Calls audioHelper.stop() only while its player reports playing, so startLoading must have
	 * set audioHelper first.
	 */
	private void stop() {
		if (audioHelper.mediaPlayer.isPlaying()) {
			audioHelper.stop();
		}
	}

	/**
	 * Picks quiz entry level from the ten that NewSingingQuizDao loads. A DbException is caught
	 * here and leaves quizBean null.
	 */
	private void loadQuiz() {
		if (!isload) {
			NewSingingQuizDao store = NewSingingQuizDao
					.getInstance(NewSingingEveryActivity.this);
			try {
				List quizs = store.loadDailyQuiz(10);
				quizBean = (NewSingingDailyQuizFirstBean) quizs.get(level);
			} catch (com.lidroid.xutils.exception.DbException e) {
				e.printStackTrace();
			}
		}
		if (quizBean != null) {
			questionType = quizBean.questionType + "";
			WindowManager wm = (WindowManager) this
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getWidth();
			// With no choose options, only a toast is shown and no grid is built.
			if (quizBean.chooseOptions.size() == 0) {

				Toast.makeText(NewSingingEveryActivity.this, "没有新的数据", Toast.LENGTH_LONG).show();
			} else if (questionType.equals("6")) { // 文字填充
				question = quizBean.question;
				musicPath = quizBean.musicPath;
				questionId = quizBean.questionId;
				answerLayout.setVisibility(View.VISIBLE);
				answerGrid.setVisibility(View.VISIBLE);
				optionGrid.setVisibility(View.VISIBLE);

				answerContent = quizBean.answerContent;
				// One column per answer character, so "ABC" gives a single row of three
				// placeholder cells.
				answerGrid.setNumColumns(answerContent.length());
				answerList = new ArrayList<HashMap<String, Object>>();
				for (int j = 0; j < answerContent.length(); j++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("ItemText", "");
					map.put("textView1", "-1");
					answerList.add(map);
				}
				OptionGridAdapter aGa = new OptionGridAdapter(NewSingingEveryActivity.this,
						answerList, R.layout.gvitemactivity2, new String[] {
								"ItemText", "textView1" }, new int[] {
								R.id.ItemText, R.id.textView1 },
						"gvitemactivity2");
				answerGrid.setAdapter(aGa);
				answerGrid.setOnItemClickListener(new AnswerItemClickListener());

				ArrayList<HashMap<String, Object>> salaryList = new ArrayList<HashMap<String, Object>>();
				// Options come only from the first choose option's text, split on single spaces;
				// "A B C D" yields four slots numbered 0 to 3.
				String[] normalArray = quizBean.chooseOptions.get(0).questionOption
						.split(" ");
				for (int j = 0; j < normalArray.length; j++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("ItemText", normalArray[j]);
					String position = j + "";
					map.put("textView1", position);
					salaryList.add(map);
				}
				OptionGridAdapter normalGa = new OptionGridAdapter(
						NewSingingEveryActivity.this, salaryList,
						R.layout.gvitemactivity, new String[] { "ItemText",
								"textView1" }, new int[] { R.id.ItemText,
								R.id.textView1 }, "gvitemactivity");

				optionList = salaryList;
				optionGrid.setAdapter(normalGa);
				optionGrid.setOnItemClickListener(new OptionItemClickListener());

			}
		}

		// Reached whether or not a quiz was found, so the progress dialog from onCreate closes
		// once loading ends.
		dialog.cancel();
	}

	// Lets the separate submit callback class reach the private result handler.
	static void callAnswerResult(NewSingingEveryActivity activity, boolean isright, String message, String activityName) {
		activity.answerResult(isright, message, activityName);
	}

	/**
	 * Outcome of the last full comparison in OptionItemClickListener; submitResult reads it to
	 * pick the value sent.
	 */
	boolean isrightdui = false;

	/**
	 * Cancels the progress dialog first. A true isright only vibrates for 100 ms, switches the
	 * answer frame background and shows the tip, leaving the player on the same question. Any
	 * other result stops playback and opens the result dialog.
	 */
	private void answerResult(boolean isright, String message, String activityName) {
		dialog.cancel();
		if (isright) {
			com.zxing.view.VibratorHelper.vibrate(NewSingingEveryActivity.this, 100L);
			answerLayout.setBackgroundResource(R.drawable.newcuokuang);
			tipTextView.setVisibility(View.VISIBLE);
		} else {
			if (audioHelper.mediaPlayer.isPlaying()) {
				audioHelper.stop();
			}
			stop();
			resultDialog = new AlertDialog.Builder(NewSingingEveryActivity.this)
			.create();

			// Back presses and outside taps cannot dismiss it, leaving the dialog's buttons as the
			// way out.
			resultDialog.setCancelable(false);
			resultDialog.show();
			Window window = resultDialog.getWindow();
			// The custom layout is set on the window after show() because AlertDialog installs its
			// own content when first shown, which would replace a layout set earlier.
			window.setContentView(R.layout.shrew_exit_dialog3);
			ImageView rl1i = (ImageView) window.findViewById(R.id.rl1);
			TextView et = (TextView) window.findViewById(R.id.rentougeshu);
			et.setText(Html
					.fromHtml("共<font color=red>" + score
							+ "</font>颗"));
			// Index 9 is the last of the ten loaded quizzes, so the dialog adds the total count
			// and a next-level image.
			if (level == 9) {
				rl1i.setImageResource(R.drawable.newduihouti);
				TextView to2 = (TextView) window
						.findViewById(R.id.fuhuokageshu);
				ImageView im = (ImageView) window
						.findViewById(R.id.imageView2);
				to2.setVisibility(View.VISIBLE);
				to2.setText(Html
						.fromHtml("共<font color=red>" + total
								+ "</font>颗"));
				im.setVisibility(View.VISIBLE);
			}

			ImageButton back = (ImageButton) window
					.findViewById(R.id.closeques);
			back.setOnClickListener(new SingingExitDialogListener(this));
			ImageButton ex = (ImageButton) window
					.findViewById(R.id.nextques);
			ex.setVisibility(View.VISIBLE);
			// For "next", both keys move to level + 1 so the following launch opens the next
			// question. Any other name resets both to 0 and stores "2" under "everymusic", which
			// NewSingingMainActivity.submitResult sends as the level.
			if (activityName.equals("next")) {
				Prefs.putInt("quesjilu", level + 1);
				Prefs.putInt("newlevelgame", level + 1);
			} else {
				Prefs.putInt("quesjilu", 0);
				Prefs.putInt("newlevelgame", 0);
				Prefs.putString("everymusic", "2");
			}

			// The close button ends up invisible on both branches; only the next button's
			// background depends on level 9.
			if (level == 9) {
				ex.setBackgroundResource(R.drawable.newxiayiguan);
				back.setVisibility(View.INVISIBLE);
			} else {
				back.setVisibility(View.INVISIBLE);
			}
			// Checked after the level-9 image, so this image replaces it whenever rightnumber is
			// false.
			if (!rightnumber) {
				rl1i.setImageResource(R.drawable.newmeifendadui);
			}
			// NextQuestionListener receives activityName, the same value that chose the Prefs
			// update above.
			ex.setOnClickListener(new NextQuestionListener(this, activityName));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	boolean rightnumber = false;

	/**
	 * Posts the outcome to submitSingkidsQuestion with a fixed level of "1" and index as the
	 * 1-based question number. The reply goes to SingingCreditCallback, which holds this activity.
	 */
	private void submitAnswer(boolean isright) {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("level", "1");
		params.put("questionId", questionId);

		// quesjilu is the highest index already credited. A right answer is sent as "isRight" true
		// only when level is at least that index, and it then advances the index to level + 1. For
		// example, with quesjilu 3, a right answer on level 2 is sent as false and shows no toast.
		int jl = Prefs.getInt2("quesjilu");
		params.put("index", level + 1 + "");

		if (isright && level >= jl) {
			View view = getLayoutInflater().inflate(R.layout.custom1,
					(ViewGroup) findViewById(R.id.llToast));
			toast2 = new Toast(getApplicationContext());
			toast2.setGravity(Gravity.TOP | Gravity.RIGHT, -80, 100);
			toast2.setDuration(Toast.LENGTH_SHORT);
			toast2.setView(view);
			toast2.show();
			params.put("isRight", "true");
			Prefs.putInt("quesjilu", level + 1);
		} else {
			params.put("isRight", "false");

		}
		// isFinished is true only for a right answer on index 9, the tenth question.
		if (level == 9 && isright) {
			params.put("isFinished", "true");
		} else {
			params.put("isFinished", "false");
		}
		Log.e("params", params.toString() + "");
		HttpHelper.request(NewSingingEveryActivity.this, AppConfig.baseUrl
				+ "submitSingkidsQuestion", new SingingCreditCallback(
				NewSingingEveryActivity.this, NewSingingEveryActivity.this), params);
	}

	/**
	 * Sends isrightdui as the submitted outcome.
	 */
	public void submitResult() {

		if (!isrightdui) {
			submitAnswer(false);
		} else {
			submitAnswer(true);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (audioHelper.mediaPlayer.isPlaying()) {
				audioHelper.stop();
			}
			Intent intent = new Intent();
			intent.putExtra("jifen", score);
			intent.putExtra("guankashu", "0");
			intent.setClass(this, NewleveActivity.class);
			startActivity(intent);
			finish();
		}
		return false;

	}

}
