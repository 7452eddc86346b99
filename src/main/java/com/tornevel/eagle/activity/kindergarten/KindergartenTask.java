/*
 * Fetches a kindergarten question from the server and lets the child play spoken prompts.
 * loadQuestion posts the user's id, app version and login state to getKdQuestion and hands the
 * reply to TaskCallback. It runs on every onResume and again whenever a started activity returns a
 * result, so the question is refreshed after each round. The mic image and the hint text each
 * trigger a clip through playMusic, using a player shared in one field.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.KindergartenTaskBean;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.AppUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.HashMap;

public class KindergartenTask extends NetBaseActivity {

    @ViewInject(R.id.back)
    private ImageView backButton;

    @ViewInject(R.id.start)
    ImageView startImage;

    @ViewInject(R.id.question)
    TextView questionText;

    @ViewInject(R.id.toadymic)
    private ImageView micImage;

    @ViewInject(R.id.textView1)
    private TextView hintText;

    @ViewInject(R.id.imageView3)
    ImageView decorImage;

    Intent intent = new Intent();

    BitmapUtils imageLoader;

    KindergartenTaskBean task;

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.hide();
        setContentView(R.layout.activity_kindergartentask);
        ViewUtils.inject(this);

        imageLoader = new BitmapUtils(KindergartenTask.this);

        // Sets this screen's key on the backEventKey field inherited from the base activity.
        backEventKey = "klj-2.6-PI-1-img-t-pro-asyeysy-01bk";

        backButton.setOnClickListener(new TaskBackClickListener(this));
        micImage.setOnClickListener(new VoiceOneClickListener(this));
        hintText.setOnClickListener(new VoiceTwoClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        loadQuestion();
    }

    /**
     * Plays clip 0 or clip 1. A clip that is still playing is paused and the field is then
     * replaced by a new player, so only the latest player is kept; any other value plays nothing.
     */
    public void playMusic(int i) {
        switch (i) {
        case 0:
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.taskwenzimusic);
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
            break;
        case 1:
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.todaymusic);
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
        default:
            break;
        }
    }

    private void loadQuestion() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid", "0"));
        params.put("vsn", AppConfig.appVersion);
        params.put("ctype", "1");
        // Login state goes as 1 or 0; uid falls back to 0 when none is stored.
        params.put("loginFlag", AppUtils.isLoggedIn(KindergartenTask.this) ? "1" : "0");

        HttpHelper.post(KindergartenTask.this,
                AppConfig.baseUrl + "getKdQuestion", new TaskCallback(
                        KindergartenTask.this, this), params);
    }

    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request or result code and reloads the question whenever a started activity
        // comes back.
        loadQuestion();
    }
}
