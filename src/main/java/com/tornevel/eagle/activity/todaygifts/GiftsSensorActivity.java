/*
 * Runs the daily gift shake. ShakeSensorListener watches the accelerometer while the activity is
 * resumed and posts message 10 to GiftsSensorHandler, which plays a sound, animates the two image
 * halves and calls requestLottery on the first shake only. LotteryCallback stores the parsed
 * TodayGiftsSensorBean in sensorBean and posts message 1, on which the handler shows the result
 * dialog and creates imageFetcher. The package-visible fields are the shared state these helper
 * classes read and write; SoundLoadThread fills soundIds on its own thread.
 */
package com.tornevel.eagle.activity.todaygifts;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.TodayGiftsSensorBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.LogUtils;

import java.util.HashMap;

public class GiftsSensorActivity extends NetBaseActivity{

    private SensorManager sensorManager;
    private RelativeLayout upLayout;
    private RelativeLayout downLayout;
    /**
     * ShakeSensorListener uses this to vibrate for 200 ms on each detected shake.
     */
    Vibrator vibrator;
    SoundPool soundPool;
    /**
     * Cleared by the handler after it plays the shake sound and set again by ResetSoundRunnable 2
     * seconds later, so further shakes inside that window play no sound.
     */
    boolean canPlaySound = true;
    private SensorEventListener sensorListener = new ShakeSensorListener(this);
    /**
     * LotteryCallback sets this before it posts message 1. The dialog code reads bidKey and num
     * from it, and it stays null until the first lottery reply.
     */
    TodayGiftsSensorBean sensorBean;
    com.example.android.bitmapfun.util.ImageFetcher imageFetcher;
    /**
     * Becomes true once the handler has created imageFetcher; onDestroy checks it because
     * imageFetcher is null before that.
     */
    boolean imageFetchStarted = false;

    /**
     * Set by the first shake when it calls requestLottery, after which later shakes only show a
     * toast. The value is not stored anywhere, so a new instance of this activity starts at false
     * again.
     */
    boolean lotteryRequested = false;

    /**
     * Key 0 maps to the SoundPool id of the shake sound. The map stays empty until
     * SoundLoadThread's load returns, and the handler reads get(0) when it plays.
     */
    HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    /**
     * Created when the activity is constructed on the main thread, so sensor and lottery messages
     * are handled on the main looper.
     */
    Handler handler = new GiftsSensorHandler(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        title = "摇一摇，领大礼包";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shake_activity);
        upLayout = (RelativeLayout) this.findViewById(R.id.shakeImgUp);
        downLayout = (RelativeLayout) this.findViewById(R.id.shakeImgDown);
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);// 取得传感器
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // initSound also sends this screen's report event before it creates the SoundPool.
        initSound();
        backEventKey="klj-241-jrlb-0-icon-t-back2";
    }

    @Override
    protected void onResume() {
        //注册监听事件

        super.onResume();
        // 注册一个监听器
        if (sensorManager != null) {
            // 参数三，检测的精准度
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 取消注册
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * 初始化声音
     */
    private void initSound() {
        LogUtils.reportControl(this, "klj-241-jrlb-0-img-sh-shake");
        // Allows at most 2 simultaneous streams on the system audio stream. The last argument is
        // SoundPool's sample-rate quality setting.
        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        // The asset is read on a separate thread so onCreate does not block. Until that thread
        // stores the id, soundIds.get(0) returns null.
        new SoundLoadThread(this).start();
    }


    /**
     * 摇晃时上下两半图片分开再合拢的动画
     */

    public void startShakeAnimation() {
        // Each half moves by half its own height and then back. The upper half goes to -0.5 over
        // 1000 ms, and a second translate starting at 1000 ms adds +0.5. AnimationSet combines the
        // transforms, so at 2000 ms the net offset is -0.5 + 0.5 = 0 and the halves have closed.
        AnimationSet upAnimationSet = new AnimationSet(true);
        TranslateAnimation upAnimationup = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.50f);
        upAnimationup.setDuration(1000);
        TranslateAnimation upAnimationdown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.50f);
        upAnimationdown.setDuration(1000);
        upAnimationdown.setStartOffset(1000);
        upAnimationSet.addAnimation(upAnimationup);
        upAnimationSet.addAnimation(upAnimationdown);
        upLayout.startAnimation(upAnimationSet);

        // The lower half mirrors this, +0.5 down and then -0.5 back, so both halves part and close
        // together over the same 2 seconds.
        AnimationSet downAnimationSet = new AnimationSet(true);
        TranslateAnimation downAnimationup = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.50f);
        downAnimationup.setDuration(1000);
        TranslateAnimation downAnimationdown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.50f);
        downAnimationdown.setDuration(1000);
        downAnimationdown.setStartOffset(1000);
        downAnimationSet.addAnimation(downAnimationup);
        downAnimationSet.addAnimation(downAnimationdown);
        downLayout.startAnimation(downAnimationSet);
    }

    /**
     * Sends uid, the version name and ctype "1" to presentLottery. This activity is passed to
     * LotteryCallback both as the target for the result and as the DialogMessageCallback for its
     * StringCallback base.
     */
    final void requestLottery() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        Log.e("params", params.toString() + "");
        String url = AppConfig.BASE_URL + "presentLottery";
        HttpUtil.postRequest(this, url, new LotteryCallback(this, this), params);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // imageFetcher exists only once a result dialog has been shown; this call asks its pending
        // image work to stop.
        if(imageFetchStarted) {
            imageFetcher.setExitTasksEarly(true);
        }
    }

}
