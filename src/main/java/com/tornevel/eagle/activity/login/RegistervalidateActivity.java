/*
 * SMS verification step for registration or forgotten password, chosen by the isForgetpass extra.
 * In registration mode onCreate first posts gointoRegistPic with a SilentCallback. timingValidate
 * asks getValidateCode for a code and locks the resend button through a 60-second countdown.
 * doNext runs the Saripaar rules, and on success checkValidateCode posts the phone and code to
 * checkValidateCodeRight with a ValidateCodeCallback. Both code requests send pictype "2" for
 * forgotten password and "1" otherwise.
 */
package com.tornevel.eagle.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;

public class RegistervalidateActivity  extends NetBaseActivity implements Validator.ValidationListener{
    /**
     * Required first, then either a mobile number (1, a digit from 3 to 9, then nine digits, as in
     * 13812345678) or a landline (0, two or three digits from 1 to 9, a hyphen, 7 or 8 digits, as
     * in 0755-12345678).
     */
    @ViewInject(R.id.phone_tv)
    @Regex(pattern = "(^1[3-9]{1}[0-9]{9}$)|(^0[1-9]{2,3}-[0-9]{7,8}$)",order=2,message = "手机号码必须为合法的手机号码")
    @Required(order = 1, message = "手机号码不能够为空")
    EditText phoneEdit;
    @ViewInject(R.id.validatecode_edit)
    @Password(order=3,message = "验证码不能够为空")
    @Regex(pattern = "^[0-9a-zA-Z]{3,12}$", order = 4, message = "验证码为3到12位的数字或字母")
    EditText validateCodeEdit;
    @ViewInject(R.id.resend_validate_btn)
    private Button resendButton;
    private Validator validator;
    private boolean isForgetPass;// 是否为忘记密码流程
    private TextView nextButton;
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    ValidateCountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because the title is chosen from it.
        isForgetPass = getIntent().getBooleanExtra("isForgetpass", false);
        if (isForgetPass) {
            title = "";
        }else {
            title = "";
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registervalidate);

        // 1、初始化界面请求验证码
        Log.e("flag", isForgetPass + "");
        // Only registration posts gointoRegistPic on entry; the forgotten-password flow goes
        // straight to the form.
        if (!isForgetPass) {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            String uid = Prefs.getString2("uid");
            paramsMap.put("uid", uid);
            Log.e("gointoRegistPic--uid", uid);
            Log.e("flag", isForgetPass + "");
            paramsMap.put("", AppConfig.versionName);
            paramsMap.put("ctype", "1");
            Log.e("uid",uid);
            HttpHelper.request(
                    RegistervalidateActivity.this,
                    AppConfig.baseUrl
                            + "gointoRegistPic",
                    new SilentCallback(this, this), paramsMap);
        }
        // 2、监听进入下一步按钮事件，校验输入信息
        nextButton = (TextView) findViewById(R.id.next);
        nextButton.setOnClickListener(new NextStepClickListener(this));
        // Fields marked @ViewInject, such as resendButton, are used only after this call;
        // nextButton is looked up by hand above.
        ViewUtils.inject(this);
        // 3、获取验证码按钮的计时器
        countDownTimer = new ValidateCountDownTimer(60000l, 1000l);
        // 4、初始化校验器
        validator = new Validator(this);
        validator.setValidationListener(this);
        // 5、开始界面验证码按钮字体颜色等
        resendButton.setText("");
        resendButton.setBackgroundResource(R.drawable.send_over2);
        resendButton.setClickable(true);
    }
    /**
     * Sends the code request, then makes the button unclickable until the countdown's onFinish, so
     * further taps do nothing while it runs.
     */
    public void timingValidate(View view) {
        requestValidateCode();
        resendButton.setClickable(false);
        resendButton.setBackgroundResource(R.drawable.send_over1);
        countDownTimer.start();
    }

    private void requestValidateCode() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        String uid = Prefs.getString2("uid");
        paramsMap.put("uid", uid);
        Log.e("getValidateCode--uid",  uid.toString() + "");
        paramsMap.put("", AppConfig.versionName);
        paramsMap.put("ctype", "1");
        paramsMap.put("phone", phoneEdit.getText().toString());
        paramsMap.put("pictype", isForgetPass ? "2" : "1");
        Log.e("flag", isForgetPass+"");
        HttpHelper.request(RegistervalidateActivity.this,
                AppConfig.baseUrl + "getValidateCode",
                new SendCodeCallback(this, this), paramsMap);
    }
    @Override
    protected void onDestroy() {
        // Stops the ticks once the screen is destroyed, so they no longer update resendButton.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
    class ValidateCountDownTimer extends CountDownTimer {

        public ValidateCountDownTimer(long millisInFuture,
                                      long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            resendButton.setText("");
            resendButton.setBackgroundResource(R.drawable.send_over2);
            resendButton.setClickable(true);

        }

        @Override
        public void onTick(long arg0) {
            // arg0 is the milliseconds left, and integer division gives whole seconds; 59400
            // becomes 59.
            String text = String.format("", arg0 / 1000);
            resendButton.setText(text);
        }

    }
    /**
     * The result goes to onValidationSucceeded, which calls checkValidateCode, or to
     * onValidationFailed.
     */
    public void doNext(View view) {
        validator.validate();//带动回调
    }
    private void checkValidateCode(){
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        String uid = Prefs.getString2("uid");
        paramsMap.put("uid", uid);
        Log.e("checkValidateCodeRight--uid", uid.toString() + "");
        paramsMap.put("", AppConfig.versionName);
        paramsMap.put("ctype", "1");
        paramsMap.put("phone", phoneEdit.getText().toString());
        paramsMap.put("validateCode", validateCodeEdit.getText().toString());
        paramsMap.put("pictype", isForgetPass ? "2" : "1");
        Log.e("flag", isForgetPass + "");
        HttpHelper.request(this,
                AppConfig.baseUrl + "checkValidateCodeRight",
                new ValidateCodeCallback(this, this), paramsMap);
    }

    @Override
    public void onValidationSucceeded() {
        checkValidateCode();
    }

    @Override
    public void onValidationFailed(View view, Rule<?> error) {
        String message = error.getFailureMessage();
        if (view instanceof EditText) {   // 当输入域是editText的一种时，在输入域处提示错误信息。否则错误信息会放在toast中
            view.requestFocus();
            ((EditText) view).setError(message);
        } else {
            Toast.makeText(RegistervalidateActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
