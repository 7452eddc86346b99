/*
 * Runs the question screen's result flow from four message codes. Code 0 builds a non-cancelable
 * result dialog in activity.alertDialog, and its buttons get listeners that hold this handler to
 * reach the activity. Codes 1 and 3 store a newlevelgame value and reopen NewQuestionsActivity
 * with the score as jifen. Code 2 resets newlevelgame to 0 and opens NewleveActivity. Codes 1 and
 * 2 finish the current activity, and code 3 finishes it in both of its branches.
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
 * 问题页面 Handler
 */
class NewQuestionsHandler extends Handler {

    final NewQuestionsActivity activity;

    NewQuestionsHandler(NewQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The views below are looked up in the window after setContentView installs
                // shrew_exit_dialog3, so the dialog is shown and its layout set before any
                // findViewById.
                activity.alertDialog = new AlertDialog.Builder(activity).create();
                activity.alertDialog.setCancelable(false);
                activity.alertDialog.show();
                Window mWindow2 = activity.alertDialog.getWindow();
                mWindow2.setContentView(R.layout.shrew_exit_dialog3);

                ImageView result_image = (ImageView) mWindow2.findViewById(R.id.rl1);
                TextView result_text = (TextView) mWindow2.findViewById(R.id.rentougeshu);
                // Html.fromHtml renders the score in red inside the fixed text, and the score is
                // joined into the markup as it is.
                result_text
                        .setText(Html.fromHtml("共<font color=red>" + activity.score + "</font>颗"));


                // The close button gets a listener but is hidden at once, and nothing in this
                // handler makes it visible again.
                ImageButton rentougeshu = (ImageButton) mWindow2.findViewById(R.id.closeques);
                rentougeshu.setOnClickListener(new ResultDialogCloseListener(this));
                rentougeshu.setVisibility(View.INVISIBLE);
                ImageButton nextQues = (ImageButton) mWindow2.findViewById(R.id.nextques);


                // isCorrect chooses between the next-question layout and the revive layout shown
                // in the else branch.
                if (activity.isCorrect) {

                    result_image = (ImageView) mWindow2.findViewById(R.id.rl1);

                    // questionIndex 9 is handled as the last question, which swaps the result
                    // image and the next button's background.
                    if (activity.questionIndex == 9) {
                        result_image.setImageResource(R.drawable.newzhenniutongguan);
                        nextQues.setBackgroundResource(R.drawable.newquedingok);
                        rentougeshu.setVisibility(View.INVISIBLE);
                    } else {
                        result_image.setImageResource(R.drawable.newguan3tou);

                    }
                    Prefs.getInt2("");

                    // When isFinishing is false, this replaces the image chosen above, so the
                    // question-9 or regular image stays only when isFinishing is true.
                    if (!activity.isFinishing) {

                        result_image.setImageResource(R.drawable.newmeifendadui);

                    }

                    nextQues.setVisibility(View.VISIBLE);
                    // The next button is made visible and wired only on a correct answer, and the
                    // wrong-answer path hides it.
                    nextQues.setOnClickListener(new ResultDialogNextListener(this));

                } else {

                    // On a wrong answer, the revive section is revealed and shows the extraCount
                    // total in the same red markup as the score.
                    LinearLayout buhuotongguan_it = (LinearLayout) mWindow2.findViewById(R.id.rlayout);
                    result_image.setImageResource(R.drawable.newcuowutou);
                    buhuotongguan_it.setVisibility(View.VISIBLE);


                    TextView fuhuokageshu = (TextView) mWindow2.findViewById(R.id.fuhuokageshu);
                    ImageView fuhuokageIcon = (ImageView) mWindow2.findViewById(R.id.imageView2);
                    fuhuokageshu.setVisibility(View.VISIBLE);
                    fuhuokageshu
                            .setText(Html.fromHtml("共<font color=red>" + activity.extraCount
                                    + "</font>颗"));

                    fuhuokageIcon.setVisibility(View.VISIBLE);
                    nextQues.setVisibility(View.INVISIBLE);

                    // Restart leads to the level screen through ResultDialogRestartListener. Go-on
                    // cancels the dialog and calls requestCreditCard.
                    ImageButton cancelMusic = (ImageButton) mWindow2.findViewById(R.id.restar);
                    cancelMusic.setOnClickListener(new ResultDialogRestartListener(this));
                    ImageButton startMusic = (ImageButton) mWindow2.findViewById(R.id.goon);
                    startMusic.setOnClickListener(new ResultDialogGoOnListener(this));


                    // When extraCount is zero or negative, go-on gets the newfuhuobtn2 background
                    // and is disabled. That leaves restart as the only active button, since close
                    // and next are hidden.
                    if (activity.extraCount <= 0) {
                        startMusic.setBackgroundResource(R.drawable.newfuhuobtn2);
                        startMusic.setEnabled(false);
                    }
                }
                break;
            case 1:
                Intent dialogIntent = new Intent();
                // Case 1 stores the current questionIndex, not questionIndex + 1, as newlevelgame
                // before reopening the question screen.
                Prefs.putInt("newlevelgame", activity.questionIndex);
                dialogIntent.putExtra("jifen", activity.score);
                dialogIntent.setClass(activity, NewQuestionsActivity.class);
                activity.startActivity(dialogIntent);
                activity.finish();

                break;
            // Case 2 ends the run by opening the level screen with guankashu "2" and newlevelgame
            // reset to 0.
            case 2:
                Intent finishIntent = new Intent();
                finishIntent.putExtra("jifen", activity.score);
                Prefs.putInt("", activity.questionIndex - 1);

                finishIntent.putExtra("guankashu", "2");
                Prefs.putInt("newlevelgame", 0);

                finishIntent.setClass(activity, NewleveActivity.class);
                activity.startActivity(finishIntent);
                activity.finish();
                break;
            // Case 3 does what ResultDialogNextListener does, without a dialog. resultAction
            // "next" stores questionIndex + 1, for example 4 becomes 5, and reopens the question
            // screen, while any other value just finishes. resultAction must be non-null, or
            // equals throws.
            case 3:
                Intent nextQuesIntent = new Intent();
                nextQuesIntent.putExtra("jifen", activity.score);
                if (activity.resultAction.equals("next")) {
                    Prefs.putInt("newlevelgame", activity.questionIndex + 1);
                    nextQuesIntent.putExtra("jifen", activity.score);
                    nextQuesIntent.setClass(activity, NewQuestionsActivity.class);
                    activity.startActivity(nextQuesIntent);
                    activity.finish();
                } else {
                    activity.finish();
                }

                break;

        }
    }
}
