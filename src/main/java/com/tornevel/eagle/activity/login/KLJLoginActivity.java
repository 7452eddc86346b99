/*
 * Runs a username and password login whose fields are checked by Saripaar annotations before
 * anything is sent. onClickLogin starts the Validator, which calls back either
 * onValidationSucceeded, leading to doLogin and a post to userLoginV23, or onValidationFailed,
 * which shows the failed rule's message. onResume closes the screen with RESULT_OK and a LOGIN
 * broadcast whenever the stored islogin flag is true. Two links open the registration and
 * password-recovery screens.
 */
package com.tornevel.eagle.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;

/**
 * 登陆
 */
public class KLJLoginActivity extends NetBaseActivity implements Validator.ValidationListener {
	@ViewInject(R.id.name_edit)
	@Required(order = 1, message = "用户名不能够为空")
	EditText usernameEdit;
	/**
	 * Rules run by ascending order, and only the first failure is reported. Once the field is
	 * non-empty, the regex needs 6 to 12 ASCII letters or digits: "abc12" fails with 5 characters,
	 * "abc123" passes, and "abc_123" fails on the underscore.
	 */
	@ViewInject(R.id.password_edit)
	@Password(order = 3,message = "密码不能够为空")
	@Regex(order = 4, pattern = "^[0-9a-zA-Z]{6,12}$",message = "密码为6到12位的数字或字母")
	EditText passwordEdit;
	@ViewInject(R.id.eye)
	TextView eyeView;
	private Validator validator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "登录";
		super.onCreate(savedInstanceState);
		actionBar.setLogo(R.drawable.iocn_fanhui);
		setContentView(R.layout.login);
		ViewUtils.inject(this);
		validator = new Validator(this);
		validator.setValidationListener(this);
		// The password field starts masked because the text class is combined with the password
		// variation.
		passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		eyeView.setOnClickListener(new PasswordToggleListener(this));
	}

	private void doLogin() {
		HashMap<String, String> params = new HashMap<String, String>();
		String uid = PreferenceUtil.getString2("uid");
		params.put("uid", uid);
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("username", usernameEdit.getText().toString());
		// The password goes through AppUtils.md5 rather than being sent as typed, and the uid read
		// above is also handed to KljLoginCallback.
		params.put("password", AppUtils.md5(passwordEdit.getText().toString()));
		params.put("deviceno", AppUtils.getDeviceId2(this));
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "userLoginV23", new KljLoginCallback(
				this, this, uid), params);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This check runs on every resume, including the first, so a user whose islogin flag is
		// already set sees the screen close at once.
		if (PreferenceUtil.getBoolean2("islogin")) {
			Intent intent = new Intent();
			intent.setAction("com.tornevel.eagle.action.LOGIN");
			sendBroadcast(intent);
			setResult(RESULT_OK);
			finish();
		}
	}

	public void jumpRegisterActivity(View view) {
		LogUtils.reportControl(this, "klj-241-login-0-link-t-reg");
		Bundle b = new Bundle();
		// Registration opens RegistervalidateActivityNew with Modify false, while doForgetpass
		// opens RegistervalidateActivity with isForgetpass true.
		b.putBoolean("Modify", false);
		jumpActivity(RegistervalidateActivityNew.class, b);
	}

	/**
	 * Nothing is posted from here. doLogin is called only from onValidationSucceeded.
	 */
	public void onClickLogin(View view) {
		LogUtils.reportControl(this, "klj-241-login-0-btn-t-login");
		validator.validate();
	}

	public void doForgetpass(View view) {
		LogUtils.reportControl(this, "klj-241-login-0-linkt-t-fp");
		Bundle b = new Bundle();
		b.putBoolean("isForgetpass", true);
		jumpActivity(RegistervalidateActivity.class, b);
	}


	@Override
	public void onValidationSucceeded() {
		doLogin();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		// An EditText gets focus and an inline error with the rule's message; any other view falls
		// back to a toast.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}
}
