/*
 * Logs a user in with a phone number and a password. The annotated fields carry Saripaar rules,
 * and the login button runs the validator. Only on success are the inputs posted to the userLogin
 * endpoint, with version and device details, and the reply goes to LoginCallback. Register and
 * forgot-password both open RegistervalidateActivity, and the isForgetpass extra tells the two
 * apart.
 */
package com.tornevel.eagle.activity.login;

import android.os.Bundle;
import android.text.InputType;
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
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;

/**
 * 用户登入
 */
public class LoginActivity extends NetBaseActivity implements
		Validator.ValidationListener {

	/**
	 * Accepts an 11-digit mobile number starting with 1 and then 3 to 9, such as 13812345678, or a
	 * landline with area code and hyphen, such as 010-12345678; the order values make the required
	 * check report before the pattern.
	 */
	@ViewInject(R.id.phone_edit)
	@Required(order = 1, message = "手机号码不能够为空")
	@Regex(order = 2, pattern = "(^1[3-9]{1}[0-9]{9}$)|(^0[1-9]{2,3}-[0-9]{7,8}$)", message = "手机号码必须为合法的手机号码")
	EditText phoneEdit;

	/**
	 * Passwords must be 6 to 12 letters or digits; abc12 fails on length and abc123 passes.
	 */
	@ViewInject(R.id.password_edit)
	@Password(order = 3, message = "密码不能够为空")
	@Regex(order = 4, pattern = "^[0-9a-zA-Z]{6,12}$", message = "密码为6到12位的数字或字母")
	EditText passwordEdit;

	@ViewInject(R.id.eye)
	TextView eyeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.title = "登录"; // 标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login); // 加载布局
		// Injection must follow setContentView, because the annotated views are looked up in the
		// inflated layout.
		ViewUtils.inject(this);
		validator = new Validator(this);
		validator.setValidationListener(this);
		
		// The field starts masked, and the eye view's listener receives this activity so it can
		// change that.
		passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
		eyeView.setOnClickListener(new PasswordToggleListener(this));
	}

	public void jumpRegisterActivity(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("isForgetpass", false);
		jumpWithExtras(RegistervalidateActivity.class, extras); 
	}

	/* 登陆按钮 */
	public void onClickLogin(View v) {
		this.validator.validate();
	}
	/* 忘记密码*/
	public void doForgetpass(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("isForgetpass", true); //忘记密码为真
		jumpWithExtras(RegistervalidateActivity.class, extras);
	}

	private Validator validator;

	private void login() {
		// The phone goes in as typed under username, while the password is passed through
		// DeviceUtils.md5 rather than sent as typed.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("username", phoneEdit.getText().toString());
		params.put("password", DeviceUtils
				.md5(passwordEdit.getText().toString()));
		params.put("deviceno", DeviceUtils.getImei(this));

		HttpHelper.post(this, AppConfig.baseUrl + "userLogin",
				new LoginCallback(this, this), params);
	}


	@Override
	public void onValidationSucceeded() {
		login();
	}

	@Override
	public void onValidationFailed(View v, Rule<?> rule) {
		String message = rule.getFailureMessage();
		// Only EditText fields can show an inline error; any other failing view is reported with a
		// toast.
		if (v instanceof EditText) {
			v.requestFocus();
			((EditText) v).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}
}
