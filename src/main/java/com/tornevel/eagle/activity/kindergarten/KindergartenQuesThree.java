/*
 * Shows a kindergarten listening question: it plays the question audio through a SingingController
 * linked to a round progress bar and a play button, shows up to three options and posts the chosen
 * answer. onCreate opens a loading dialog, wires the bar and the play button, then calls
 * setupQuestion. setupQuestion reads the task bean, calls startPlayback (which loads on a
 * background thread), fills the option rows, attaches the listeners and closes the dialog. There
 * is no timer: the back key and the option listeners lead to submitAnswer, and showResultDialog
 * stops the audio before showing the reward or retry dialog.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.interact.newsinging.RoundProgressBar;
import com.tornevel.eagle.activity.interact.newsinging.SingingController;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.KindergartenTaskBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.HashMap;

/**
 * 幼儿园任务的音频答题界面
 */
public class KindergartenQuesThree extends NetBaseActivity{

	/**
	 * Set from the Intent in setupQuestion; submitAnswer reads its question id, type and answer
	 * key from it.
	 */
	KindergartenTaskBean task;                        //幼儿园任务
	AlertDialog dialog;		                		  //对话框
	
	@ViewInject(R.id.back)
	private ImageView backButton;					  //返回按钮
	@ViewInject(R.id.question)
	private TextView questionText; 					  //题干 

	@ViewInject(R.id.tiao1tx)
	private TextView option1Text;
	@ViewInject(R.id.tiao2tx)
	private TextView option2Text;
	@ViewInject(R.id.tiao3tx)
	private TextView option3Text; 					//三个选项文本

	@ViewInject(R.id.tiao1im)
	ImageView option1Image;
	@ViewInject(R.id.tiao2im)
	ImageView option2Image;
	@ViewInject(R.id.tiao3im)
	ImageView option3Image;						//三个选项的图标

	@ViewInject(R.id.tiao1)
	private RelativeLayout option1Layout;
	@ViewInject(R.id.tiao2)
	private RelativeLayout option2Layout;
	@ViewInject(R.id.tiao3)
	private RelativeLayout option3Layout;

	@ViewInject(R.id.roundBar3)
	private RoundProgressBar roundProgressBar;		//环形进度条
	@ViewInject(R.id.bofangbtn)
	ImageView playButton;							//音频播放器的播放按钮

	ProgressDialog loadingDialog;					//加载中..对话框	          
	/**
	 * Created in startPlayback; showResultDialog reads player.mediaPlayer, so the dialog must not
	 * be shown before startPlayback has run.
	 */
	SingingController player;						//音频播放器

