/*
 * Shows one timed kindergarten multiple-choice question, taken from a task bean passed in the
 * launching Intent, and posts the chosen answer to the server. onCreate injects the views and then
 * calls setupQuestion, which starts a QuestionTimer, fills up to four option rows and attaches the
 * option and back listeners. The back key and the timer's end call submitAnswer with an empty
 * choice, and its callback is handed this activity. showResultDialog cancels the timer, plays a
 * sound and shows either the reward dialog or the retry dialog. The timer, its started flag and
 * the sound player are shared fields, which onDestroy cancels or pauses.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.KindergartenTaskBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 幼儿园任务的答题界面（带倒计时）
 */
public class KindergartenQuesOne extends NetBaseActivity{

	/**
	 * Read from the Intent in setupQuestion; the option texts, interval, question id and answer
	 * key all come from it, so submitAnswer depends on setupQuestion having run first.
	 */
	KindergartenTaskBean task;                             //幼儿园任务
	AlertDialog dialog;									   //对话框
	
    @ViewInject(R.id.back) 	
    private ImageView backButton;						//返回按钮
    @ViewInject(R.id.question) 	
    private TextView questionText;						//题干
    
    @ViewInject(R.id.tiao1tx) 	
    private TextView option1Text;	
    @ViewInject(R.id.tiao2tx) 
    private TextView option2Text;
    @ViewInject(R.id.tiao3tx) 
    private TextView option3Text;
    @ViewInject(R.id.tiao4tx)
    private TextView option4Text;						
    
    @ViewInject(R.id.tiao1im)                        //选项图片
	ImageView option1Image;
    @ViewInject(R.id.tiao2im)
	ImageView option2Image;
    @ViewInject(R.id.tiao3im)
	ImageView option3Image;
    @ViewInject(R.id.tiao4im)
	ImageView option4Image;
    
    @ViewInject(R.id.tiao1)
    private RelativeLayout option1Layout;
    @ViewInject(R.id.tiao2)
    private RelativeLayout option2Layout;
    @ViewInject(R.id.tiao3)
    private RelativeLayout option3Layout;
    @ViewInject(R.id.tiao4)
    private RelativeLayout option4Layout;
    
    @ViewInject(R.id.progressBar1)
	private ProgressBar progressBar;			         //进度条
    @ViewInject(R.id.textView2)
    private TextView  timeText;							 //时间文本 00:00 格式
    
