/*
 * Shows one kindergarten quiz question, passed in the intent as a KindergartenTaskBean, with up to
 * four options. Each option's bar shows that option's partCount as a percentage of the task's
 * partCount. Tapping an option, or pressing back, calls submitAnswer, which decides right or wrong
 * locally by comparing the letter with answerKey and posts the result. SubmitCallback receives the
 * chosen letter and this activity. showResultDialog builds either a success card offering a
 * scratch card or a failure card with a retry listener, each with its own sound.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.KindergartenTaskBean;
import com.tornevel.eagle.net.HttpHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class KindergartenQuesFour extends NetBaseActivity {
	/**
	 * Option rows, labels and bars are numbered 1 to 4 and map to the answer letters A to D in
	 * bindTask's listeners.
	 */
	@ViewInject(R.id.tiao1)
	private RelativeLayout option1Layout;
	@ViewInject(R.id.tiao2)
	private RelativeLayout option2Layout;
	@ViewInject(R.id.tiao3)
	private RelativeLayout option3Layout;
	@ViewInject(R.id.tiao4)
	private RelativeLayout option4Layout;
	@ViewInject(R.id.question)
	private TextView questionText;
	@ViewInject(R.id.tiao1tx)
	private TextView option1Text;
	@ViewInject(R.id.tiao2tx)
	private TextView option2Text;
	@ViewInject(R.id.tiao3tx)
	private TextView option3Text;
	@ViewInject(R.id.tiao4tx)
	private TextView option4Text;
	@ViewInject(R.id.back)
	private ImageView backView;
	@ViewInject(R.id.progressBar1)
	ProgressBar option1Bar;
	@ViewInject(R.id.progressBar2)
	ProgressBar option2Bar;
	@ViewInject(R.id.progressBar3)
	ProgressBar option3Bar;
	@ViewInject(R.id.progressBar4)
	ProgressBar option4Bar;
	KindergartenTaskBean taskBean;
	private boolean finished = false;
	private MediaPlayer player;
	AlertDialog dialog;
	/**
	 * Resolves the inline img tag used in the success text of showResultDialog.
	 */
	Html.ImageGetter imgGetter = new HtmlImageGetter(KindergartenQuesFour.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_kindergartenfour);
		ViewUtils.inject(this);
		// A max of 100 lets bindTask set each bar's progress directly as a whole percentage.
		option1Bar.setMax(100);
		option2Bar.setMax(100);
		option3Bar.setMax(100);
		option4Bar.setMax(100);
		bindTask();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back submits an empty choice instead of closing the screen; false is returned for
			// every key, so super.onKeyDown is never reached.
			submitAnswer("", null);
		}
		return false;
	}

	/**
	 * 将传入的题目数据绑定到页面
	 */
	private void bindTask() {
		// The extra must be present, since the first field access on a missing bean throws.
		taskBean = (KindergartenTaskBean) getIntent().getSerializableExtra(
				"KindergartenTaskBean");
		questionText.setText(taskBean.task.question);
		// Each case shows and fills exactly as many rows as there are options; a size of 0 or
		// above 4 matches no case, so no row is shown or filled.
		switch (taskBean.task.chooseOptions.size()) {
		case 1:
			option1Layout.setVisibility(View.VISIBLE);
			option1Text.setText(taskBean.task.chooseOptions.get(0).questionOption);
			// A zero total would divide by zero, so every bar is set to 0 instead.
			if (taskBean.task.partCount == 0) {
				option1Bar.setProgress(0);
			} else {
				// Multiplying before dividing keeps a usable integer percentage: 3 out of a total
				// of 8 gives 300 / 8 = 37, while dividing first would give 0.
				option1Bar.setProgress(taskBean.task.chooseOptions.get(0).partCount * 100
						/ taskBean.task.partCount);
			}
			break;
		case 2:
			option1Layout.setVisibility(View.VISIBLE);
			option2Layout.setVisibility(View.VISIBLE);
			option1Text.setText(taskBean.task.chooseOptions.get(0).questionOption);
			option2Text.setText(taskBean.task.chooseOptions.get(1).questionOption);
			if (taskBean.task.partCount == 0) {
				option1Bar.setProgress(0);
				option2Bar.setProgress(0);
			} else {
				option1Bar.setProgress(taskBean.task.chooseOptions.get(0).partCount * 100
						/ taskBean.task.partCount);
				option2Bar.setProgress(taskBean.task.chooseOptions.get(1).partCount * 100
						/ taskBean.task.partCount);
			}
			break;
		case 3:
			option1Layout.setVisibility(View.VISIBLE);
			option2Layout.setVisibility(View.VISIBLE);
			option3Layout.setVisibility(View.VISIBLE);
			option1Text.setText(taskBean.task.chooseOptions.get(0).questionOption);
			option2Text.setText(taskBean.task.chooseOptions.get(1).questionOption);
			option3Text.setText(taskBean.task.chooseOptions.get(2).questionOption);
			if (taskBean.task.partCount == 0) {
				option1Bar.setProgress(0);
				option2Bar.setProgress(0);
				option3Bar.setProgress(0);
			} else {
				option1Bar.setProgress(taskBean.task.chooseOptions.get(0).partCount * 100
						/ taskBean.task.partCount);
				option2Bar.setProgress(taskBean.task.chooseOptions.get(1).partCount * 100
						/ taskBean.task.partCount);
				option3Bar.setProgress(taskBean.task.chooseOptions.get(2).partCount * 100
						/ taskBean.task.partCount);
			}
			break;
		case 4:
			option1Layout.setVisibility(View.VISIBLE);
			option2Layout.setVisibility(View.VISIBLE);
			option3Layout.setVisibility(View.VISIBLE);
			option4Layout.setVisibility(View.VISIBLE);
			option1Text.setText(taskBean.task.chooseOptions.get(0).questionOption);
			option2Text.setText(taskBean.task.chooseOptions.get(1).questionOption);
			option3Text.setText(taskBean.task.chooseOptions.get(2).questionOption);
			option4Text.setText(taskBean.task.chooseOptions.get(3).questionOption);
			if (taskBean.task.partCount == 0) {
				option1Bar.setProgress(0);
				option2Bar.setProgress(0);
				option3Bar.setProgress(0);
				option4Bar.setProgress(0);
			} else {
				option1Bar.setProgress(taskBean.task.chooseOptions.get(0).partCount * 100
						/ taskBean.task.partCount);
				option2Bar.setProgress(taskBean.task.chooseOptions.get(1).partCount * 100
						/ taskBean.task.partCount);
				option3Bar.setProgress(taskBean.task.chooseOptions.get(2).partCount * 100
						/ taskBean.task.partCount);
				option4Bar.setProgress(taskBean.task.chooseOptions.get(3).partCount * 100
						/ taskBean.task.partCount);
			}
			break;
		}
		backView.setOnClickListener(new BackButtonListener(this));
		// Each row submits its own letter together with its own bar.
		option1Layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				submitAnswer("A", option1Bar);

			}
		});
		option2Layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				submitAnswer("B", option2Bar);
			}
		});
		option3Layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				submitAnswer("C", option3Bar);
			}
		});
		option4Layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				submitAnswer("D", option4Bar);
			}
		});
	}

	void showResultDialog(boolean isSuc) {
		dialog = new AlertDialog.Builder(KindergartenQuesFour.this).create();
		// Not cancelable, so only the buttons wired below can close the dialog.
		dialog.setCancelable(false);
		// show() comes before setContentView on the window so the custom layout replaces the
		// content the dialog installs when first shown.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.shrew_exit_dialog5);

		ImageButton nextBtn = (ImageButton) window.findViewById(R.id.nextques);
		ImageButton quitBtn = (ImageButton) window.findViewById(R.id.closeques);
		ImageView smsImageView = (ImageView) window.findViewById(R.id.rl1);
		RelativeLayout rl = (RelativeLayout) window.findViewById(R.id.tl2);
		TextView tv1 = (TextView) window.findViewById(R.id.textView1);
		TextView tv2 = (TextView) window.findViewById(R.id.textView2);

		if (isSuc) {
			playRawSound(R.raw.tankuang_ok);
			nextBtn.setBackgroundResource(R.drawable.btn_go_guajiang);
			smsImageView.setImageResource(R.drawable.tankuang_4_01);
			rl.setBackgroundResource(R.drawable.tankuang_4_02);
			tv1.setText("成功完成任务！");
			tv2.setText("获得1张");
			// The img source is resolved by imgGetter, placing a picture between the two text
			// pieces.
			tv2.append(Html.fromHtml("<img src='2130837958'/>", imgGetter, null));
			tv2.append("运刮刮卡");
			nextBtn.setOnClickListener(new NextQuestionListener(this));
		} else {
			// On failure the next button's background is left as the layout defines it; only its
			// listener changes to RetryListener.
			playRawSound(R.raw.tankaung_erro);
			nextBtn.setOnClickListener(new RetryListener(this));

		}
		// Both outcomes share the same close listener.
		quitBtn.setOnClickListener(new CloseDialogListener(this));
	}

	public void playRawSound(int rawSoundId) {
		// A request is ignored while a clip is still playing, so a second sound never cuts off the
		// first.
		if (player == null || !player.isPlaying()) {
			player = MediaPlayer.create(KindergartenQuesFour.this, rawSoundId);
			if (player != null) {
				player.stop();
			}
			try {
				player.prepare();
				player.start();// 开始播放
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	void submitAnswer(String option, ProgressBar bar) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid", "0"));
		params.put("vsn", AppConfig.version);
		params.put("ctype", "1");
		params.put("qId", taskBean.task.questionId);
		params.put("qTp", taskBean.task.questionType + "");
		// rightFlag is "1" only when the chosen letter equals answerKey; a null answerKey always
		// yields "0".
		if (option.equals(taskBean.task.answerKey)) {
			params.put("rightFlag", "1");
		} else {
			params.put("rightFlag", "0");
		}
		params.put("chooseItem", option);
		// SubmitCallback receives the chosen letter along with this activity, and the reply is
		// handled there.
		HttpHelper
				.request(this, AppConfig.baseUrl
						+ "submitKdQuestion", new SubmitCallback(
								KindergartenQuesFour.this, this,
								option), params);
	}

}
