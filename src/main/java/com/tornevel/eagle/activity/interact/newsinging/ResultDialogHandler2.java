/*
 * Handles Rock's end-of-round messages. Code 0 builds a non-cancelable result dialog whose buttons
 * depend on lastResult, retryCount and levelIndex, and wires listener classes that read this
 * handler's owner. Code 1 relaunches Rock at the same level, and code 2 returns to NewleveActivity
 * with "guankashu" set to "0". Other codes do nothing.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.common.PreferenceUtil;

class ResultDialogHandler2 extends Handler
{
    final Rock owner;

    ResultDialogHandler2(Rock outer) {
        this.owner = outer;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what) {
        case 0:
            this.owner.alertDialog = new AlertDialog.Builder(this.owner).create();
            this.owner.alertDialog.setCancelable(false);
            // The dialog is shown before setContentView so the custom layout replaces the content
            // AlertDialog installs on first show; the findViewById calls then search that layout.
            this.owner.alertDialog.show();

            Window window = this.owner.alertDialog.getWindow();
            window.setContentView(R.layout.shrew_exit_dialognew);
            ImageView resultPic = (ImageView)window.findViewById(R.id.rl1);
            TextView hongshu = (TextView)window.findViewById(R.id.rentougeshu);

            ImageButton restart = (ImageButton)window.findViewById(R.id.closeques);
            restart.setOnClickListener(new DialogRetryListener(this));
            // Visibility 4 is INVISIBLE, 0 is VISIBLE and 8 is GONE; this button keeps its
            // listener but stays invisible in both branches.
            restart.setVisibility(4);
            ImageButton next = (ImageButton)window.findViewById(R.id.nextques);

            // Failure branch: it shows the wrong-answer image, the revive count and two choices,
            // restart through DialogRestartListener and continue through DialogContinueListener,
            // and hides the next button.
            if (!this.owner.lastResult){
                hongshu.setVisibility(4);
                LinearLayout layout = (LinearLayout)window.findViewById(R.id.rlayout);
                resultPic.setImageResource(R.drawable.newcuowutou);
                layout.setVisibility(0);
                TextView fuhuokageshu = (TextView)window.findViewById(R.id.fuhuokageshu);
                TextView fuhuotitle = (TextView)window.findViewById(R.id.fuhuotitle);
                ImageView imageView2 = (ImageView)window.findViewById(R.id.imageView2);
                fuhuokageshu.setVisibility(0);
                fuhuotitle.setVisibility(0);

                // With retryCount 2, the text shows the count 2 in red between the fixed words.
                fuhuokageshu.setText(Html.fromHtml("共<font color=red>" + this.owner.retryCount + "</font>颗"));
                imageView2.setVisibility(0);
                next.setVisibility(4);
                TextView textView = (TextView)window.findViewById(R.id.restar);
                textView.setOnClickListener(new DialogRestartListener(this));

                TextView resume = (TextView)window.findViewById(R.id.goon);
                resume.setOnClickListener(new DialogContinueListener(this));

                // With no retries left, here 0 or below, continue gets a different background and
                // is disabled, leaving restart as the only way out.
                if (this.owner.retryCount <= 0) {
                    resume.setBackgroundResource(R.drawable.newfuhuobtn2);
                    resume.setEnabled(false);
                }
                restart.setVisibility(4);
            } else { //answer correct
                next.setVisibility(0);
                ImageView rl1 = (ImageView)window.findViewById(R.id.rl1);
                rl1.setImageResource(R.drawable.newmeifendadui);
                restart.setVisibility(4);
                // Level 5 finishes the stage: the next button is removed, restar is relabelled to
                // lead to the next stage through NextStageClickListener, and goon becomes a share
                // button.
                if (this.owner.levelIndex == 5) {
                    TextView neirong = (TextView)window.findViewById(R.id.neirong);
                    neirong.setVisibility(0);
                    // The img src is a resource id that imageGetter parses and loads;
                    // Html.fromHtml then inlines that drawable before the red +5.
                    neirong.setText(Html.fromHtml("<font color=black>恭喜你获得通关奖励\n</font><img src=\"2130838705\"/><font color=red>+5</font>", this.owner.imageGetter, null));

                    rl1.setImageResource(R.drawable.newguantop);
                    PreferenceUtil.putString("newguankas", "2");
                    next.setVisibility(8);
                    hongshu.setText("继续加油哦，分享可以获得1张帮助卡");
                    LinearLayout layout = (LinearLayout)window.findViewById(R.id.rlayout);
                    resultPic.setImageResource(R.drawable.newguantop);
                    layout.setVisibility(0);

                    TextView restar = (TextView)window.findViewById(R.id.restar);
                    restar.setBackgroundResource(R.drawable.newnextdianbtn);
                    restar.setText("下一关");

                    // Stage progress is saved when the dialog is built, not on click: "quesjilu"
                    // and "newlevelgame" go to 0, and the text count "everymusic" rises by one,
                    // for example "1" becomes "2".
                    PreferenceUtil.putInt("quesjilu", 0);
                    int geshu = Integer.parseInt(PreferenceUtil.getString2("everymusic"));
                    geshu++;
                    PreferenceUtil.putString("everymusic", new StringBuilder(String.valueOf(geshu)).toString());
                    PreferenceUtil.putInt("newlevelgame", 0);
                    restar.setOnClickListener(new NextStageClickListener(this));

                    TextView fenxiang = (TextView)window.findViewById(R.id.goon);
                    fenxiang.setBackgroundResource(R.drawable.newfuhuobtn3);
                    fenxiang.setText("分享得帮助卡");
                    fenxiang.setOnClickListener(new ShareClickListener3(this));
                } else {
                    if (!this.owner.lastAnswerCorrect) {
                        rl1.setImageResource(R.drawable.newmeifendadui);
                    }
                    // Levels other than 5 advance only through the next button, which
                    // NextLevelClickListener3 handles.
                    next.setOnClickListener(new NextLevelClickListener3(this));
                }
            }
            break;

        case 1:
            Intent intentagain = new Intent();
            // Storing the current levelIndex makes the relaunched Rock replay the same level, with
            // the score carried over in "jifen".
            PreferenceUtil.putInt("newlevelgame", this.owner.levelIndex);
            intentagain.putExtra("jifen", this.owner.score);
            intentagain.setClass(this.owner, Rock.class);
            this.owner.startActivity(intentagain);
            this.owner.finish();
            break;

        case 2:
            Intent intent = new Intent();
            intent.putExtra("jifen", this.owner.score);
            intent.putExtra("guankashu", "0");
            // Zeroes "newlevelgame", the same key that code 1 and NextLevelClickListener3 set
            // before relaunching Rock.
            PreferenceUtil.putInt("newlevelgame", 0);
            intent.setClass(this.owner, NewleveActivity.class);
            this.owner.startActivity(intent);
            this.owner.finish();
        }
    }
}
