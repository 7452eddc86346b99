/*
 * Main-thread message handler for GiftsSensorActivity with two cases. Message 10 is posted by
 * ShakeSensorListener on each shake, and message 1 by LotteryCallback when the lottery reply
 * arrives. Case 10 plays the sound at most once per 2-second window, starts the split animation
 * and requests the lottery only on the first shake. Case 1 builds a non-cancelable dialog from
 * sensorBean and the launching intent's extras.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;

class GiftsSensorHandler extends Handler {

    final GiftsSensorActivity activity;

    GiftsSensorHandler(GiftsSensorActivity activity) {
        this.activity = activity;
    }

    @Override public void handleMessage(Message msg) {
        // 接收到handler信息
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Log.i("GiftsSensorActivity", "检测到摇晃，执行操作！");
                // The custom layout is set on the window after show(), because AlertDialog
                // installs its own layout when it is first shown and would otherwise replace it.
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                dialog.setCancelable(false);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.shrew_gifts_dialog);
                TextView titleText = (TextView) window.findViewById(R.id.mishititle);
                TextView xingxing = (TextView) window.findViewById(R.id.geshu);
                ImageView ivTishi = (ImageView) window.findViewById(R.id.tishi);
                TextView tvNextques = (TextView) window.findViewById(R.id.nextques);

                // The "pic" (image url) and "picname" extras come from the intent that started the
                // activity, so the activity must be launched with an extras bundle.
                Intent getIntent = activity.getIntent();
                String url = getIntent.getExtras().getString("pic");
                String pic = getIntent.getExtras().getString("picname");
                // The fetcher is sized to ivTishi's current width and height, and
                // imageFetchStarted is set so onDestroy knows to stop it.
                activity.imageFetcher = new com.example.android.bitmapfun.util.ImageFetcher(activity, ivTishi.getWidth(), ivTishi.getHeight());
                activity.imageFetchStarted = true;
                activity.imageFetcher.setExitTasksEarly(false);
                // bidKey 2 is the prize branch, which loads the image from url and shows no star
                // count. Any other value shows the num star reward with a fixed star image.
                if(activity.sensorBean.bidKey == 2)
                {
                    xingxing.setText("");
                    titleText.setText("恭喜你获得" + pic + "，请先到我的小家完善收货地址。");
                    activity.imageFetcher.loadImage(url, ivTishi);
                    tvNextques.setText("太高兴了");
                }else
                {
                    titleText.setText("哎呀，离" + pic + "只差一步，奖励你" + activity.sensorBean.num + "颗星星。");
                    xingxing.setText(" + " + activity.sensorBean.num);
                    ivTishi.setImageResource(R.drawable.xingxingding);
                    tvNextques.setText("知道了");
                }
                tvNextques.setOnClickListener(new DismissDialogListener(this, dialog));
                break;
            case 10: // 摇一摇
                // Example: shakes at 0 s, 1 s and 2.5 s. Sound plays at 0 s; the 1 s shake is
                // silent; the reset posted at 0 s fires at 2 s, so the 2.5 s shake plays again.
                if (activity.canPlaySound) {
                    activity.soundPool.play(activity.soundIds.get(0), 1, 1, 0, 0, 1.2f);
                    activity.canPlaySound = false;
                }
                activity.startShakeAnimation();
                // The first shake sets the flag and calls requestLottery. Every later shake in
                // this activity instance only shows a centered toast.
                if(activity.lotteryRequested) {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "抱歉，您今天已经摇过了哦", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else {
                    activity.lotteryRequested = true;
                    activity.requestLottery();
                }

                // Every shake posts its own reset, including shakes that played no sound.
                new Handler().postDelayed(new ResetSoundRunnable(this), 2000);// 2秒后允许再次播放音效
                break;
            default:
                break;
        }

    }
}
