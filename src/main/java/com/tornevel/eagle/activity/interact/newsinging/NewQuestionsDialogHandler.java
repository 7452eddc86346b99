/*
 * Drives the question activity's screen changes by message code. 0 builds the answer-result
 * dialog, 1 relaunches NewQuestionsActivity, 2 returns to NewleveActivity after a failed level,
 * and 3 moves on or simply finishes depending on resultTag. Each path passes score as "jifen" and
 * writes progress keys such as "newlevelgame" and "quesjilu" to PreferenceUtil before the activity
 * finishes. The dialog from code 0 is kept in activity.alertDialog, which the close, restart,
 * continue and next-level listeners created here cancel through this handler's activity field.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

class NewQuestionsDialogHandler extends Handler {
	final NewQuestionsActivityOther activity;

	NewQuestionsDialogHandler(NewQuestionsActivityOther newquestionsactivityother) {
		super();
		activity = newquestionsactivityother;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0: // 显示答题结果
			// The dialog is shown before setContentView is called on its window.
			// setCancelable(false) means the back key does not dismiss it, so only the buttons
			// wired below close it.
			activity.alertDialog = new android.app.AlertDialog.Builder(
					activity).create();
			activity.alertDialog.setCancelable(false);
			activity.alertDialog.show();
			Window window4 = activity.alertDialog.getWindow();
			window4.setContentView(R.layout.shrew_exit_dialognew);

			ImageView imageView11 = (ImageView) window4
					.findViewById(R.id.rl1);
			TextView headCountView = (TextView) window4
					.findViewById(R.id.rentougeshu);

			ImageButton closeques = (ImageButton) window4
					.findViewById(R.id.closeques);
			// 设置关闭窗口的事件
			closeques.setOnClickListener(new CloseQuestionListener(this));
			closeques.setVisibility(View.INVISIBLE);
			ImageButton nextques = (ImageButton) window4
					.findViewById(R.id.nextques);
			// A correct answer branches on questionIndex. Only index 9 keeps the dialog up with
			// the level-complete reward and the next-level and share buttons. Any other index
			// closes the dialog at once and relaunches NewQuestionsActivity.
			if (activity.isCorrect) {
				nextques.setVisibility(View.VISIBLE);
				ImageView imageView1 = (ImageView) window4
						.findViewById(R.id.rl1);
				imageView1.setImageResource(R.drawable.newmeifendadui); 
				closeques.setVisibility(View.INVISIBLE);
				// 如果是最后一道题，显示通关奖励
				if (activity.questionIndex == 9) {
					// Reaching index 9 writes "everymusic" as "3" and "newguankas" as "2". Further
					// down it also resets "quesjilu" and "newlevelgame" to 0, all before the
					// player taps either button.
					PreferenceUtil.putString("everymusic", "3");
					TextView neirong = (TextView) window4
							.findViewById(R.id.neirong);
					neirong.setVisibility(View.VISIBLE);
					// The img src is resolved by activity.imageGetter, which parses it as a
					// drawable resource id; the red "+10" follows the image.
					neirong.setText(Html.fromHtml(
									"<font color=black>恭喜你获得通关奖励\n</font>"
											+ "<img src=\"2130838705\"/>"
											+ "<font color=red>+10</font>",
									activity.imageGetter, null));
					imageView1.setImageResource(R.drawable.newguantop);
					PreferenceUtil.putString("newguankas", "2");
					nextques.setVisibility(View.GONE);
					
					headCountView.setText("继续加油哦");
					LinearLayout relativeLayout = (LinearLayout) window4
							.findViewById(R.id.rlayout);
					imageView11.setImageResource(R.drawable.newguantop);
					relativeLayout.setVisibility(View.VISIBLE);
					TextView restartleve = (TextView) window4
							.findViewById(R.id.restar);
					restartleve.setBackgroundResource(R.drawable.newnextdianbtn);
					restartleve.setText("下一关");
					PreferenceUtil.putInt("quesjilu", 0); // 记录
					PreferenceUtil.putInt("newlevelgame", 0);
					restartleve.setOnClickListener(new NextLevelListener(this));
					TextView goon = (TextView) window4
							.findViewById(R.id.goon);
					goon.setBackgroundResource(R.drawable.newfuhuobtn3);
					goon.setText("分享得帮助卡");
					goon.setOnClickListener(new ShareLevelListener(this));
				} else {
					// Before the last question, "newlevelgame" is saved as the next index (index 3
					// stores 4), then NewQuestionsActivity is relaunched and this activity
					// finishes. The break leaves the switch here, skipping the later break.
					activity.alertDialog.cancel();
					Intent intent = new Intent();
					intent.putExtra("jifen", activity.score);
					// 记录当前关卡选中的题目
					PreferenceUtil.putInt("newlevelgame",
							activity.questionIndex + 1);
					intent.putExtra("jifen", activity.score);
					intent.setClass(activity,
							NewQuestionsActivity.class);
					activity.startActivity(intent);
					activity.finish();
					break;
				}
			} else {
				// A wrong answer shows the revive area, with lastPosition as the count, plus
				// restart and continue buttons. Continue gets another background and is disabled
				// when lastPosition is 0 or less, e.g. after the credit reply leaves it at 0.
				headCountView.setVisibility(View.INVISIBLE);
				LinearLayout relativeLayout = (LinearLayout) window4
						.findViewById(R.id.rlayout);
				imageView11.setImageResource(R.drawable.newcuowutou);
				relativeLayout.setVisibility(View.VISIBLE);
				TextView mGoldCount = (TextView) window4
						.findViewById(R.id.fuhuokageshu);
				TextView faceTitle  = (TextView) window4
						.findViewById(R.id.fuhuotitle);
				ImageView imageView1 = (ImageView) window4
						.findViewById(R.id.imageView2);
				mGoldCount.setVisibility(View.VISIBLE);
				faceTitle.setVisibility(View.VISIBLE);
				mGoldCount.setText(Html.fromHtml("共<font color=red>"+activity.lastPosition+"</font>颗"));
				imageView1.setVisibility(View.VISIBLE);
				nextques.setVisibility(View.INVISIBLE);
				// 重新玩一次
				TextView restartleve = (TextView) window4
						.findViewById(R.id.restar);
				restartleve.setOnClickListener(new RestartLevelListener(this));
				// 付费继续答题
				TextView goon = (TextView) window4
						.findViewById(R.id.goon);
				goon.setOnClickListener(new ContinueLevelListener(this));
				if (activity.lastPosition <= 0) {
					goon.setBackgroundResource(R.drawable.newfuhuobtn2);
					goon.setEnabled(false);
				}
			}
			break;

		case 1: // 重新进入当前题目
			Intent intent = new Intent();
			// 记录当前关卡选中的题目
			PreferenceUtil.putInt("newlevelgame", activity.questionIndex);
			intent.putExtra("jifen", activity.score);
			intent.setClass(activity, NewQuestionsActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;

		case 2: // 关卡失败
			Intent intent1 = new Intent();
			intent1.putExtra("jifen", activity.score);
			// The same bookkeeping as a wrong answer in CloseQuestionListener: "quesjilu" gets the
			// previous index, "newlevelgame" is reset to 0 and "guankashu" is "1".
			PreferenceUtil.putInt("quesjilu", activity.questionIndex - 1);
			intent1.putExtra("guankashu", "1");
			PreferenceUtil.putInt("newlevelgame", 0);
			intent1.setClass(activity, NewleveActivity.class);
			activity.startActivity(intent1);
			activity.finish();

			break;

		case 3:
			Intent mIntent = new Intent();
			mIntent.putExtra("jifen", activity.score);
			// resultTag must be non-null, since equals is called on it. "next" advances
			// "newlevelgame" by one and relaunches NewQuestionsActivity; any other value only
			// finishes the activity.
			if (activity.resultTag.equals("next")) {
				PreferenceUtil.putInt("newlevelgame",
						activity.questionIndex + 1);
				mIntent.putExtra("jifen", activity.score);
				mIntent.setClass(activity, NewQuestionsActivity.class);
				activity.startActivity(mIntent);
				activity.finish();
			} else {
				activity.finish();
			}
			break;

		}
	}
}
