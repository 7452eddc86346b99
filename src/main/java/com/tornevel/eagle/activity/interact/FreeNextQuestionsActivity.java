/*
 * Runs one timed question of a level-based quiz, taking question number "id" from the launching
 * intent and the question itself from EagleApplication.getFreeQuestions(). loadQuestion picks one
 * of three layouts by questionType: a character-filling grid for "4" and "5", a two-picture choice
 * for "3", and a choice list for anything else, each with its own AnswerCountDownTimer. Every
 * outcome ends in goToNextQuestion, which reads the shared passed flag: it opens
 * FreeQuestionsActivity for the next index, or on a level's last question saves the next level and
 * shows a success dialog, or shows a failure dialog. The timer must be cancelled before any result
 * dialog or screen change, so timerRunning is checked wherever that happens.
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
import com.tornevel.eagle.adapter.FreeChooseAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.EagleApplication;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.FreeQuestionDao;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.model.FreeChooseOptionBean;
import com.tornevel.eagle.model.FreeQuestionBean;
import com.lidroid.xutils.exception.DbException;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class FreeNextQuestionsActivity extends NetBaseActivity{
	private ImageView questionImage;
	private TextView titleText;
	private ImageView backImage;
	private TextView timeText;
	private ListView choiceList;
	private ProgressBar progressBar;
	ImageView progressBackground;
	private RelativeLayout ques3Layout;
	private Button ques3Button1;
	private Button ques3Button2;
	/**
	 * Each image worker is paired with one of the *Shown flags below; cancelImageLoads checks the
	 * flag before touching the worker.
	 */
	private com.example.android.bitmapfun.util.ImageFetcher stageImageWorker;
	private com.example.android.bitmapfun.util.ImageFetcher ques3ImageWorker;
	private com.example.android.bitmapfun.util.ImageFetcher questionImageWorker;
	private com.example.android.bitmapfun.util.ImageFetcher extraImageWorker;
	private com.example.android.bitmapfun.util.ImageFetcher optionImageWorker;
	private com.example.android.bitmapfun.util.ImageFetcher answerImageWorker;
	TextView nameText ;
	TextView levelCountText ;
	TextView scoreText ;
	/**
	 * In the list layout both lists are filled from the same chooseOptions and handed to
	 * FreeChooseAdapter.
	 */
	ArrayList<FreeChooseOptionBean> shownOptions = new ArrayList<FreeChooseOptionBean>();
	ArrayList<FreeChooseOptionBean> allOptions = new ArrayList<FreeChooseOptionBean>();
	/**
	 * One map per answer slot: "ItemText" holds the placed character, "textView1" the index of the
	 * option it came from, or "-1" for an empty slot.
	 */
	ArrayList<HashMap<String, Object>> answerData;
	/**
	 * One map per space-separated option; "textView1" is the option's own index, and "ItemText"
	 * becomes " " while the option sits in an answer slot.
	 */
	ArrayList<HashMap<String, Object>> optionData;
	private LinearLayout imageLayout;
	
	
	
	ImageView ques3Error1;
	ImageView ques3Error2;
	ImageView ques3Right2;
	ImageView ques3Right1;
	
	GridView answerGrid;
	GridView optionGrid;
	private String questionType="";
	private int[] imageViewIds = {R.id.ques3imageView1, R.id.ques3imageView2};
	
	private int[] textViewIds = {R.id.ques3textView1, R.id.ques3textView2};
	
	boolean answered = false;
	private FreeQuestionBean currentQuestion;
	/**
	 * Index of the option whose state is set when answered is true.
	 */
	int currentOption = 0;
	/**
	 * Zero-based index into EagleApplication.getFreeQuestions().
	 */
	int questionId = 0;
	String levelName = "";
	int levelIndex;
	AnswerCountDownTimer countDownTimer;
	ProgressDialog loadingDialog;
	LinearLayout answerLayout;
	
	boolean showFirst = true;
	boolean loadCompleted = true;
	boolean isType3 = false;
	/**
	 * Indexed by the "levelgame" preference, so that value must be 0 to 7; index 7 is the final
	 * level, which has 50 questions instead of 10.
	 */
	private static String[]levelNames = new String[]{"石像密室", "洞窟密室", "石板密室","石壁密室", "怪兽密室","岩石密室",
		"悬崖密室", "终极试练"};
	boolean timerRunning = false;
	
	/**
	 * Set only for type "3" questions.
	 */
	String answerKey = "0";
	FreeChooseAdapter adapter;
	boolean stageImageShown = false;
	boolean ques3ImageShown = false;
	boolean questionImageShown = false;
	boolean extraImageShown = false;
	boolean optionImageShown = false;
	boolean answerImageShown = false;
	String answerContent ="";
	boolean passed = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.free_activity_question);
		// Stays up until loadQuestion finishes or a result dialog is shown.
		loadingDialog = ProgressDialog.show(FreeNextQuestionsActivity.this, "", "下载数据，请稍等 …", true, true);
		choiceList = (ListView)findViewById(R.id.listView1);
		questionImage = (ImageView) findViewById(R.id.imageView3);
		imageLayout = (LinearLayout) findViewById(R.id.ll);
		titleText = (TextView) findViewById(R.id.title);
		backImage = (ImageView) findViewById(R.id.backimage);
		timeText = (TextView) findViewById(R.id.backtime);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBackground = (ImageView) findViewById(R.id.progressBar11);
		ques3Layout = (RelativeLayout) findViewById(R.id.ques3);
		ques3Button1 = (Button) findViewById(R.id.ques3textView1);
		ques3Button2 = (Button) findViewById(R.id.ques3textView2);
		ques3Error1 =(ImageView) findViewById(R.id.ques3View1error);
		ques3Error2 =(ImageView) findViewById(R.id.ques3View2error);
		ques3Right2 =(ImageView) findViewById(R.id.ques3View2right);
		ques3Right1 =(ImageView) findViewById(R.id.ques3View1right);
		answerGrid = (GridView) findViewById(R.id.chengyu);
		optionGrid = (GridView) findViewById(R.id.xuanxiang);
		

		answerLayout = (LinearLayout) findViewById(R.id.lchengyu);
		
		
		Intent intent = this.getIntent();
		// Defaults to 0, the first question, when the extra is missing.
		questionId = intent.getIntExtra("id", 0);
		levelIndex = PreferenceUtil.getInt("levelgame");
		levelName = levelNames[levelIndex];
		nameText = (TextView) findViewById(R.id.mingcheng);
		levelCountText = (TextView) findViewById(R.id.guanshu);
		scoreText = (TextView) findViewById(R.id.jifen);
		nameText.setText(levelName);
		scoreText.setText(PreferenceUtil.getInt("credit")+"");
		// The counter is one-based, e.g. questionId 4 on an ordinary level shows "5/10".
		if(levelIndex==7){
			levelCountText.setText((questionId+1)+"/"+"50");
		}else{
			levelCountText.setText((questionId+1)+"/"+"10");
		}
		
		// Any exception while building the question is printed and dropped, so the listeners below
		// are still attached.
		try {
			loadQuestion();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ques3Button1.setOnClickListener(new AnswerAClickListener(this));
		ques3Button2.setOnClickListener(new AnswerBClickListener(this));
		choiceList.setOnItemClickListener(new ItemSelectListener(this));
		backImage.setOnClickListener(new FreeNextQuestionsChallengeFailListener(this));
		
		
	}

	/**
	 * Shows the current question and starts its countdown.
	 */
	final void loadQuestion(){
		// Both sizes come from the screen width: on a 1080 px wide screen imageWidth is 340 and
		// imageHeight is 350.
		int imageWidth = 0;
		int imageHeight = 0;
		
		// When answered is true the question already held in currentQuestion is reused, so the
		// list layout can show the result.
		if(!answered){
			currentQuestion = EagleApplication.getFreeQuestions().get(questionId);
		}
		if(currentQuestion!=null){
			questionType = currentQuestion.questionType;
			titleText.setVisibility(View.VISIBLE);
			
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			imageWidth = width/3-20;
			imageHeight = width/3-10;

			// With no options the toast is the only feedback and no timer starts.
			if(currentQuestion.chooseOptions.size()==0){
				Toast.makeText(FreeNextQuestionsActivity.this, "没有新的数据", Toast.LENGTH_LONG).show();
			}else{
				if(questionType.equals("4") || questionType.equals("5")){
					answerLayout.setVisibility(View.VISIBLE);
					answerGrid.setVisibility(View.VISIBLE);
					optionGrid.setVisibility(View.VISIBLE);
					if(questionType.equals("5")){
						if(!currentQuestion.questionImage.equals("")){
							questionImage.setVisibility(View.VISIBLE);
							imageLayout.setVisibility(View.VISIBLE);
							answerImageWorker = new com.example.android.bitmapfun.util.ImageFetcher(this, imageHeight, imageHeight);		
							answerImageWorker.setExitTasksEarly(false);
							answerImageWorker.loadImage(currentQuestion.questionImage, questionImage);
							answerImageShown=true;
						}
					}
					titleText.setText(currentQuestion.question);
					answerContent = currentQuestion.answerContent;
					// One column and one empty slot per character of the answer, e.g. four
					// characters give four slots and a grid 520 px wide.
					answerGrid.setNumColumns(answerContent.length());
					answerData = new ArrayList<HashMap<String, Object>>();	
					for(int i=0; i<answerContent.length(); i++){
						HashMap<String,Object> maps = new HashMap<String,Object>();
						maps.put("ItemText","");
						maps.put("textView1", "-1");
						answerData.add(maps);
					}	
					SimpleAdapter answerAdapter = new SimpleAdapter(this, answerData,R.layout.gvitemactivity2, new String[]{"ItemText","textView1",}, new int[]{R.id.ItemText,R.id.textView1});
					android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(answerContent.length()*130, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
					answerGrid.setLayoutParams(params);
					answerGrid.setAdapter(answerAdapter);
					answerGrid.setOnItemClickListener(new AnswerSlotClickListener());
					
					optionData = new ArrayList<HashMap<String, Object>>();
					// Only the first option's text is used; it is split on single spaces into the
					// tiles the player can place.
					String strarry = currentQuestion.chooseOptions.get(0).questionOption;
					String [] split = strarry.split(" ");
					for(int i=0; i<split.length; i++){
						HashMap<String,Object> maps = new HashMap<String,Object>();
						maps.put("ItemText",split[i]);
						maps.put("textView1", i+"");
						optionData.add(maps);
					}	
					SimpleAdapter answerAdapter2 = new SimpleAdapter(this, optionData,R.layout.gvitemactivity, new String[]{"ItemText","textView1",}, new int[]{R.id.ItemText,R.id.textView1});
					optionGrid.setAdapter(answerAdapter2);
					optionGrid.setOnItemClickListener(new OptionClickListener());
					// 30 s with one tick every 100 ms gives about 300 ticks, matching the progress
					// bar maximum.
					countDownTimer = new AnswerCountDownTimer(30000, 100);
					countDownTimer.start();
					timerRunning = true;
					progressBar.setMax(300);
				}else if(questionType.equals("3")){
				isType3 = true;
				ques3Layout.setVisibility(View.VISIBLE);
				questionImage.setVisibility(View.GONE);
				// Type "3" expects at least two options; options 0 and 1 fill the two picture and
				// caption slots.
				for(int i=0; i<2; i++){
					final ImageView view = (ImageView) findViewById(imageViewIds[i]);
					ques3ImageWorker = new com.example.android.bitmapfun.util.ImageFetcher(this, imageWidth, imageWidth);
					ques3ImageShown=true;
					ques3ImageWorker.setExitTasksEarly(false);
					
					ques3ImageWorker.loadImage(currentQuestion.chooseOptions.get(i).questionOptionImage, view);
					TextView textView = (TextView) findViewById(textViewIds[i]);
					textView.setText(currentQuestion.chooseOptions.get(i).questionOption);
				}
				
				answerKey = currentQuestion.answerKey;
				titleText.setText(currentQuestion.question);
				// 15 s at 100 ms per tick gives about 150 ticks, matching the maximum of 150.
				countDownTimer = new AnswerCountDownTimer(15000, 100);
				countDownTimer.start();
				timerRunning = true;
				progressBar.setMax(150);
			}else{
					shownOptions.addAll(currentQuestion.chooseOptions);
					allOptions.addAll(currentQuestion.chooseOptions);
					if(answered){
						// Only the option at currentOption gets a state: "1" when its key equals
						// answerKey, "0" otherwise.
						for(int i=0; i<shownOptions.size(); i++){
							if(i==currentOption){
								if(currentQuestion.answerKey.equals(shownOptions.get(i).questionOptionKey)){
									shownOptions.get(i).state = "1";
								}else{
									shownOptions.get(i).state = "0";
								}
							}//点击的此项 判断是否正确
						}
						if(shownOptions.get(currentOption).state.equals("1")){
								markPassed();
						}else{
							com.zxing.view.VibratorHelper.vibrate(this, 100L);
							onFail();
						}
					}else{
						// A blank state leaves every option unmarked for a fresh question.
						for(int i=0; i<shownOptions.size(); i++){
							shownOptions.get(i).state = " ";
						}
						if(questionType.equals("2") && !currentQuestion.questionImage.equals("")){
								questionImage.setVisibility(View.VISIBLE);
								imageLayout.setVisibility(View.VISIBLE);
								questionImageWorker = new com.example.android.bitmapfun.util.ImageFetcher(this, imageHeight, imageHeight);
								questionImageWorker.setExitTasksEarly(false);
								questionImageWorker.loadImage(currentQuestion.questionImage, questionImage);
								questionImageShown=true;
						}else{
								questionImage.setVisibility(View.GONE);
						}
						
						titleText.setText(currentQuestion.question);
						countDownTimer = new AnswerCountDownTimer(15000, 100);
						countDownTimer.start();
						timerRunning = true;
						progressBar.setMax(150);
					}
					// Built for both branches, so after an answer the list redraws with the marked
					// state.
					adapter = new FreeChooseAdapter(this, shownOptions, allOptions, currentQuestion.answerKey, questionType, imageWidth);
					choiceList.setVisibility(View.VISIBLE);
					choiceList.setAdapter(adapter);
				}
		}
			
		}
		// Runs on every path, including a null question or an empty option list.
		loadingDialog.cancel();
	}
	/**
	 * Sets the pass flag before goToNextQuestion reads it.
	 */
	final void markPassed(){
			passed = true;
			goToNextQuestion();
	}
	
	/**
	 * b true shows the failure layout with a restart button; false shows the success layout.
	 * action is passed to the success listener, and "next" on the final level sends the result to
	 * the server instead.
	 */
	final void showResultDialog(boolean b, String message, String action){
		AlertDialog dialog ;
		RelativeLayout quesToast;
		TextView levelchallenge;
		TextView tishitext;
		// Cancelling here keeps onFinish from calling goToNextQuestion behind the dialog.
		if(timerRunning)
			countDownTimer.cancel();
		progressBackground.setBackgroundResource(R.drawable.quanbujindu);
		timeText.setText("0:00");
		loadingDialog.cancel();
		dialog = new AlertDialog.Builder(this).create();
		// Not cancelable, so only the dialog's own buttons close it.
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();
		// 设置窗口的内容页面,shrew_exit_dialog.xml文件中定义view内容
		window.setContentView(R.layout.shrew_exit_dialog);
		quesToast = (RelativeLayout) window.findViewById(R.id.quesToast);
		levelchallenge = (TextView) window.findViewById(R.id.mishititle);
		tishitext = (TextView) window.findViewById(R.id.tishi);
		ImageButton closeques = (ImageButton) window.findViewById(R.id.closeques);
		closeques.setOnClickListener(new CloseListener(this));
		levelchallenge.setText(levelName);
		tishitext.setText(message.toString());
		if(b){
			LinearLayout secondLayout = (LinearLayout) window.findViewById(R.id.rlayout);
			quesToast.setBackgroundResource(R.drawable.shibai);
			secondLayout.setVisibility(View.VISIBLE);
			ImageButton restar = (ImageButton) window.findViewById(R.id.restar);
			Log.e("namesid", levelIndex+"");
			restar.setOnClickListener(new ContinueChallengeListener(this));
		}else{
			quesToast.setBackgroundResource(R.drawable.chenggong);
			ImageButton nextques = (ImageButton) window.findViewById(R.id.nextques);
			nextques.setVisibility(View.VISIBLE);
			// On the final level's completion the result is submitted and the button is switched
			// to a close button.
			if(action.equals("next")&&levelName.equals("终极试练")){
				submitResult();
					
					nextques.setBackgroundResource(R.drawable.quedinganniu);
					nextques.setOnClickListener(new CloseListener(this));
				
			}else{
				nextques.setOnClickListener(new ContinueOrExitListener(this, action));
			}
			
		}
	}
	
	/**
	 * Ends the question as a failure, stopping the timer before showing the dialog.
	 */
	final void onFail(){
		if(timerRunning)
			countDownTimer.cancel();
		showResultDialog(true, "挑战失败!", "");
	}

	/**
	 * Cancelling stops a running timer from reaching onFinish and calling goToNextQuestion after
	 * the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		if(timerRunning)
			countDownTimer.cancel();
		super.onDestroy();
	}
	
	
	
	/**
	 * 提交闯关结果
	 */
	final void submitResult(){
		// Sends the user id, the app version and ctype "1"; SubmitCallback2 handles the response.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid",PreferenceUtil.getString("uid"));
		params.put("vsn",AppConfig.VERSION);
		params.put("ctype","1");
		Log.e("params",params.toString());
		HttpUtil.postRequest(FreeNextQuestionsActivity.this,
						AppConfig.BASE_URL+"submitFreeQuizResult", 
						new SubmitCallback2(this, FreeNextQuestionsActivity.this), params);
	}

	/**
	 * The positive button goes to RetryDialogListener and the negative to ExitDialogListener.
	 */
	public void showAlert(String message){
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setMessage(message)
		.setPositiveButton("是", new RetryDialogListener(this))
		.setNegativeButton("否", new ExitDialogListener(this))
		.show();
	}

	/**
	 * Back or Home ends the challenge as a failure. The timer is stopped first so it cannot also
	 * finish the question.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys fall through untouched.
		if(keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME){
			if(timerRunning){
				countDownTimer.cancel();
			}
		
			showResultDialog(true, "挑战失败!", "");
			
			
		}
		// Returning false reports the key as unhandled, so default handling still runs after the
		// dialog is shown.
		return false;
	}

	
	/**
	 * 点击答案空白处发生的事件
	 */
	class AnswerSlotClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			
			HashMap item = (HashMap) parent.getItemAtPosition(position);
			String optionIndext = item.get("textView1").toString().trim();
			// An index of -1 marks an empty slot, so tapping one does nothing.
			int Index = Integer.parseInt(optionIndext);
			if(Index!=-1){//判断点击的空白处是不是空白的字
				HashMap<String,Object> maps1 = new HashMap<String,Object>();
				maps1.put("ItemText", item.get("ItemText").toString().trim());
				maps1.put("textView1", Index+"");
				// Puts the character back at its original option position, replacing the " "
				// placeholder left there.
				optionData.set(Index, maps1);
				SimpleAdapter optionAdapter = new SimpleAdapter(FreeNextQuestionsActivity.this, optionData,R.layout.gvitemactivity, new String[]{"ItemText","textView1",}, new int[]{R.id.ItemText,R.id.textView1});
				optionGrid.setAdapter(optionAdapter);//把点击的此项添加到选项
				
				HashMap<String,Object> maps = new HashMap<String,Object>();
				maps.put("ItemText","");
				maps.put("textView1", "-1");
				// Resets the slot to the empty marker so OptionClickListener can fill it again.
				answerData.set(position, maps);//删除此项
				SimpleAdapter answerAdapter = new SimpleAdapter(FreeNextQuestionsActivity.this, answerData,R.layout.gvitemactivity2, new String[]{"ItemText","textView1",}, new int[]{R.id.ItemText,R.id.textView1});
				answerGrid.setAdapter(answerAdapter);
			}
			
		
		}
		
	}
	/**
	 * Reads passed to choose the outcome: failure dialog, next question, or level completion.
	 */
	public void goToNextQuestion() {
		Intent intent;
		// Cancelled first so a timeout cannot call this method a second time.
		if(timerRunning)
			countDownTimer.cancel();
		
		if(!passed){
			showResultDialog(true, "挑战失败！", "");
		}else{
			// The last index is 9 on ordinary levels and 49 on the final one; e.g. passing
			// questionId 9 on an ordinary level completes it.
			if((questionId<9&&!levelName.equals("终极试练"))||(questionId<49&&levelName.equals("终极试练"))){
				
					intent = new Intent();
					intent.setClass(this, FreeQuestionsActivity.class);
					// Image loads for this question are stopped before leaving the screen.
					cancelImageLoads();
					intent.putExtra("id", questionId+1);
					FreeNextQuestionsActivity.this.startActivity(intent);
					finish();
					FreeNextQuestionsActivity.this.overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
				
			}else{

				timeText.setText("finish");
				// The completed level's question list is deleted from the local database and the
				// stored level index is raised by one, so the next start opens the following
				// level.
				int levelgame = 1+PreferenceUtil.getInt("levelgame");
				FreeQuestionDao freeQuestionDao = FreeQuestionDao.getInstance(this);
				try {
					freeQuestionDao.deleteQuestions(EagleApplication.getFreeQuestions());
				} catch (DbException e) {
					e.printStackTrace();
				}
				PreferenceUtil.putInt("levelgame", levelgame);
				levelIndex = PreferenceUtil.getInt("levelgame");
				showResultDialog(false,"挑战成功！","next");
			}
		}
	}

	/**
	 * Places a tapped option into the first empty answer slot and, once the last slot is filled,
	 * judges the word.
	 */
	class OptionClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			HashMap item = (HashMap) parent.getItemAtPosition(position);
			boolean finded = false;
			// An empty slot is found by comparing each slot's map text with the text of an empty
			// slot; options already placed, whose text is " ", are skipped, and finded keeps later
			// empty slots from being filled too. E.g. with slots [A, empty, empty], tapping option
			// 3 "X" fills slot 1 with X and index "3".
			for(int num=0; num<answerData.size(); num++){
				String findString = answerGrid.getAdapter().getItem(num).toString();
				if((findString.equals("{ItemText=, textView1=-1}")) && (!item.get("ItemText").toString().equals(" ")) && (!finded)){
					HashMap<String,Object> maps = new HashMap<String,Object>();
					maps.put("ItemText",item.get("ItemText").toString());
					maps.put("textView1", position+"");
					answerData.set(num, maps);
					finded = true;
				}
			}
				SimpleAdapter answerAdapter = new SimpleAdapter(FreeNextQuestionsActivity.this, answerData,R.layout.gvitemactivity2, new String[]{"ItemText","textView1",}, new int[]{R.id.ItemText,R.id.textView1});
				answerGrid.setAdapter(answerAdapter);
			// The option keeps its index but shows " ", so AnswerSlotClickListener can put it
			// back.
			if(finded){
				HashMap<String,Object> maps4 = new HashMap<String,Object>();
				maps4.put("ItemText"," ");
				maps4.put("textView1", position+"");
				optionData.set(position, maps4);
				SimpleAdapter answerAdapter4 = new SimpleAdapter(FreeNextQuestionsActivity.this, optionData,R.layout.gvitemactivity, new String[]{"ItemText","textView1",}, new int[]{R.id.ItemText,R.id.textView1});
				optionGrid.setAdapter(answerAdapter4);
			}
			String answerGrid2=answerGrid.getAdapter().getItem(answerData.size()-1).toString();
			// The answer is judged only when the last slot holds a character and this tap placed
			// one.
			if(!answerGrid2.equals("{ItemText=, textView1=-1}")&&finded){
				String answerGrid4 = "";
				for(int j=0;j<answerData.size(); j++){
				
					String answerGridItem = answerGrid.getAdapter().getItem(j).toString();
					// Strips braces, keys, '=' and ',' from each slot's map text, leaving the
					// character and its option index; "{ItemText=A, textView1=3}" becomes "A 3",
					// and two slots give "A 3B 0".
					answerGrid4 = answerGrid4.trim()+answerGridItem.replace("{", "").replace("}", "").replace("ItemText", "").replace("textView1", "").replace("=", "").replace(",", "").trim();
				}
				String getString = answerGrid4;
				// strip the option indexes, leaving only the chosen characters
				for(int findN=0; findN<answerGrid4.length(); findN++){
					// Each digit found is removed everywhere in getString, so "A 3B 0" becomes "A
					// B ", and removing spaces below gives "AB".
					if(answerGrid4.charAt(findN)>='0' && answerGrid4.charAt(findN)<='9'){
					
						String str = answerGrid4.charAt(findN)+"";
					
						getString = getString.replace(str, "");
					
					}
				}
				Log.e("answerConten",answerContent.toString().trim());
				Log.e("cizu",getString.toString());
				// Passes when the picked characters, in the order they were placed, equal answerContent.
				boolean isRight = getString.replace(" ", "").equals(answerContent.trim());
				if(isRight){
					passed = true;
				}else{
					passed = false;
				}
			goToNextQuestion();
			}
		}
	

	}
