/*
 * Handler on Rock that shows the answer result dialog and moves between Rock screens. Message 0
 * builds a non-cancelable dialog from shrew_exit_dialog3 and fills it from Rock's score,
 * isCorrect, questionCount, lastAnswerRight and stepIndex. It wires the buttons to listeners that
 * reach Rock through this handler's activity field. Message 1 reopens Rock at the current
 * question, and message 2 returns to NewleveActivity with progress reset.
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
import com.tornevel.eagle.common.Prefs;

/**
 * 答案对话框Handler
 *
 */
class ResultDialogHandler extends Handler {

    final Rock activity;

    ResultDialogHandler(Rock rock) {
        activity = rock;
    }
    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
        case 0: {
            activity.dialog = new AlertDialog.Builder(activity).create();
            // Because it is not cancelable, the dialog can be left only through its buttons.
            activity.dialog.setCancelable(false);
            // show runs first so that the custom layout set on the window next replaces the
            // dialog's default content instead of being overwritten when the dialog is created.
            activity.dialog.show();
            Window window = activity.dialog.getWindow();
            window.setContentView(R.layout.shrew_exit_dialog3);
            ImageView rl1 = (ImageView) window.findViewById(R.id.rl1);
            TextView rent = (TextView) window.findViewById(R.id.rentougeshu);
            // Html.fromHtml renders the score in red inside the text.
            rent.setText(Html.fromHtml("共<font color=red>" + activity.score + "</font>颗"));
            ImageButton ibcloseques = (ImageButton) window.findViewById(R.id.closeques);
            ibcloseques.setOnClickListener(new ContinueLevelClickListener(this));
            ibcloseques.setVisibility(View.INVISIBLE);
            ImageButton imageButton=(ImageButton) window.findViewById(R.id.nextques);
            // A correct answer shows the next button and the pass image. A wrong answer hides that
            // button and shows the revive area instead.
            if (activity.isCorrect) {
                imageButton.setVisibility(View.VISIBLE);
                ImageView rl11 = (ImageView) window.findViewById(R.id.rl1);
                rl11.setImageResource(R.drawable.newguan2guo);
                // At questionCount 9, the next button uses the next-level image.
                if (activity.questionCount==9) {
                    imageButton.setImageResource(R.drawable.newxiayiguan);
                    ibcloseques.setVisibility(View.INVISIBLE);
                } else {
                    ibcloseques.setVisibility(View.INVISIBLE);
                }
                // When the submission gave no new credit, as recorded by LevelSubmitCallback, the
                // pass image is swapped for the no-points image.
                if (!activity.lastAnswerRight) {
                    rl11.setImageResource(R.drawable.newmeifendadui);
                }
                //点击下一阶段
                imageButton.setOnClickListener(new NextStageClickListener(this));
            } else {
                LinearLayout rl = (LinearLayout) window.findViewById(R.id.rlayout);
                rl1.setImageResource(R.drawable.newcuowutou);
                rl.setVisibility(View.VISIBLE);
                TextView fuhuokageshu = (TextView) window.findViewById(R.id.fuhuokageshu);
                ImageView imageView2 = (ImageView) window.findViewById(R.id.imageView2);
                fuhuokageshu.setVisibility(View.VISIBLE);
                // stepIndex holds the creditCard count that LevelSubmitCallback stored from the
                // last reply.
                fuhuokageshu.setText(Html.fromHtml("共<font color=red>" + activity.stepIndex + "</font>颗"));
                imageView2.setVisibility(View.VISIBLE);
                imageButton.setVisibility(View.INVISIBLE);
                ImageButton ibrestar = (ImageButton) window.findViewById(R.id.restar);
                // Restart and revive both receive this handler so they can reach Rock and its
                // dialog.
                ibrestar.setOnClickListener(new RetryLevelClickListener(this));
                ImageButton ibgoon = (ImageButton) window.findViewById(R.id.goon);
                ibgoon.setOnClickListener(new ReviveClickListener(this));
                // With zero or fewer cards, the revive button gets another background and is
                // disabled, so ReviveClickListener cannot run.
                if (activity.stepIndex <= 0) {
                    ibgoon.setBackgroundResource(R.drawable.newfuhuobtn2);
                    ibgoon.setEnabled(false);
                }
                ibcloseques.setVisibility(View.INVISIBLE);
            }
            break;
        }
        case 1: {
            Intent intent = new Intent();
            // Stores questionCount itself as progress before restarting Rock, unlike the
            // next-stage path, which stores questionCount plus one.
            Prefs.putInt("newlevelgame", activity.questionCount);
            intent.putExtra("jifen", activity.score);
            intent.setClass(activity, Rock.class);
            activity.startActivity(intent);
            activity.finish();
            break;
        }
        // Same destination as the wrong-answer path of the dialog listeners: guankashu "1" with
        // progress reset to 0.
        case 2: {
            Intent intent = new Intent();
            intent.putExtra("jifen", activity.score);
            intent.putExtra("guankashu", "1");
            Prefs.putInt("newlevelgame", 0);
            intent.setClass(activity, NewleveActivity.class);
            activity.startActivity(intent);
            activity.finish();
            break;
        }
        }

    }
}
