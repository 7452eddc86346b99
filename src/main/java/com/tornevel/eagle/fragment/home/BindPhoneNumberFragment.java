/*
 * Lets the user bind a phone number inside BindPhoneActivity. Tapping the code button requires a
 * typed number; the button then locks itself, starts a countdown on the fragment's Handler and
 * posts getValidateCode. Tapping bind runs the saripaar Validator over the annotated inputs, and
 * the bindPhone request with the number and code is posted only when every rule passes. The
 * handler, runnable and counter are shared with CountdownTask, and resetRequestButton restores
 * them.
 */
package com.tornevel.eagle.fragment.home;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.login.BindPhoneActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

public class BindPhoneNumberFragment extends Fragment implements Validator.ValidationListener {

	public final static String TAG = BindPhoneNumberFragment.class.getSimpleName();

	/**
	 * Rules run by order, so an empty field reports the required message before the pattern is
	 * tried. The pattern accepts an 11-digit mobile such as 13812345678, or an area code plus
	 * number such as 0755-1234567.
	 */
	@Required(order = 1, message = "手机号码不能够为空")
	@Regex(order = 2, pattern = "(^1[3-9]{1}[0-9]{9}$)|(^0[1-9]{2,3}-[0-9]{7,8}$)", message = "手机号码必须为合法的手机号码")
	// 手机号码
	@ViewInject(R.id.phoneNum)
	private EditText phoneInput;

	@Required(order = 3, message = "验证码不能够为空")
	// 验证码
	@ViewInject(R.id.code)
	private EditText codeInput;

	// 请求验证码
	@ViewInject(R.id.requestCode)
	TextView requestCodeView;
	private View rootView;
	private Validator bindValidator;

	// 回调合约
	public static interface Callback {
		void onDone();
	}

	Callback listener;
	// 获取验证码按钮倒数计时
	Handler handler = new Handler();
	/**
	 * Starting value of the countdown; resetRequestButton sets it back to 30.
	 */
	int countdown = 30;
	Runnable countdownRunnable = new CountdownTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_bind_phonenumber, container, false);
		ViewUtils.inject(this, rootView);
		// Prefills the number from the host activity's intent extra "phone" when one is present.
		String phone = getActivity().getIntent().getStringExtra("phone");
		if (!TextUtils.isEmpty(phone)) {
			phoneInput.setText(phone);
		}
		// validate() later reports to this fragment through onValidationSucceeded or
		// onValidationFailed.
		bindValidator = new Validator(getActivity());
		bindValidator.setValidationListener(this);

		return rootView;
	}

	@OnClick(value = { R.id.requestCode, R.id.bind })
	public void clickMethod(View v) {
		switch (v.getId()) {
		// 如果手机号码不为空则请求服务器,否则提示输入手机号码
		case R.id.requestCode:
			LogUtils.logError(TAG, "getCodeClicked");
			String phoneNum = phoneInput.getText().toString();
			if (!TextUtils.isEmpty(phoneNum)) {
				// Disabling the button first keeps further taps from starting a second request
				// during the countdown.
				requestCodeView.setClickable(false);
				requestCodeView.setTextColor(getResources().getColor(R.color.white));
				// post runs the countdown task right away rather than after a delay.
				handler.post(countdownRunnable);
				requestValidateCode();
				LogUtils.logError(TAG, "getCodeFromServer");
			} else {
				((BindPhoneActivity) getActivity()).show(R.string.pleaseInputPhoneNum);
			}

			break;
		case R.id.bind:
			bindValidator.validate();
			break;
		}
	}

	// 请求验证码
	private void requestValidateCode() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Both requests send the same base fields: the stored uid, the app version, and ctype and
		// pictype fixed at "1".
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("phone", phoneInput.getText().toString());
		params.put("pictype", "1");
		String url = AppConfig.BASE_URL + "getValidateCode";
		HttpUtil.postRequest(getActivity(), url, new ValidateCodeCallback(this, (BindPhoneActivity) getActivity()), params);

	}

	/**
	 * Cancels any pending countdown step, restores the button's text, black color and
	 * clickability, and sets the counter to 30 so the next tap starts a full countdown.
	 */
	final void resetRequestButton() {
		handler.removeCallbacks(countdownRunnable);
		requestCodeView.setText(getString(R.string.regetCode));
		requestCodeView.setTextColor(getResources().getColor(R.color.black));
		requestCodeView.setClickable(true);
		this.countdown = 30;
	}

	@Override
	public void onValidationSucceeded() {
		// 用户点击了绑定手机号码,进行网络请求
		bindPhone();
	}

	@Override
	public void onValidationFailed(View view, Rule<?> rule) {
		String message = rule.getFailureMessage();
		if (view instanceof EditText) {
			// Focuses the failing input so that its inline error is shown there; non-text views
			// get a toast instead.
			view.requestFocus();
			((EditText) view).setError(message);
		} else {
			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
		}
	}

	private void bindPhone() {
		// Only stops the countdown; the request button is not made clickable again here.
		handler.removeCallbacks(countdownRunnable);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		String phoneNum = phoneInput.getText().toString();
		params.put("phone", phoneNum);
		params.put("pictype", "1");
		String validateCode = codeInput.getText().toString();
		params.put("validateCode", validateCode);
		String url = AppConfig.BASE_URL + "bindPhone";
		// The typed number is passed to the callback along with the fragment and activity.
		HttpUtil.postRequest(getActivity(), url, new BindPhoneCallback(this, (BindPhoneActivity) getActivity(), phoneNum), params);

	}
}