    /**
     * Created in setupQuestion; its onTick and onFinish write to progressBar and timeText, so it
     * needs the injected views.
     */
    private QuestionTimer timer;						 //进度条时钟       
    /**
     * Set just before the timer is created; showResultDialog and onDestroy check it before calling
     * cancel, so they never touch a timer that was never built.
     */
    private boolean timerStarted = false;            //是否已经启动时钟
    private MediaPlayer mediaPlayer; 
    
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        actionBar.hide();
        setContentView(R.layout.activity_kindergartenques);
        // Must follow setContentView, since the @ViewInject ids are looked up in the inflated
        // layout, and must precede setupQuestion, which uses those fields.
        ViewUtils.inject(this);
        setupQuestion();
        
    }
    
    //设置问题的的显示
    private void setupQuestion() {
    	task = (KindergartenTaskBean)getIntent().getSerializableExtra("KindergartenTaskBean");
        // The interval is in seconds; for example, 30 gives 30000 ms, a bar maximum of 30 and one
        // tick per 1000 ms.
        long timeLimit =  task.task.inteval * 1000;
        timerStarted = true;
        progressBar.setMax((int) (timeLimit/1000L));
    	timer = new QuestionTimer(timeLimit,1000L);                    //初始化时钟
        timer.start();
        //获取题干 和 选项并显示内容
    	questionText.setText(task.task.question);
    	// Option i in the list fills row i+1. Only counts 1 to 4 change any row; any other count
    	// falls to default and leaves the rows as the layout defines them.
    	switch (task.task.chooseOptions.size()) {
		case 1:
			option1Layout.setVisibility(View.VISIBLE);
		    option1Text.setText(task.task.chooseOptions.get(0).questionOption);
			break;
		case 2:
			option1Layout.setVisibility(View.VISIBLE);
	    	option2Layout.setVisibility(View.VISIBLE);
			option1Text.setText(task.task.chooseOptions.get(0).questionOption);
		    option2Text.setText(task.task.chooseOptions.get(1).questionOption);
			break;
		case 3:
			option1Layout.setVisibility(View.VISIBLE);
	    	option2Layout.setVisibility(View.VISIBLE);
	    	option3Layout.setVisibility(View.VISIBLE);
			option1Text.setText(task.task.chooseOptions.get(0).questionOption);
		    option2Text.setText(task.task.chooseOptions.get(1).questionOption);
		    option3Text.setText(task.task.chooseOptions.get(2).questionOption);
			break;
		case 4:
			option1Layout.setVisibility(View.VISIBLE);
	    	option2Layout.setVisibility(View.VISIBLE);
	    	option3Layout.setVisibility(View.VISIBLE);
	    	option4Layout.setVisibility(View.VISIBLE);
			option1Text.setText(task.task.chooseOptions.get(0).questionOption);
		    option2Text.setText(task.task.chooseOptions.get(1).questionOption);
		    option3Text.setText(task.task.chooseOptions.get(2).questionOption);
		    option4Text.setText(task.task.chooseOptions.get(3).questionOption);
			break;
		default:
			break;
		}
        //添加各种监听
        backButton.setOnClickListener(new QuesOneBackListener(this));
    	// Listeners are attached to all four rows, whatever the option count.
    	option1Layout.setOnClickListener(new QuesOneOption1Listener(this));
    	option2Layout.setOnClickListener(new QuesOneOption2Listener(this));
    	option3Layout.setOnClickListener(new QuesOneOption3Listener(this));
        option4Layout.setOnClickListener(new QuesOneOption4Listener(this));
    }

    //监听回退键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key triggers a submission, sent with no image view.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			submitAnswer("",null);    //退出时按错题提交
		 }
		return false;
	}
	 /** 倒计时并更新进度条的内部类 **/ 
    class QuestionTimer extends CountDownTimer {
    	/**
    	 * Counts the ticks since the start and becomes the bar's progress, so the bar fills while
    	 * the time runs down.
    	 */
    	int i = 0;
    	/**
    	 * The body of onFinish can be entered twice, once from onTick and once from
    	 * CountDownTimer's own finish, and this flag lets it submit only once.
    	 */
    	private boolean finished = false;
		public QuestionTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		//每次计时更新进度和剩余时间
		@Override
		public void onTick(long millisUntilFinished) {
			// The remaining milliseconds are formatted as a time of day; for example, 29000 ms
			// becomes "00:29".
			Date date = new Date(millisUntilFinished);
			final SimpleDateFormat simpleDateFormate = new SimpleDateFormat("mm:ss");
			String time = simpleDateFormate.format(date);
			int s=i;
			s++;
			i=s;
			progressBar.setProgress(i);
			timeText.setText(time);
			// When the label reads "00:01", the outer timer field, which is this same instance, is
			// finished early, so the answer goes out one second before the last callback would
			// arrive.
			if (timeText.getText().equals("00:01")) {
				timer.onFinish();
			}
		}
        //时钟结束
		@Override
		public void onFinish() {
			if (finished) {
				return;
			}
			finished = true;
			// On timeout, the bar's background drawable is swapped, the label is set to 00:00 and
			// an empty choice is submitted.
			progressBar.setBackgroundResource(R.drawable.quanbujindu);
            timeText.setText("00:00");
            submitAnswer("",null);
		}
    }
	//展示结果对话框
	void showResultDialog(boolean result){
    	// The dialog is not cancelable, so it closes only through the listeners on its next and
    	// close buttons.
    	dialog = new AlertDialog.Builder(KindergartenQuesOne.this).create();
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.shrew_exit_dialog5);
		ImageButton nextButton = (ImageButton) window.findViewById(R.id.nextques);
		ImageButton closeButton = (ImageButton) window.findViewById(R.id.closeques);
		ImageView resultImage = (ImageView) window.findViewById(R.id.rl1);
		RelativeLayout rl2 = (RelativeLayout) window.findViewById(R.id.tl2);
		TextView text = (TextView) window.findViewById(R.id.textView1);
		TextView text2 = (TextView) window.findViewById(R.id.textView2);
		// cancel stops any further ticks and keeps onFinish from running behind the dialog.
		if(timerStarted){
			timer.cancel();
		}
		// The success branch restyles the button and the images and builds a text with an inline
		// image. The failure branch keeps the layout's defaults and only sets a retry listener.
		if (result) {						//显示正确结果
            playSound(R.raw.tankuang_ok);
            nextButton.setBackgroundResource(R.drawable.btn_go_guajiang);
        	resultImage.setImageResource(R.drawable.tankuang_4_01);
			rl2.setBackgroundResource(R.drawable.tankuang_4_02);
			text.setText("成功完成任务！");
			text2.setText("获得1张");
			// The img tag's source is resolved to a Drawable by imageGetter, which is created with
			// this activity.
			text2.append(Html.fromHtml("<img src='2130837958'/>", imageGetter, null));
			text2.append("运刮刮卡");
			nextButton.setOnClickListener(new QuesOneNextListener(this));
		} else {							//显示错误结果
			playSound(R.raw.tankaung_erro);
			nextButton.setOnClickListener(new QuesOneRetryListener(this));
		}
        closeButton.setOnClickListener(new QuesOneCloseListener(this));
	}
	//播放音频
	public void playSound(int soundID) {
		// A new sound starts only when none is playing; a call made while a sound is still playing
		// is ignored.
		if ((mediaPlayer == null) || !mediaPlayer.isPlaying()) {
			mediaPlayer = MediaPlayer.create(this, soundID);
			if (mediaPlayer != null) {
				mediaPlayer.stop();
			}
			try {
				mediaPlayer.prepare();
				mediaPlayer.start();
			} catch (IllegalStateException e) {
				// Failures are only printed, so a sound that fails to play leaves the dialog flow
				// unchanged.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	//用于加载显示运刮刮卡图标
	 Html.ImageGetter imageGetter = new HtmlImageGetter(this);
	 //销毁时暂停播放并取消计时
	 @Override
	protected void onDestroy() {
		super.onDestroy();
		// The sound is paused only if it is playing, and the timer is cancelled only if it was
		// started.
		if (null!=mediaPlayer && mediaPlayer.isPlaying() ) {
			mediaPlayer.pause();
		}
		if (timerStarted) {
			timer.cancel();
		}
	}
	//提交答案 correctstr 为所选答案，与正确答案比较得出 rightFlag
	void submitAnswer( String correctstr,final ImageView iv) {
		HashMap<String, String> postMap = new HashMap<String, String>();
		// If no uid is stored, "0" is sent.
		postMap.put("uid",Prefs.getString("uid", "0"));
		postMap.put("vsn",AppConfig.version);
		postMap.put("ctype",""+1);             
		postMap.put("qId",task.task.questionId);                  
		postMap.put("qTp",""+task.task.questionType);                //题目是属于类型几的
		// rightFlag is worked out on the client by exact string equality between the choice and
		// the task's answerKey.
		if (correctstr.equals(task.task.answerKey)) {				 //选择的答案和服务器端答案比较
			postMap.put("rightFlag","1");
		}else{
			postMap.put("rightFlag","0");
		}
		postMap.put("chooseItem",correctstr);         //选择提交的内容
		// The callback receives this activity, the choice and the tapped image view; the view is
		// null when the submission comes from the back key or the timeout.
		HttpHelper.post(KindergartenQuesOne.this, AppConfig.baseUrl + "submitKdQuestion", new QuesOneSubmitCallback(this, this, correctstr, iv), postMap);
	}
}
