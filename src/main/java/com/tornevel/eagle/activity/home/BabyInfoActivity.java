/*
 * Shows the first child passed in the "childrenList" extra as a read-only card and, once the menu
 * button is tapped, swaps in an edit form prefilled with the same values. onCreate fills both the
 * display views and the edit fields, then setEditMode(false) hides the form. The menu item's first
 * tap switches to edit mode and changes its icon; later taps run the Saripaar validator. A
 * validation failure marks the offending field, while success opens a confirmation dialog whose
 * positive button is handled by BabyInfoCancelListener. submitBabyInfo reads the edit fields and
 * posts them to the modifyChildenInfo endpoint with SaveBabyInfoCallback.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.DateUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 我的家--我的宝宝
 */
public class BabyInfoActivity extends NetBaseActivity implements ValidationListener {
	@ViewInject(R.id.baby_name_layout)
	private RelativeLayout babyNameLayout;
	@ViewInject(R.id.baby_info_layout)
	private RelativeLayout babyInfoLayout;
	@ViewInject(R.id.edit_layout)
	private LinearLayout editLayout;
	@ViewInject(R.id.sexImg)
	private ImageView sexImage;
	@ViewInject(R.id.birthdayTv)
	private TextView birthdayText;
	@ViewInject(R.id.ageTv)
	private TextView ageText;
	@ViewInject(R.id.sexTv)
	private TextView sexText;
	@ViewInject(R.id.idbabyname)
	private TextView nameText;

	/**
	 * Saripaar checks rules by order, so empty input fails with the Required message first;
	 * otherwise the name must be 1 to 10 characters from the CJK block in the pattern, digits or
	 * ASCII letters.
	 */
	@ViewInject(R.id.babyNameEdit)
	@Required(order = 1, message = "宝宝名字不能够为空")
	@Regex(order = 2, pattern = "^[\u4e00-\u9fa50-9A-Za-z]{1,10}$", message = "宝宝姓名只能使用10个以内的中文、字母、数字！")
	private EditText babyNameEdit;

	@ViewInject(R.id.birthdayEdit)
	TextView birthdayEdit;
	@ViewInject(R.id.sexEdit)
	TextView sexEdit;
	private ChildrenBean child;
	/**
	 * Starts false; the first tap on the menu item is the only place that sets it.
	 */
	private boolean editing;
	private DatePickerDialog birthdayDialog;
	private AlertDialog sexDialog;
	private Validator validator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title="宝宝信息";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myhomeeditbabyinfo);
		ViewUtils.inject(this);

		Bundle bundle = getIntent().getExtras();
		// Each early return skips the rest of onCreate, so the views stay unfilled and child and
		// validator stay unset.
		if (bundle == null) {
			showToast("没有宝宝信息");
			return;
		}

		@SuppressWarnings("unchecked")
		ArrayList<ChildrenBean> childList = (ArrayList<ChildrenBean>) bundle.getSerializable("childrenList");
		if (childList != null && childList.size() > 0)
			child = childList.get(0);
		else {
			showToast("没有宝宝信息");
			return;
		}
		nameText.setText(child.getChildName());
		birthdayText.setText(child.getChildBirth());
		// Converts the age units for display, e.g. an agedesc of "2年3月" becomes "2岁3个月".
		String text=TextUtils.replace(child.getAgedesc(),
				new String[] { "年", "月" }, new String[] { "岁", "个月" }).toString();
		ageText.setText(text);
		// childSex is parsed as a number; 1 picks the boy label and icon, and any other number
		// picks the girl ones.
		int sex = Integer.parseInt(child.getChildSex());
		sexText.setText(sex == 1 ? "男孩" : "女孩");
		sexImage.setImageResource(sex == 1 ? R.drawable.myb8
				: R.drawable.myb6);

		babyNameEdit.setText(child.getChildName());
		birthdayEdit.setText(child.getChildBirth());
		sexEdit.setText(sex == 1 ? "男孩" : "女孩");
		
		validator = new Validator(this);
		validator.setValidationListener(this);
		setEditMode(false);
	}

	/**
	 * The parameter shadows the field and only drives visibility: the two display layouts are
	 * hidden while the edit layout is shown, and the reverse.
	 */
	private void setEditMode(boolean editing){
		babyNameLayout.setVisibility(editing?View.GONE:View.VISIBLE);
		babyInfoLayout.setVisibility(editing?View.GONE:View.VISIBLE);
		editLayout.setVisibility(editing?View.VISIBLE:View.GONE);
	}
	
	public void selectBirthday(View v) {
		Calendar calendar = Calendar.getInstance();
		// If the stored birth date cannot be parsed, the calendar keeps the current date as the
		// picker's start.
		try {
			calendar.setTimeInMillis(DateUtils2.parseToMillis(child.getChildBirth()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Holds the current time and is handed, with this activity, to the date listener.
		Calendar maxCalendar = Calendar.getInstance();
		// The picker is built only once and then reused, so its initial date comes from the birth
		// value at the first opening.
		if (birthdayDialog == null) {
			birthdayDialog = new DatePickerDialog(BabyInfoActivity.this,
					new BabyBirthDateListener(BabyInfoActivity.this,maxCalendar), 
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), 
					calendar.get(Calendar.DAY_OF_MONTH));
		}
		birthdayDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.feedback, menu);
		// The first menu item starts with the edit icon; onOptionsItemSelected swaps in the
		// confirm icon when edit mode begins.
		menu.getItem(0).setIcon(R.drawable.myb7);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.item1:
			// In edit mode a tap validates instead of toggling, and the result arrives in
			// onValidationSucceeded or onValidationFailed.
			if (editing) {
				validator.validate();
			} else {
				editing=!editing;
				setEditMode(editing);
				item.setIcon(editing?R.drawable.affirmicon:R.drawable.myb7);
			}
			
			break;
		}
		return true;
	}

	final void submitBabyInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("childId", child.getChildId());
		params.put("childName", babyNameEdit.getText().toString());
		params.put("childBirth", birthdayEdit.getText().toString());
		// Maps the label back to the code onCreate read: the boy label sends "1", and anything
		// else sends "2".
		params.put("childSex", TextUtils.equals("男孩", sexEdit.getText()
				.toString()) ? "1" : "2");

		String url = AppConfig.baseUrl + "modifyChildenInfo";
		HttpHelper.request(this, url, new SaveBabyInfoCallback(this,this),
				params);
	}

	@Override
	public void onValidationSucceeded() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("修改宝宝信息");
		builder.setMessage("是否修改宝宝信息？");
		builder.setPositiveButton("确定", new BabyInfoCancelListener(this));
		builder.setNegativeButton("取消", null);
		builder.create();
		builder.show();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();

		// Text fields get focus and an inline error; any other view gets a short toast with the
		// rule's message.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	public void selectSex(View view) {
		// Built on first use and then reused; BabySexSelectListener receives the index chosen from
		// the two labels.
		if (sexDialog == null) {
			sexDialog = new AlertDialog.Builder(this).setTitle("请选择宝宝性别")
					.setItems(new String[] { "男孩", "女孩" }, new BabySexSelectListener(this))
					.create();
		}
		sexDialog.show();
	}
}