/**
 * Drives the countdown text and progress bar, and calls goToNextQuestion when time runs out;
 * because passed is still false then, a timeout ends as a failure.
 */
@SuppressLint("SimpleDateFormat") class AnswerCountDownTimer extends CountDownTimer{
        /**
         * Tick count, used directly as the progress value.
         */
        int i = 0;
        public AnswerCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            System.out.println("你好");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are formatted as seconds and milliseconds and cut to four
            // characters, e.g. 5300 ms gives "5:300" and is shown as "5:30".
            Date da = new Date(millisUntilFinished);
            SimpleDateFormat sdf = new SimpleDateFormat("s:SS");
            String countDownTime = sdf.format(da).substring(0,4);//0:00形式
            i++;
            progressBar.setProgress(i);
            timeText.setText(countDownTime);
        }

        @Override
        public void onFinish() {
        	Display display = getWindowManager().getDefaultDisplay();   
        	int screenWidth = display.getWidth();
    		int screenHeight = display.getHeight();
    		Log.e("screenWidth",screenWidth+"");
    		Log.e("screenHeight",screenHeight+"");
    		// Shows a full bar and zero time before the outcome dialog.
    		progressBackground.setBackgroundResource(R.drawable.quanbujindu);
        	timeText.setText("0:00");
        	
            goToNextQuestion();
        }
	}
	/**
	 * Tells every worker that was created to stop its pending work; a flag is set only after its
	 * worker is assigned.
	 */
	public void cancelImageLoads(){
		if(stageImageShown) stageImageWorker.setExitTasksEarly(true);
		if(ques3ImageShown) ques3ImageWorker.setExitTasksEarly(true);
		if(questionImageShown)questionImageWorker.setExitTasksEarly(true);
		if(extraImageShown)extraImageWorker.setExitTasksEarly(true);
		if(optionImageShown)optionImageWorker.setExitTasksEarly(true);
		if(answerImageShown)answerImageWorker.setExitTasksEarly(true);
	}
}
