/*
 * Feedback form: the user picks a feedback type, describes the problem and may give a phone
 * number. The item1 menu entry runs Saripaar validation, and on success the form is posted to the
 * raiseProblem endpoint. Required fields are checked in their order values, and the phone number
 * gets a regex rule only while it is non-empty. A failure either marks the EditText or shows a
 * toast. Launch extras can pre-fill the form: quickfeedback sets a login-problem type and template
 * text, and phone overrides the stored number. Pressing Home while the stored uid is "0" posts a
 * userRegister request instead of leaving.
 */
package com.tornevel.eagle.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.interact.SettingDialog;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.DeviceUtils;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Rules;
import com.mobsandgeeks.saripaar.Validator;

import java.text.MessageFormat;
import java.util.HashMap;

/**
 * 意见反馈
 * 
 */
public class FeedbackActivity extends NetBaseActivity implements Validator.ValidationListener {
	LinearLayout touchArea;
	int flag;
	long lastSubmitTime;
	long lastRequestTime;

	SettingDialog progressDialog;

	/**
	 * Each call builds a new SettingDialog and overwrites progressDialog, so only the latest one
	 * stays reachable.
	 */
	public void showProgressDialog() {
		progressDialog = new SettingDialog(this, R.style.dialog);
		progressDialog.show();
	}

	/**
	 * Order 1 means the type is checked before the feedback text, so a missing type is reported
	 * first.
	 */
	@Required(order = 1, message = "请选择反馈类型")
	TextView feedbackTypeView;
	@Required(order = 2, message = "意见不能够为空")
	private EditText feedbackEdit;
	private EditText phoneEdit;
	String[] feedbackTypes;
	/**
	 * The index checked when the type dialog opens. The default 0 preselects the first entry of
	 * array_feedback_type.
	 */
	int selectedType;
	private Validator validator;
	private AlertDialog.Builder typeDialogBuilder;

	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate because BaseActivity applies the title there.
		title = "意见反馈";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		// The validator inspects this activity's annotated fields and reports the outcome to the
		// listener set on the next line.
		validator = new Validator(this);
		validator.setValidationListener(this);
		initViews();
	}

	private void initViews() {
		touchArea = (LinearLayout) findViewById(R.id.setdianji);
		touchArea.setOnTouchListener(new FeedbackTapListener(this));

		feedbackTypeView = findViewSafe(R.id.feedback_type_tv);
		View feedbackTypeButton = findViewById(R.id.feedback_type_btn);
		feedbackEdit = findViewSafe(R.id.feedback_edit);
		phoneEdit = findViewSafe(R.id.phone_edit);
		// The stored phone is applied first, so a phone extra further down takes precedence.
		String phone = Prefs.getString2("phone");
		phoneEdit.setText(phone);
		feedbackTypes = getResources().getStringArray(R.array.array_feedback_type);

		feedbackTypeButton.setOnClickListener(new FeedbackClickListener(this));
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				// Only the presence of the key matters; its value is never read. The tag 2 set
				// below is what gets submitted as problemType.
				if (extras.containsKey("quickfeedback")) {
					feedbackTypeView.setText("登录问题");
					selectedType = 1;
					feedbackEdit.setText(MessageFormat.format("设备型号：{0}\n反馈内容：收不到验证码", Build.MODEL));
					feedbackTypeView.setTag(2);
				}
				if (extras.containsKey("phone")) {
					phoneEdit.setText(extras.getString("phone"));
				}
			}
		}

	}

	/**
	 * The dialog is rebuilt on every call with selectedType checked. Handling of the user's choice
	 * is left to FeedbackDialogListener.
	 */
	final void showTypeDialog() {
		// Alert类型的Dialog
		typeDialogBuilder = new AlertDialog.Builder(this).setTitle("请选择").setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(R.array.array_feedback_type, selectedType, new FeedbackDialogListener(this));
		typeDialogBuilder.show();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.feedback, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// While the stored uid is "0", the break skips onBackPressed, so the screen stays open
			// and the response goes to FeedbackUidCallback.
			if(Prefs.getString2("uid").equals("0")) {
				HashMap<String,String> params = new HashMap<String,String>();
				params.put("vsn", AppConfig.versionName);
				params.put("ctype", "1");
				params.put("channel", DeviceUtils.getChannel(this));
				params.put("deviceno", DeviceUtils.getImei(this));
				HttpHelper.post(this, AppConfig.baseUrl + "userRegister", new FeedbackUidCallback(this, this), params);
				break;
			}
			onBackPressed();
			break;
		case R.id.item1:
			if(!TextUtils.isEmpty(phoneEdit.getText().toString())) {
				// Accepts 11 digits starting with 13, 15 or 18. For example, 13812345678 passes,
				// but 154 followed by 8 digits fails because [^4,\D] excludes 4 as the third
				// digit.
				validator.put(phoneEdit, Rules.regex("手机号格式不正确", "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$", true));
			} else {
				// An empty phone field has its rule removed, so the phone number is optional.
				validator.removeRulesFor(phoneEdit);
			}
			// Calls back onValidationSucceeded or onValidationFailed on this activity.
			validator.validate();
			break;
		}
		return true;
	}


	@Override
	public void onValidationSucceeded() {
		//请求提交反馈
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		// The view's tag is sent, not its displayed text, so a type must have been given a tag.
		params.put("problemType", feedbackTypeView.getTag().toString());
		params.put("problem", feedbackEdit.getText().toString());
		params.put("phone", phoneEdit.getText().toString());
		HttpHelper.post(this, AppConfig.baseUrl + "raiseProblem", new FeedbackFinishCallback(this, this), params);
	}

	@Override
	public void onValidationFailed(View view, Rule<?> failedrule) {
		String message = failedrule.getFailureMessage();
		// EditText fields show the message as an inline error and take focus. Other views, such as
		// the type TextView, fall back to a toast.
		if (view instanceof EditText) {
			view.requestFocus();
			((EditText) view).setError(message);
		} else {
			onMessage(message);
		}
	}
}
