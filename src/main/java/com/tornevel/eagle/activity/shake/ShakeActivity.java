/*
 * Runs a shake screen. onCreate creates a ShakeListener bound to this activity, and onConfirm is
 * its callback for a detected shake. onConfirm posts a form to the shake endpoint, and
 * ShakeInfoCallback parses the reply and calls showShakeText. showShakeText slides the text in and
 * hands the reply bean to ShakeTextAnimationListener; openShakeResult launches whatever intent
 * ShakeNavigator builds for a bean. The isRequesting flag lets only one request start per visible
 * session: onResume clears it and resets the UI, and onPause unregisters the sensor listener that
 * onResume registered.
 */
package com.tornevel.eagle.activity.shake;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.advert.ShakeNavigator;
import com.tornevel.eagle.callback.ConfirmCallback;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.ShakeResponseBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.LogUtils;
import com.tornevel.eagle.util.ShakeListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

public class ShakeActivity extends NetBaseActivity implements ConfirmCallback {

    private SensorManager sensorManager;
    private ShakeListener shakeListener;
    @ViewInject(R.id.shakeGif)
    private ImageView shakeGifView;
    private AnimationDrawable animationDrawable;
    @ViewInject(R.id.loadProgressBar)
    private ProgressBar progressBar;
    @ViewInject(R.id.text)
    TextView textView;
    private boolean isRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        title = "摇一摇";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        // Fills the @ViewInject fields from the layout. It must follow setContentView, because the
        // views are looked up there, and it must come before any use of shakeGifView, progressBar
        // or textView.
        ViewUtils.inject(this);
        shakeListener = new ShakeListener(this, this);
        shakeGifView.setBackgroundResource(R.drawable.shake_gif);
        // The background is cast to AnimationDrawable, so shake_gif must be an animation-list
        // drawable or this cast throws ClassCastException.
        animationDrawable = (AnimationDrawable) shakeGifView.getBackground();
        // Stopping first makes the following start() take effect even if the drawable already
        // counts as running.
        animationDrawable.stop();
        animationDrawable.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service is fetched on every resume; onPause uses this field, which is set because
        // onResume always runs before onPause.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        // Clearing the flag lets a new shake start a request after the user returns from the
        // result screen. resetUi restarts the animation and hides the progress bar and the text.
        isRequesting = false;
        resetUi();
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }

    @Override
    public void onConfirm() {
        // Shakes that arrive while a request is in flight are ignored; the flag is cleared again
        // only in onResume.
        if (!isRequesting) {
            isRequesting = true;
            LogUtils.reportControl(this, "klj-29-Shake-0-area-shake");
            startLoading();
            requestShakeInfo();
        }
    }

    /**
     * Posts uid, the version name and ctype "1" as a background form request; the reply goes to a
     * ShakeInfoCallback that holds this activity.
     */
    private void requestShakeInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        String url = AppConfig.BASE_URL + "shake/getCurrentShakeInfo";
        HttpUtil.postFormInBackground(this, url, new ShakeInfoCallback(this), params);
    }

    private void startLoading() {
        animationDrawable.stop();
        progressBar.setVisibility(View.VISIBLE);
    }

    private void resetUi() {
        animationDrawable.start();
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        textView.setText("");
    }

    /**
     * Called by ShakeInfoCallback on success. It swaps the progress bar for the returned text and
     * starts the slide-in, and the listener receives the bean so it can be used once the animation
     * events fire.
     */
    final void showShakeText(final ShakeResponseBean bean) {
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(bean.shakeText);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_text_slide_in);
        animation.setAnimationListener(new ShakeTextAnimationListener(this, bean));

        textView.startAnimation(animation);
    }
    
    /**
     * If ShakeNavigator returns null, nothing is launched and the screen keeps showing the text.
     */
    final void openShakeResult(final ShakeResponseBean bean) {
        android.content.Intent intent = new ShakeNavigator().buildShakeIntent(this, bean);
        if (intent != null) {
            startActivity(intent);
        }
    }
}