	/**
	 * Kept apart from the question audio, so the result sounds have their own player.
	 */
	private MediaPlayer mediaPlayer;                //提示音播放器

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		actionBar.hide();
		setContentView(R.layout.activity_kindergartenques3);
		ViewUtils.inject(this);
		// The loading dialog is indeterminate and cancelable. It is cancelled at the end of
		// setupQuestion, which runs synchronously here, so it does not wait for the load thread
		// started in startPlayback.
		loadingDialog = ProgressDialog.show(this, "", "下载数据，请稍等 …", true, true);
		// The bar and play button listeners are attached before setupQuestion creates the player.
		roundProgressBar.setOnClickListener(new QuesThreeRoundBarListener(this));      //添加的监听
		playButton.setOnClickListener(new QuesThreePlayListener(this));
		setupQuestion();
	}

	//准备音频播放
	final void startPlayback() {
		// The player is built on the main thread with the bar, this activity and the play button,
		// before the load thread starts.
		player = new SingingController(roundProgressBar, this, playButton);            //创建播放器
		Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);          //加载旋转动画
        // The linear interpolator gives the button a steady rotation with no easing.
        rotate.setInterpolator(new LinearInterpolator());
        if (rotate != null) {
        	playButton.startAnimation(rotate);                                         //开始旋转动画     
        }
        // Disabling the button keeps its click listener from firing while the load runs.
        playButton.setEnabled(false);
		// The load runs off the main thread and is given this activity.
		new Thread(new QuesThreeLoadRunnable(this)).start();

	}
	//设置问题的的显示
	private void setupQuestion() {
		task = (KindergartenTaskBean)getIntent().getSerializableExtra("KindergartenTaskBean");
		// Playback loading starts before the options are filled in.
		startPlayback();

		questionText.setText(task.task.question);
		// Only counts 1 to 3 are handled, and option i fills row i+1; there is no fourth row, so
		// any other count leaves the rows as the layout defines them.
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

		default:
			break;
		}
		//添加各种监听
		backButton.setOnClickListener(new QuesThreeBackListener(this));
		// Listeners are attached to all three rows, whatever the option count.
		option1Layout.setOnClickListener(new QuesThreeOption1Listener(this));
		option2Layout.setOnClickListener(new QuesThreeOption2Listener(this));
		option3Layout.setOnClickListener(new QuesThreeOption3Listener(this));
		loadingDialog.cancel();                                              //关闭加载对话框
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
	//展示结果对话框
	void showResultDialog(boolean result){
		// The question audio is stopped first, so it does not overlap the result sound.
		if (player.mediaPlayer.isPlaying()) {
			player.stop();
		}
		// Not cancelable: the dialog is closed only through its button listeners.
		dialog = new AlertDialog.Builder(KindergartenQuesThree.this).create();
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
		// The success branch restyles the button and the images and appends an inline image; the
		// failure branch only sets the retry listener.
		if (result) {						//显示正确结果
            playSound(R.raw.tankuang_ok);
            nextButton.setBackgroundResource(R.drawable.btn_go_guajiang);
        	resultImage.setImageResource(R.drawable.tankuang_4_01);
			rl2.setBackgroundResource(R.drawable.tankuang_4_02);
			text.setText("成功完成任务！");
			text2.setText("获得1张");
			text2.append(Html.fromHtml("<img src='2130837958'/>", imageGetter, null));
			text2.append("运刮刮卡");
			nextButton.setOnClickListener(new QuesThreeNextListener(this));
		} else {							//显示错误结果
			playSound(R.raw.tankaung_erro);
			nextButton.setOnClickListener(new QuesThreeRetryListener(this));
		}
        closeButton.setOnClickListener(new QuesThreeCloseListener(this));
	}
	//播放音频
	public void playSound(int soundID) {
		// A result sound starts only when none is playing; a call made while a sound is still
		// playing is ignored.
		if ((mediaPlayer == null) || !mediaPlayer.isPlaying()) {
			mediaPlayer = MediaPlayer.create(this, soundID);
			if (mediaPlayer != null) {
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
	//用于加载显示运刮刮卡图标
	Html.ImageGetter imageGetter = new HtmlImageGetter(this);
	//提交答案 correctstr 为所选答案，与正确答案比较得出 rightFlag
	void submitAnswer( String correctstr,final ImageView iv) {
		// The request carries the same fields as the timed screen: uid (with "0" as the default),
		// the app version, ctype 1, the question id and type, the flag and the choice.
		HashMap<String, String> postMap = new HashMap<String, String>();
		postMap.put("uid",Prefs.getString("uid", "0"));
		postMap.put("vsn",AppConfig.version);
		postMap.put("ctype",""+1);             
		postMap.put("qId",task.task.questionId);                  
		postMap.put("qTp",""+task.task.questionType);                //题目是属于类型几的
		// Exact string equality with the task's answerKey decides whether rightFlag is 1 or 0.
		if (correctstr.equals(task.task.answerKey)) {                //选择的答案和服务器端答案比较
			postMap.put("rightFlag","1");
		}else{
			postMap.put("rightFlag","0");
		}
		postMap.put("chooseItem",correctstr);         //选择提交的内容
		// The callback gets this activity, the choice and the tapped view; the view is null when
		// the submission comes from the back key.
		HttpHelper.post(KindergartenQuesThree.this, AppConfig.baseUrl + "submitKdQuestion", new QuesThreeSubmitCallback(this, this, correctstr, iv), postMap);
	}
}
