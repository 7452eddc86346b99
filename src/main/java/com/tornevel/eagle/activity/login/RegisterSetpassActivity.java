/*
 * Password step for both registration and forgotten-password flows, chosen by the isForgetpass
 * extra. Saripaar annotations on the two fields set the rule order. doNext runs the validator, and
 * on success submitPassword MD5-hashes the passwords and posts to setUserInfoWithOutDetailInfo or
 * resetPwdForForget with a RegisterSetpassCallback. In registration mode the first field is hidden
 * and filled from the second before each check, so only the one visible entry has to pass the
 * rules.
 */
package com.tornevel.eagle.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.DeviceUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;

public class RegisterSetpassActivity extends NetBaseActivity implements Validator.ValidationListener {
    /**
     * Rules run in order 1 to 3: required, password, then the pattern of 6 to 12 ASCII letters or
     * digits; "abc12" fails at order 3 because it is five characters long.
     */
    @ViewInject(R.id.first_password_edit)
    @Password(order = 2, message = "密码不能够为空")
    @Regex(pattern = "^[0-9a-zA-Z]{6,12}$", order = 3, message = "密码为6到12位的数字或字母")
    @Required(order = 1, message = "密码不能够为空")
    EditText firstPasswordEdit;
    @ViewInject(R.id.second_password_edit)
    @ConfirmPassword(order=6,message = "两次输入的密码不一致")
    @Regex(pattern = "^[0-9a-zA-Z]{6,12}$", order = 5, message = "密码为6到12位的数字或字母")
    @Required(order = 4, message = "密码不能够为空")
    EditText secondPasswordEdit;
    @ViewInject(R.id.secondeye)
    TextView secondEye;
    @ViewInject(R.id.fristeye)
    TextView firstEye;
    /**
     * Created in onCreate with this activity as listener, so results arrive in
     * onValidationSucceeded or onValidationFailed.
     */
    private Validator validator;
    /**
     * False when the extra is missing, which means registration.
     */
    boolean isForgetPass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registersetpass);
        // 1、获取跳转到该界面的flag
        isForgetPass = getIntent().getBooleanExtra("isForgetpass", false);
        // Must run before the setInputType calls and eye listeners below, because those fields are
        // filled by injection.
        ViewUtils.inject(this);
        validator = new Validator(this);
        validator.setValidationListener(this);

        // 2、监听密码眼睛的图标
        secondPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Same toggle as PasswordToggleListener, except the cursor is moved only when the text is
        // Spannable.
        secondEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondPasswordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    secondPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    secondEye.setBackgroundResource(R.drawable.eyekai);
                } else {
                    secondPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    secondEye.setBackgroundResource(R.drawable.eyebi);
                }
                CharSequence text = secondPasswordEdit.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
        // 3、监听密码眼睛的图标
        firstPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        firstEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstPasswordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    firstPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    firstEye.setBackgroundResource(R.drawable.eyekai);
                } else {
                    firstPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    firstEye.setBackgroundResource(R.drawable.eyebi);
                }
                CharSequence text = firstPasswordEdit.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });
        // 4、根据是否是忘记密码，设置首次密码输入框是否可见
        if (!isForgetPass) {
            firstPasswordEdit.setVisibility(View.INVISIBLE);
            firstEye.setVisibility(View.INVISIBLE);
        }
    }

    public void doNext(View view) {
        // 点击下一步，校验成功后提交密码
        if (!isForgetPass) {
            // After the copy, the rules on the hidden field pass or fail together with the visible
            // one; "abc123" typed once lands in both fields, so the confirm rule matches.
            firstPasswordEdit.setText(secondPasswordEdit.getText().toString());
        }
        validator.validate();
    }

    private void submitPassword() {
        // 校验成功后提交密码
        if (!isForgetPass)
            firstPasswordEdit.setText(secondPasswordEdit.getText().toString());
        // Reads the flag again from the intent with the same default of false; this local hides
        // the field for the rest of the method.
        boolean isForgetPass = getIntent().getBooleanExtra("isForgetpass",false);
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // uid is read from Prefs, where the login and registration callbacks store it.
        String uid = Prefs.getString2("uid");
        paramsMap.put("uid", uid);
        paramsMap.put("", AppConfig.versionName);
        paramsMap.put("ctype", "1");
        String phone = getIntent().getStringExtra("phone");// 注册填写手机号的界面会将手机号传过来
        // Only MD5 digests are sent. pass is the hash of the second field, which in registration
        // is also the only password.
        String pass = DeviceUtils.md5(secondPasswordEdit.getText().toString());
        String func = "setUserInfoWithOutDetailInfo";
        // 忘记密码和注册是调用的不同服务器接口
        if (isForgetPass) {
            func = "resetPwdForForget";
            // Inside this branch isForgetPass is true, so the ternaries choose phoneid and pictype
            // "2", and the validateCd put always runs.
            paramsMap.put(isForgetPass ? "phoneid" : "phone", phone);
            if (isForgetPass)
                paramsMap.put("validateCd", getIntent().getStringExtra("validateCode"));// 短信验证码单独传入
            // Both fields are hashed separately here; the registration branch sends only the
            // second.
            paramsMap.put("firstpwd", DeviceUtils.md5(firstPasswordEdit.getText().toString()));
            paramsMap.put("secondpwd", pass);
            paramsMap.put("pictype", isForgetPass ? "2" : "1");
        } else {
            paramsMap.put("phone", phone);
            paramsMap.put("", pass);
            // deviceno carries the value from DeviceUtils.getImei for this device.
            paramsMap.put("deviceno", DeviceUtils.getImei(this));
        }
        // The callback receives this activity both as owner and as dialog callback, together with
        // the flag from this method.
        HttpHelper.request(this, AppConfig.baseUrl + func, new RegisterSetpassCallback(this, this, isForgetPass), paramsMap);
    }

    @Override
    public void onValidationSucceeded() {
        // Repeats the copy made in doNext, and submitPassword copies once more, so each entry
        // point leaves both fields equal in registration mode.
        if (!isForgetPass)
            firstPasswordEdit.setText(secondPasswordEdit.getText().toString());
        submitPassword();
    }

    @Override
    public void onValidationFailed(View view, Rule<?> error) {
        // Keeps the hidden field in step on failure as well.
        if (!isForgetPass)
            firstPasswordEdit.setText(secondPasswordEdit.getText().toString());
        String message = error.getFailureMessage();

        // Failures on an EditText show next to the field, which gets focus; any other view falls
        // back to a short Toast.
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setError(message);
        } else {
            Toast.makeText(RegisterSetpassActivity.this,message,Toast.LENGTH_SHORT).show();
        }
    }


}
