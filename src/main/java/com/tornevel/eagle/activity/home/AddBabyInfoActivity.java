/*
 * Collects a child's name, birthday and sex and posts them as a child-info update. The confirm
 * menu item runs Saripaar validation over the annotated fields, following their order values.
 * Success submits the form; a failure focuses an edit field with an error, or shows a toast for a
 * plain text view. Birthday and sex are filled through a date picker and a two-item dialog, each
 * built on first use and then reused.
 */
package com.tornevel.eagle.activity.home;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.Calendar;
import java.util.HashMap;

public class AddBabyInfoActivity extends NetBaseActivity implements ValidationListener {
	@ViewInject(R.id.baby_name_edit)
	@Required(message = "宝宝名字不能够为空", order = 1)
	@Regex(message = "宝宝姓名只能使用10个以内的中文、字母、数字！", pattern = "^[\u4e00-\u9fa50-9A-Za-z]{1,10}$", order = 2)
	private EditText nameEdit;
	@ViewInject(R.id.baby_birthday_edit)
	@Required(message = "宝宝生日不能够为空", order = 3)
	TextView birthdayEdit;
	@ViewInject(R.id.baby_six_edit)
	@Required(message = "宝宝性别不能够为空", order = 4)
	TextView sexEdit;

	private Validator validator;
	private DatePickerDialog datePicker;
	private AlertDialog sexDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "添加宝宝信息";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addbabyinfo);
		// Binds the @ViewInject fields. This must come after setContentView so the ids resolve,
		// and before any validation reads the fields.
		ViewUtils.inject(this);
		validator = new Validator(this);
		validator.setValidationListener(this);
	}

	@Override
	public void onValidationSucceeded() {
		submitBabyInfo();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	/** 选择宝宝生日 */
	public void selectBabyBirthday(View v) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 2008);
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);
		// The picker opens on 1 January 2008 (MONTH 0 is January). Because the dialog is built
		// once, later openings reuse the same instance instead of resetting to this date.
		if (datePicker == null) {
			datePicker = new DatePickerDialog(this, new AddBabyBirthdaySetListener(this, c), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		}
		datePicker.show();
	}

	/** 选择宝宝性别 */
	public void selectBabySix(View v) {
		if (sexDialog == null) {
			sexDialog = new AlertDialog.Builder(this).setTitle("请选择宝宝性别").setItems(new String[] { "男孩", "女孩" }, new AddBabySexSelectListener(this)).create();
		}
		sexDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.feedback, menu);
		// Reuses the feedback menu and swaps the first item's icon, so that item acts as the
		// confirm button that triggers validation.
		menu.getItem(0).setIcon(R.drawable.affirmicon);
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
		default:
			break;
		}
		return true;
	}

	private void submitBabyInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("childId", getIntent().getStringExtra("childId"));
		params.put("childName", nameEdit.getText().toString());
		params.put("childBirth", birthdayEdit.getText().toString());
		// Sex is sent as 1 only when the text is exactly "男孩"; any other text maps to 2.
		params.put("childSex", TextUtils.equals("男孩", sexEdit.getText().toString()) ? "1" : "2");
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "modifyChildenInfo", new AddBabyInfoCallback(this, this), params);
	}
}
