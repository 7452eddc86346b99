/*
 * Lets the user change nickname, parent role and city, prefilled from Prefs. The menu item runs
 * the Saripaar validator. Success shows a confirm dialog whose buttons go to ConfirmOkListener and
 * ConfirmCancelListener, and a failure marks the field. submitUserInfo splits the city text into
 * province, city and area, posts everything to modifyUserInfoForInfoV2 and hands the nickname,
 * flag and unsplit city string to UserInfoSaveCallback. The icon-source, parent-role and province
 * pickers each pass this activity to their listeners.
 */
package com.tornevel.eagle.activity.home;

import android.app.AlertDialog;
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
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.RegionLoader;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 编辑用户信息的Activity
 */
public class EditUserInfoActivity extends NetBaseActivity implements
		ValidationListener {

	/**
	 * Required is checked first, then 1 to 15 characters from the CJK block in the pattern,
	 * underscore, digits or ASCII letters.
	 */
	@ViewInject(R.id.nickname_edit)
	@Required(order = 1, message = "用户名不能够为空")
	@Regex(order = 2, pattern = "^[\u4e00-\u9fa5_0-9A-Za-z]{1,15}$", message = "用户名只能使用15个以内的字母、数字、汉字、下划线！")
	private EditText nicknameEdit;

	/**
	 * The label is what the user sees, but the value sent is the tag set in loadUserInfo.
	 */
	@ViewInject(R.id.parents_edit)
	@Required(order = 3, message = "请选择你是粑粑还是麻麻")
	TextView parentsEdit;
	
	@ViewInject(R.id.city_edit)
	@Required(order = 4, message = "请选择所在城市")
	TextView cityEdit;
	
	private Validator validator;
	private AlertDialog dialog;
	RegionLoader cityLoader;
	private AlertDialog.Builder cityDialogBuilder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "编辑用户信息";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_userinfo);
		ViewUtils.inject(this);
		validator = new Validator(this);
		validator.setValidationListener(this);
		
		cityLoader = new RegionLoader(this);
		loadUserInfo();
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
			validateForm();
			break;
		}
		return true;
	}

	private void validateForm(){
		validator.validate();
	}
	
	private void loadUserInfo() {
		String user_name = Prefs.getString("user_name");
		nicknameEdit.setText(user_name);
		String user_parent = Prefs.getString("user_parent");
		// A stored "1" shows 粑粑, "2" shows 麻麻, and any other value, including none, shows 其他.
		if (TextUtils.equals("1",user_parent)) {
			parentsEdit.setText("粑粑");
		} else if (TextUtils.equals("2",user_parent)) {
			parentsEdit.setText("麻麻");
		}else{
			parentsEdit.setText("其他");
		}
		// The raw Prefs value is kept as the tag, so submitUserInfo sends it unchanged as dadFlag.
		parentsEdit.setTag(user_parent);
		String user_city = Prefs.getString("user_city");
		cityEdit.setText(user_city);
	}
	
	final void submitUserInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		String nickname = nicknameEdit.getText().toString();
		String dadFlag=parentsEdit.getTag().toString();
		params.put("nickname",nickname );
		params.put("dadFlag", dadFlag);
		String city = cityEdit.getText().toString();
		// The city text is space-separated: "A B" gives provice A, city A and area B, while "A B
		// C" maps one part to each key.
		String[] cities = city.split(" ");
		if (cities.length < 3) {
			params.put("provice", cities[0]);
			params.put("city", cities[0]);
			params.put("area", cities[1]);
		}else{
			params.put("provice", cities[0]);
			params.put("city", cities[1]);
			params.put("area", cities[2]);
		}
		
		String url = AppConfig.baseUrl + "modifyUserInfoForInfoV2";
		// Besides the request, the callback receives the nickname, dadFlag and the city string
		// before splitting.
		HttpHelper.request(this, url, new UserInfoSaveCallback(this,this,nickname,dadFlag,city),
				params);
	}

	@Override
	public void onValidationSucceeded() {
		showConfirmDialog();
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


	protected void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认提交吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new ConfirmOkListener(this));

		builder.setNegativeButton("取消", new ConfirmCancelListener(this));

		builder.create().show();
	}

	public void changeIcon(View v) {
			// Rebuilt on every call; the same dialog field is reassigned by selectParents.
			dialog = new AlertDialog.Builder(this)
					.setTitle("获取图片")
					.setItems(new String[]{"相机","图库"},  new IconSourceListener(this)
							).create();
		dialog.show();
	}
	
	public void selectParents(View view) {
		dialog = new AlertDialog.Builder(this)
		.setTitle("你是粑粑还是麻麻?")
		.setItems(new String[]{"粑粑","麻麻","其他"},  new ParentsSelectListener(this)
				).create();
		dialog.show();
	}
	
	public void selectCity(View view) {
		// The builder is made once from RegionLoader's province names, and the analytics event is
		// logged only on that first build. Each later show() on the same builder opens a new
		// dialog.
		if (cityDialogBuilder == null) {
			String[] cities=cityLoader.provinceNames();
			cityDialogBuilder=new AlertDialog.Builder(this).setTitle("请选择所在省份/直辖市")
					.setItems(cities, new CitySelectListener(this));
			MobclickAgent.onEvent(this, "registerSelectCity");
		}
		cityDialogBuilder.show();
	}
	
}
