/*
 * First step of both sign-up and password reset, chosen by the isForgetpass extra. It validates a
 * phone number. In reset mode it forwards the number to RegistervalidateActivity. In sign-up mode
 * it posts the number to the checkPhoneExist endpoint and leaves the outcome to RegisterCallback.
 */
package com.tornevel.eagle.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class RegisterActivity extends NetBaseActivity implements
		Validator.ValidationListener {
	@Required(order = 1, message = "手机号码不能够为空")
	@Regex(order = 2, pattern = "(^1[3-9]{1}[0-9]{9}$)|(^0[1-9]{2,3}-[0-9]{7,8}$)", message = "手机号码必须为合法的手机号码")
	EditText phoneEdit;

	private Validator validator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MobclickAgent.onEventBegin(this, "userRegister");
		// The mode is read before super.onCreate so the matching title is assigned first, the same
		// order LoginActivity uses.
		forgetPass = getIntent().getBooleanExtra("isForgetpass", false);
		if (forgetPass) {
			title = "忘记密码";
		} else {
			title = "注册为会员";
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist);
		// Bound by hand rather than injected, and only after setContentView, so it exists before
		// doNext can validate it.
		phoneEdit = (EditText) findViewSafe(R.id.phone_edit);
		validator = new Validator(this);
		validator.setValidationListener(this);
	}

	public void doNext(View v) {
		this.validator.validate();
	}

	private void checkPhone() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("phone", phoneEdit.getText().toString());

		HttpHelper.post(this, AppConfig.baseUrl + "checkPhoneExist",
				new RegisterCallback(this, this), params);
	}

	private boolean forgetPass;


	@Override
	public void onValidationSucceeded() {
		if (forgetPass) {
			// The incoming extras are reused so isForgetpass=true travels on with the added phone;
			// a missing bundle is replaced by an empty one.
			Bundle extras = getIntent().getExtras();
			if (extras == null) {
				extras = new Bundle();
			}

			extras.putString("phone", phoneEdit.getText().toString());
			MobclickAgent.onEvent(this, "fillInPhoneEnd");
			jumpWithExtras(RegistervalidateActivity.class, extras);
			// Finishing takes this screen off the back stack once the number is handed on.
			finish();
		} else {
			checkPhone();
		}
	}

	@Override
	public void onValidationFailed(View v, Rule<?> rule) {
		String message = rule.getFailureMessage();
		if (v instanceof EditText) {
			v.requestFocus();
			((EditText) v).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}
}
