/*
 * Collects the old password and a new one typed twice, validates them with Saripaar and asks for
 * confirmation before the change is sent. The menu item triggers validate(). Success shows a
 * dialog whose positive button goes to ChangePasswordCancelListener, and a failure marks the
 * field. submitNewPassword sends MD5 hashes of all three inputs, not the typed text, to the
 * restPwd endpoint with ChangePasswordCallback.
 */
package com.tornevel.eagle.activity.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.HashMap;

public class ChangePasswordActivity extends NetBaseActivity implements ValidationListener {
	/**
	 * Rule orders 1 to 8 run across all three fields, so the old password is checked first, then
	 * the new one, then the repeat.
	 */
	@ViewInject(R.id.oldPass)
	@Required(order=1,message="密码不能够为空")
	@Regex(order=2,pattern="^[0-9a-zA-Z]{6,12}$",message="密码为6到12位的数字或字母")
	EditText oldPasswordEdit;
	@Password(order=4,message="密码不能够为空")
	@Regex(order=5,pattern="^[0-9a-zA-Z]{6,12}$",message="密码为6到12位的数字或字母")
	@ViewInject(R.id.newPass)
	@Required(order=3,message="密码不能够为空")
	EditText newPasswordEdit;
	/**
	 * The confirm rule is checked last, after the required and format checks, and passes only when
	 * this text matches newPasswordEdit.
	 */
	@ViewInject(R.id.repeatPass)
	@Required(order=6,message="密码不能够为空")
	@Regex(order=7,pattern="^[0-9a-zA-Z]{6,12}$",message="密码为6到12位的数字或字母")
	@ConfirmPassword(order=8,message="两次输入的密码不一致")
	EditText repeatPasswordEdit;
	private Validator validator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title="修改密码";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myhomeresetpass);
		ViewUtils.inject(this);
		validator=new Validator(this);
		validator.setValidationListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.feedback, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.item1:
			validator.validate();
			break;
		}
		return true;
	}

	public void submitNewPassword(){

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		// Each value is hashed with DeviceUtils.md5 on its own, and the repeated password is sent
		// as well, so the request carries both new copies.
		params.put("oldpwd", DeviceUtils.md5(oldPasswordEdit.getText().toString()));
		params.put("newFirstPwd",DeviceUtils.md5(newPasswordEdit.getText().toString()));
		params.put("newSecondPwd", DeviceUtils.md5(repeatPasswordEdit.getText().toString()));

		String url = AppConfig.baseUrl + "restPwd";
		HttpHelper.request(this, url, new ChangePasswordCallback(this,this),
				params);
	}

	@Override
	public void onValidationSucceeded() {
		AlertDialog.Builder builder=new AlertDialog.Builder(ChangePasswordActivity.this);
		builder.setTitle("修改密码");
		builder.setMessage("是否修改用户密码？");
		builder.setPositiveButton("确定", new ChangePasswordCancelListener(this));
		// A null listener still closes the dialog, so cancelling leaves the form as it is and
		// sends nothing.
		builder.setNegativeButton("取消", null);
		builder.create();
		builder.show();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();

        // An inline error goes on text fields and a toast on any other view.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
	}
}
