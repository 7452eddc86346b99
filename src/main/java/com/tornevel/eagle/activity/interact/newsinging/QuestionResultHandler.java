/*
 * Moves the question screen from one question to the next. Message 0 loads the current question.
 * Message 1 ends it in one of three ways: a time-up dialog, a last-question dialog, or a relaunch
 * of the question screen for the next question. Every one of these paths stores questionIndex + 1
 * under "quesjilu2", and each dialog's button leads back to the main screen.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

class QuestionResultHandler extends Handler {
    final NewhudongQuestionsActivity activity;

    QuestionResultHandler(NewhudongQuestionsActivity newhudongQuestionsActivity) {
        activity = newhudongQuestionsActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            try {
                // Any exception from loadQuestion is only logged, so the screen stays as it was.
                activity.loadQuestion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 1:
            if (activity.timeUp) {
                // The time-up dialog cannot be cancelled, so the player can leave it only through
                // its button.
                activity.errorDialog = new AlertDialog.Builder(
                        activity).create();
                activity.errorDialog.setCancelable(false);
                activity.errorDialog.show();
                Window window = activity.errorDialog.getWindow();
                window.setContentView(R.layout.shrew_exit_dialog3);
                ((ImageView) window.findViewById(R.id.imageView1))
                        .setVisibility(View.INVISIBLE);
                ImageView ih = (ImageView) window
                        .findViewById(R.id.rl1);
                final TextView jf = (TextView) window
                        .findViewById(R.id.rentougeshu);
                jf.setText(Html.fromHtml("共<font color=red>"
                        + activity.jifen + "</font>颗"));
                ImageButton close = (ImageButton) window
                        .findViewById(R.id.closeques);
                ImageButton next = (ImageButton) window
                        .findViewById(R.id.nextques);
                next.setVisibility(View.VISIBLE);
                // timeUp is true in this branch, so this test always passes. The dialog shows the
                // newzhibodawan image and the OK background, hides the close button, and also
                // hides the count text.
                if (activity.questionIndex == PreferenceUtil
                        .getInt2("questionssizi") - 1
                        || activity.timeUp) {
                    ih.setImageResource(R.drawable.newzhibodawan);
                    close.setVisibility(View.INVISIBLE);
                    next.setBackgroundResource(R.drawable.newquedingok);
                    if (activity.timeUp) {
                        jf.setVisibility(View.INVISIBLE);
                    }
                }
                PreferenceUtil.putInt("quesjilu2",
                        activity.questionIndex + 1);

                next.setOnClickListener(new QuestionExitToMainListener(
                        this));
            } else {
                Log.e("sizi",
                        PreferenceUtil.getInt2("questionssizi") + "");
                // The !timeUp part always holds in this branch, so only the index decides. For
                // example, with questionssizi at 5, index 4 gets a dialog, while index 2 stores 3
                // under "quesjilu2" and relaunches the screen.
                if (activity.questionIndex == PreferenceUtil
                        .getInt2("questionssizi") - 1
                        && !activity.timeUp) {
                    activity.errorDialog = new AlertDialog.Builder(
                            activity).create();
                    activity.errorDialog.setCancelable(false);
                    activity.errorDialog.show();
                    Window window = activity.errorDialog.getWindow();
                    window.setContentView(R.layout.shrew_exit_dialog3);
                    ImageView ih = (ImageView) window
                            .findViewById(R.id.rl1);
                    final TextView jf = (TextView) window
                            .findViewById(R.id.rentougeshu);
                    jf.setText(Html.fromHtml("共<font color=red>"
                            + activity.jifen + "</font>颗"));
                    ImageButton close = (ImageButton) window
                            .findViewById(R.id.closeques);
                    ImageButton next = (ImageButton) window
                            .findViewById(R.id.nextques);
                    next.setVisibility(View.VISIBLE);
                    // The index test is already true here, so the close button is always hidden.
                    // timeUp is false, so the count text stays visible.
                    if (activity.questionIndex == PreferenceUtil
                            .getInt2("questionssizi") - 1
                            || activity.timeUp) {
                        ih.setImageResource(R.drawable.newzhibodawan);
                        close.setVisibility(View.INVISIBLE);
                        next.setBackgroundResource(R.drawable.newquedingok);
                        if (activity.timeUp) {
                            jf.setVisibility(View.INVISIBLE);
                        }
                    }
                    PreferenceUtil.putInt("quesjilu2",
                            activity.questionIndex + 1);

                    next.setOnClickListener(new QuestionDialogExitListener(
                            this));
                } else {
                    PreferenceUtil.putInt("quesjilu2",
                            activity.questionIndex + 1);
                    Log.e("quesjilu2", (activity.questionIndex + 1)
                            + "");
                    // The next question opens in a fresh NewhudongQuestionsActivity that carries
                    // jifen, and the current screen finishes.
                    Intent i = new Intent();
                    i.putExtra("jifen", activity.jifen);
                    i.setClass(activity,
                            NewhudongQuestionsActivity.class);
                    activity.startActivity(i);
                    activity.finish();
                }
            }
            break;
        }
    }
}
