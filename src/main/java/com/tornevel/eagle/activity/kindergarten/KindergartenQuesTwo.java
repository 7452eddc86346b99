/*
 * Shows one timed multiple-choice question and reports the child's answer to the server. onCreate
 * injects the views and calls showQuestion, which reads the task passed in the intent, starts
 * QuestionTimer and fills up to four option rows. An answer reaches submitAnswer from an option
 * click listener, from the timer running out, or from the back key; the last two send an empty
 * answer with no option image. The task, timer and timerRunning fields are shared by these paths,
 * and showResultDialog cancels the timer so that no second submission follows once a result is on
 * screen.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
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
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class KindergartenQuesTwo extends NetBaseActivity{

    @ViewInject(R.id.back)
    private ImageView backButton;
    
    @ViewInject(R.id.progressBar1)
    private ProgressBar timeProgress;
    
    @ViewInject(R.id.textView2)
    private TextView timeText;
    
    @ViewInject(R.id.question)
    private TextView questionText;
    
    @ViewInject(R.id.ques1Tx)
    private TextView option1Text;
    
    @ViewInject(R.id.ques2Tx)
    private TextView option2Text;
    
    @ViewInject(R.id.ques3Tx)
    private TextView option3Text;
    
    @ViewInject(R.id.ques4Tx)
    private TextView option4Text;
    
    @ViewInject(R.id.Row1Im1) private ImageView row1Image1;
    @ViewInject(R.id.Row1Im2) private ImageView row1Image2;
    @ViewInject(R.id.Row2Im1) private ImageView row2Image1;
    @ViewInject(R.id.Row2Im2) private ImageView row2Image2;
    
    @ViewInject(R.id.ques1Im)
    ImageView option1Image;
    @ViewInject(R.id.ques2Im)
    ImageView option2Image;
    @ViewInject(R.id.ques3Im)
    ImageView option3Image;
    @ViewInject(R.id.ques4Im)
    ImageView option4Image;
    
    @ViewInject(R.id.tiao1)
    private RelativeLayout optionLayout1;
    
    @ViewInject(R.id.tiao2)
    private RelativeLayout optionLayout2;
    
    @ViewInject(R.id.tiao3)
    private RelativeLayout optionLayout3;
    
    @ViewInject(R.id.tiao4)
    private RelativeLayout optionLayout4;
    
    /**
     * Countdown for the current question; created and started in showQuestion, cancelled by
     * showResultDialog and onDestroy.
     */
    private QuestionTimer timer;
    
    /**
     * Set true when the timer starts, so the cancel calls in showResultDialog and onDestroy only
     * run once a timer exists.
     */
    private boolean timerRunning = false;
    
    private BitmapUtils imageLoader;
    /**
     * Turns the img tag in the success message of showResultDialog into an inline drawable.
     */
    Html.ImageGetter imageGetter = new HtmlImageGetter(this);
    
    KindergartenTaskBean task;
    AlertDialog resultDialog;
    
    /**
     * Player for the result sounds; playSound replaces it only when nothing is playing.
     */
    private MediaPlayer mediaPlayer;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        actionBar.hide();
        setContentView(R.layout.activity_kindergartenques2);
        
        ViewUtils.inject(this);
        
        // Must exist before showQuestion runs, because showQuestion uses it to load the option
        // pictures.
        imageLoader = new BitmapUtils(KindergartenQuesTwo.this);

        
        showQuestion();
        
    }

    private void showQuestion(){
        // The caller must put the task into the intent under this key; without it task stays null
        // and the next line throws.
        task = (KindergartenTaskBean)getIntent().getSerializableExtra("KindergartenTaskBean");
        
        // inteval is in seconds: 30 gives 30000 ms, the bar's max becomes 30 and the timer ticks
        // once per second.
        long time = task.task.inteval * 1000;
        
        timerRunning = true;
        timeProgress.setMax((int)(time/1000));
        timer = new QuestionTimer(time, 1000);
        timer.start();
        
        questionText.setText(task.task.question);
        
        // The option count decides how many rows are revealed and filled, in list order; text goes
        // to the ques Tx views and pictures to the Row grid, and a count outside 1 to 4 reveals
        // and fills nothing.
        switch(task.task.chooseOptions.size()){
        case 1:
            optionLayout1.setVisibility(View.VISIBLE);
            option1Text.setText(task.task.chooseOptions.get(0).questionOption);
            imageLoader.display(row1Image1, task.task.chooseOptions.get(0).questionOptionImage);
            break;
        case 2:
            optionLayout1.setVisibility(View.VISIBLE);
            optionLayout2.setVisibility(View.VISIBLE);
            option1Text.setText(task.task.chooseOptions.get(0).questionOption);
            option2Text.setText(task.task.chooseOptions.get(1).questionOption);
            imageLoader.display(row1Image1, task.task.chooseOptions.get(0).questionOptionImage);
            imageLoader.display(row1Image2, task.task.chooseOptions.get(1).questionOptionImage);
            break;
        case 3:
            optionLayout1.setVisibility(View.VISIBLE);
            optionLayout2.setVisibility(View.VISIBLE);
            optionLayout3.setVisibility(View.VISIBLE);
            option1Text.setText(task.task.chooseOptions.get(0).questionOption);
            option2Text.setText(task.task.chooseOptions.get(1).questionOption);
            option3Text.setText(task.task.chooseOptions.get(2).questionOption);
            imageLoader.display(row1Image1, task.task.chooseOptions.get(0).questionOptionImage);
            imageLoader.display(row1Image2, task.task.chooseOptions.get(1).questionOptionImage);
            imageLoader.display(row2Image1, task.task.chooseOptions.get(2).questionOptionImage);
            break;
        case 4:
            optionLayout1.setVisibility(View.VISIBLE);
            optionLayout2.setVisibility(View.VISIBLE);
            optionLayout3.setVisibility(View.VISIBLE);
            optionLayout4.setVisibility(View.VISIBLE);
            option1Text.setText(task.task.chooseOptions.get(0).questionOption);
            option2Text.setText(task.task.chooseOptions.get(1).questionOption);
            option3Text.setText(task.task.chooseOptions.get(2).questionOption);
            option4Text.setText(task.task.chooseOptions.get(3).questionOption);
            imageLoader.display(row1Image1, task.task.chooseOptions.get(0).questionOptionImage);
            imageLoader.display(row1Image2, task.task.chooseOptions.get(1).questionOptionImage);
            imageLoader.display(row2Image1, task.task.chooseOptions.get(2).questionOptionImage);
            imageLoader.display(row2Image2, task.task.chooseOptions.get(3).questionOptionImage);
            break;
        }
        
        
        // All four rows get a listener even when hidden; each listener is given this activity so
        // it can call back into it.
        backButton.setOnClickListener(new BackClickListener(this));
        optionLayout1.setOnClickListener(new OptionOneClickListener(this));
        optionLayout2.setOnClickListener(new OptionTwoClickListener(this));
        optionLayout3.setOnClickListener(new OptionThreeClickListener(this));
        optionLayout4.setOnClickListener(new OptionFourClickListener(this));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Leaving with back counts as an empty answer, the same as a timeout; returning false
            // without calling super means this method itself does not finish the activity.
            submitAnswer("", null);
        }
        return false;
    }
    
    void showResultDialog(boolean correct){
        // The dialog is shown before its window's content is replaced, so the custom layout
        // becomes the dialog body and the views below are found in it; back presses and outside
        // taps do not dismiss it.
        resultDialog = new AlertDialog.Builder(this).create();
        resultDialog.setCancelable(false);
        resultDialog.show();
        
        Window window = resultDialog.getWindow();
        window.setContentView(R.layout.shrew_exit_dialog5);
        
        ImageButton nextButton = (ImageButton)window.findViewById(R.id.nextques);
        ImageButton closeButton = (ImageButton)window.findViewById(R.id.closeques);
        ImageView titleImage = (ImageView)window.findViewById(R.id.rl1);
        RelativeLayout bgLayout = (RelativeLayout)window.findViewById(R.id.tl2);
        TextView titleText = (TextView)window.findViewById(R.id.textView1);
        TextView descText = (TextView)window.findViewById(R.id.textView2);
        
        // Stops the countdown so it cannot reach onFinish and submit again while the result is on
        // screen.
        if(timerRunning){
            timer.cancel();
        }
        
        // A correct answer gets the success sound, artwork and a reward line, and next moves on; a
        // wrong answer keeps the layout's artwork, and next retries.
        if(correct){
            playSound(R.raw.tankuang_ok);
            
            nextButton.setBackgroundResource(R.drawable.btn_go_guajiang);
            titleImage.setImageResource(R.drawable.tankuang_4_01);
            bgLayout.setBackgroundResource(R.drawable.tankuang_4_02);
            
            titleText.setText("成功完成任务！");
            descText.setText("获得1张");
            // The img src is passed to imageGetter, whose drawable sits between the two text
            // pieces.
            descText.append(Html.fromHtml("<img src='2130837958'/>", imageGetter,null));
            descText.append("运刮刮卡");
            
            nextButton.setOnClickListener(new NextQuestionClickListener(this));
        }else{
            playSound(R.raw.tankaung_erro);
            
            nextButton.setOnClickListener(new RetryClickListener(this));
        }
        
        closeButton.setOnClickListener(new CloseDialogClickListener(this));
    }
    
   
    /**
     * Advances the progress bar and the mm:ss label once per second and submits an empty answer
     * when time runs out.
     */
    class QuestionTimer extends CountDownTimer {

        /**
         * Starts at 0 and rises by one per tick, so after n seconds the bar shows n of the max set
         * in showQuestion.
         */
        int tickCount = 0;
        /**
         * Guards onFinish so that it submits at most once for this timer.
         */
        private boolean finished = false;
        
        public QuestionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            
            // Treats the remaining milliseconds as a time value and formats its minutes and
            // seconds for the label.
            Date date=new Date(millisUntilFinished);
            SimpleDateFormat sdf=new SimpleDateFormat("mm:ss");
            String time = sdf.format(date);
            
            tickCount ++;
            
            timeProgress.setProgress(tickCount);
            timeText.setText(time);
            
            // Ends as soon as the label reads 00:01 instead of waiting for the framework; cancel
            // stops further ticks, and timer is this same instance, so onFinish runs at once.
            if(timeText.getText().equals("00:01")){
                cancel();
                timer.onFinish();
            }
        }

        @Override
        public void onFinish() {
            if (finished) {
                return;
            }
            finished = true;
            // Switches the bar to its full-progress background and pins the label at 00:00 before
            // submitting.
            timeProgress.setBackgroundResource(R.drawable.quanbujindu);
            timeText.setText("00:00");
            
            // time is up: submit an empty answer
            submitAnswer("", null);
        }
    } 
    
    public void playSound(int id) {
        // A sound requested while another is still playing is dropped, so the current one is never
        // cut off.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            mediaPlayer = MediaPlayer.create(this, id);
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
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the timer from touching views or submitting after the activity is
        // gone.
        if(timerRunning){
            timer.cancel();
        }
    }
    
    /**
     * Posts one answer to submitKdQuestion. answer is the chosen option's value, or empty after a
     * timeout or the back key; optionImage is the tapped option's image, or null in those cases,
     * and both go to SubmitAnswerCallback along with the reply.
     */
    void submitAnswer(String answer, ImageView optionImage){
        HashMap<String,String> params = new HashMap<String, String>();
        // Falls back to uid 0 when none is stored.
        params.put("uid", Prefs.getString("uid", "0"));
        params.put("vsn", AppConfig.appVersion);
        params.put("ctype","1");
        params.put("qId", task.task.questionId);
        params.put("qTp", task.task.questionType+"");
        // Correctness is decided on the device by comparing with the task's answerKey, and it is
        // sent as rightFlag 1 or 0 next to the raw choice.
        if(answer.equals(task.task.answerKey)){
            params.put("rightFlag", "1");
        }else{
            params.put("rightFlag", "0");
        }
        
        params.put("chooseItem", answer);
        

        HttpHelper.post(this,
                AppConfig.baseUrl+"submitKdQuestion",
                new SubmitAnswerCallback(KindergartenQuesTwo.this, this, answer, optionImage), params);
    }
}
