/*
 * Edits the first child stored by ChildrenDao. loadChild prefills name, birthday and sex and only
 * then creates the validator; if the store is empty it finishes the activity instead. Birthday and
 * sex come from a date picker and a two-item list whose listeners are handed this activity. When
 * the menu item's validation passes, submitChildInfo posts the form straight to modifyChildenInfo
 * with no confirmation dialog and passes the sex code to SaveChildCallback.
 */
package com.tornevel.eagle.activity.home;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.net.HttpHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class EditChildActivity extends NetBaseActivity implements
		ValidationListener {
	@ViewInject(R.id.baby_name_edit)
	@Required(order = 1, message = "宝宝名字不能够为空")
	@Regex(order = 2, pattern = "^[\u4e00-\u9fa50-9A-Za-z]{1,10}$", message = "宝宝姓名只能使用10个以内的中文、字母、数字！")
	EditText babyNameEdit;

	/**
	 * Required checks the TextView's text, so an empty birthday or sex label blocks submission.
	 */
	@ViewInject(R.id.baby_birthday_edit)
	@Required(order = 3, message = "宝宝生日不能够为空")
	TextView birthdayEdit;

	@ViewInject(R.id.baby_six_edit)
	@Required(order = 4, message = "宝宝性别不能够为空")
	TextView sexEdit;

	ChildrenBean child;
	private Validator validator;
	private DatePickerDialog birthdayDialog;
	private AlertDialog sexDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "孩子资料";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_child);
		ViewUtils.inject(this);

		// A database error is only printed, and the form is then left empty.
		try {
			loadChild();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private void loadChild() throws DbException {
		ChildrenDao dao = ChildrenDao.getInstance(this);
		List<ChildrenBean> list = dao.loadChildren();
		// Only the first stored child is edited; any others in the list are ignored.
		if (list != null && list.size() > 0) {
			child = list.get(0);
			babyNameEdit.setText(child.getChildName());
			birthdayEdit.setText(child.getChildBirth());
			// A stored sex of 1 shows the boy label, and any other number shows the girl label.
			int sex = Integer.parseInt(child.getChildSex());
			sexEdit.setText(sex == 1 ? "男孩" : "女孩");

			validator = new Validator(this);
			validator.setValidationListener(this);
		} else {
			showToast("数据丢失！");
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.edit_child, menu);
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

	private void submitChildInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("childId", child.getChildId());
		params.put("childName", babyNameEdit.getText().toString());
		params.put("childBirth", birthdayEdit.getText().toString());
		// Converted back from the label: the boy label gives "1" and anything else gives "2". The
		// same value goes into the request and to the callback.
		String childSex=TextUtils.equals("男孩", sexEdit.getText().toString()) ? "1" : "2";
		params.put("childSex", childSex);

		String url = AppConfig.baseUrl + "modifyChildenInfo";
		HttpHelper.request(this, url, new SaveChildCallback(this,this,childSex), params);
	}

	@Override
	public void onValidationSucceeded() {
		submitChildInfo();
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

	public void selectBabyBirthday(View view) {
		// The picker opens at 1 January 2008 because MONTH is zero-based, so 0 is January. The
		// same calendar object is also passed to ChildBirthDateListener.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, 2008);
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Created on first use only and reused afterwards, so later openings keep this listener
		// and start date.
		if (birthdayDialog == null) {
			birthdayDialog = new DatePickerDialog(EditChildActivity.this,
					new ChildBirthDateListener(this,calendar), 
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), 
					calendar.get(Calendar.DAY_OF_MONTH));
		}
		birthdayDialog.show();
	}

	public void selectBabySix(View view) {
		if (sexDialog == null) {
			sexDialog = new AlertDialog.Builder(this).setTitle("请选择宝宝性别")
					.setItems(new String[] { "男孩", "女孩" }, new ChildSexSelectListener(this))
					.create();
		}
		sexDialog.show();
	}
}
