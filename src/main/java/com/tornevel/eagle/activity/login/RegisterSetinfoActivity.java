/*
 * Final sign-up form. It collects an avatar, nickname, parent role and city, plus the baby's name,
 * birthday and sex when the baby section is visible. The menu's item1 runs validateForm, which
 * checks the avatar, fits the baby rules to the section's visibility and validates; success shows
 * a confirm dialog. Picker dialogs feed the fields through listener objects that receive this
 * activity, and the final submit and login methods are package-visible so classes in this package
 * can call them. Phone and password come from the Prefs keys phone2 and password2, not from this
 * form.
 */
package com.tornevel.eagle.activity.login;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.MainActivity;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.RegionLoader;
import com.tornevel.eagle.util.DeviceUtils;
import com.tornevel.eagle.util.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Rules;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

public class RegisterSetinfoActivity extends NetBaseActivity implements
		Validator.ValidationListener {
	@ViewInject(R.id.avatar_img)
	private ImageView avatarImg;

	/**
	 * Nickname must be 1 to 15 characters from the 一 to 龥 ideograph range, digits, Latin letters
	 * or underscore; 小明_01 passes, while a space fails.
	 */
	@Required(order = 1, message = "用户名不能够为空")
	@Regex(order = 2, pattern = "^[一-龥_0-9A-Za-z]{1,15}$", message = "用户名只能使用15个以内的字母、数字、汉字、下划线！")
	@ViewInject(R.id.nickname_edit)
	EditText nicknameEdit;

	/**
	 * A TextView, so a failed required check shows as a toast; submit also reads its tag, which
	 * must be set by then.
	 */
	@ViewInject(R.id.parents_edit)
	@Required(order = 3, message = "请选择你是粑粑还是麻麻")
	TextView parentsEdit; // 用来显示父母选择字符

	@ViewInject(R.id.city_edit)
	@Required(order = 4, message = "请选择所在城市")
	TextView cityEdit; // 用来显示选择的城市名称
	
	@ViewInject(R.id.baby_name_edit)
	private EditText babyNameEdit;

	@ViewInject(R.id.baby_birthday_edit)
	TextView babyBirthdayEdit;

	@ViewInject(R.id.baby_six_edit)
	TextView babySixEdit;

	private Validator validator;

	private AlertDialog dialog;

	RegionLoader areaDataProvider;

	/**
	 * Read only by the submit methods, which shift them around when district is empty.
	 */
	String province; /* 省*/
	String city;/*城市*/
	String district; /*辖区*/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.title = "设置信息"; //标题 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registersetinfo);
		ViewUtils.inject(this);
		validator = new Validator(this);
		validator.setValidationListener(this);
		//地址集合
		areaDataProvider = new RegionLoader(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.feedback, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// 返回主页面
		case android.R.id.home:
			// Returns to an existing MainActivity, clearing the activities above it, and closes
			// this one.
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		// 执行选项操作
		case R.id.item1:
			// Validation starts from this menu item, not from a button.
			validateForm();
			break;
		}

		return true;
	}

	private void validateForm() {
		// Without an avatar drawable, the form is never validated.
		if (avatarImg.getDrawable() == null) {
			showToast("请设置头像！");
		} else {
			// Baby rules are added only while the section is visible and removed otherwise, so
			// hidden fields never block validation.
			if (babyInfoLayout.getVisibility() == View.VISIBLE) {
				// 显示要验证
				validator.put(babyNameEdit, Rules.regex(
						"宝宝姓名只能使用10个以内的中文、字母、数字！",
						"^[一-龥0-9A-Za-z]{1,10}$",
						false));
				validator
						.put(babyBirthdayEdit, Rules.required("请选择宝宝生日", false));
				validator.put(babySixEdit,
						Rules.required("请选择宝宝性别", false));
			} else {
				// 不显示要取消验证
				validator.removeRulesFor(babyNameEdit);
				validator.removeRulesFor(babyBirthdayEdit);
				validator.removeRulesFor(babySixEdit);
			}
			validator.validate();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Camera result: the photo at AppConfig.tempImagePath goes to a 150 by 150 crop, whose
			// result comes back with request code 2555.
			if (requestCode == 11250) {
				// 相机拍照返回
				File f = new File(AppConfig.tempImagePath);
				BitmapUtils.startCrop(this, Uri.fromFile(f),
						150, 150,
						2555);
			} else if (requestCode == 33250) {
				// 图库选择返回
				String string = data.getDataString();
				if (!TextUtils.isEmpty(string) && string.contains("file://")) {
					string = string.replaceFirst("file://", "");
					BitmapUtils.startCrop(this, Uri.fromFile(new File(string)),
							150, 150,
							2555);
				} else {
					BitmapUtils.startCrop(this, data.getData(),
							150, 150,
							2555);
				}
			} else if (requestCode == 2555) {
				// 裁剪返回
				Bitmap resultBmp = null;

				// The crop result is read first as a file at the returned URI's path, then from
				// the data extra bitmap.
				Uri output = data.getData();
				if (output != null) {
					resultBmp = BitmapFactory
							.decodeFile(output.getPath());
				}

				if (null == resultBmp) {
					Bundle bundle = data.getExtras();
					if (bundle != null && bundle.get("data") != null) {
						resultBmp = (Bitmap) bundle.get("data");

						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						resultBmp
								.compress(
										Bitmap.CompressFormat.JPEG,
										100,
										baos);
					}
				}
				
				// With neither source available, the avatar stays unchanged.
				if (null == resultBmp) {
					return;
				}
				resultBmp = BitmapUtils.scaleTo150Width(resultBmp);
				avatarImg.setImageBitmap(resultBmp);
				try {
					BitmapUtils.saveBitmap(resultBmp, this);
					// The event is logged only when saving did not throw.
					MobclickAgent.onEvent(this, "registerAvatar");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	final void submitUserInfoV2() {
		RequestParams params = new RequestParams();
		DeviceUtils.fillDeviceInfo(this, params);
		params.addBodyParameter("uid", Prefs.getString2("uid"));
		params.addBodyParameter("vsn", AppConfig.versionName);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("nickname", nicknameEdit.getText().toString());
		// getTag() must be non-null here, or toString throws.
		params.addBodyParameter("dadFlag", parentsEdit.getTag().toString());
		// Without a district, the province fills both provice and city, and the city moves to
		// area; province A and city B with no district send A, A, B.
		if (TextUtils.isEmpty(district)) { // 判断辖区是否为空
			params.addBodyParameter("provice", province); //省份为
			params.addBodyParameter("city", province);
			params.addBodyParameter("area", city);
		} else {
			params.addBodyParameter("provice", province);
			params.addBodyParameter("city", city);
			params.addBodyParameter("area", district);
		}

		if (babyInfoLayout.getVisibility() == View.VISIBLE) {
			// 如果可见，设置
			params.addBodyParameter("childname", babyNameEdit.getText().toString());
			params.addBodyParameter("childBirth", babyBirthdayEdit.getText().toString());
			// 男孩 maps to 1 and every other text to 2.
			params.addBodyParameter("childSex", "男孩".equals(
					babySixEdit.getText().toString()) ? "1" : "2");
		}
		
		String phone = Prefs.getString2("phone2");
		params.addBodyParameter("phone", phone);
		// The stored password is sent as read, whereas loginNewUser passes it through
		// DeviceUtils.md5.
		params.addBodyParameter("pwd", Prefs
				.getString2("password2"));
		params.addBodyParameter("deviceno", DeviceUtils.getImei(this));

		// Uploads whatever file is at AppConfig.tempImagePath as the avatar.
		params.addBodyParameter("file", new File(AppConfig.tempImagePath));
		
		params.addBodyParameter("childid", Prefs.getString2("childid")+"");
		
		Log.e("childid", Prefs.getString2("childid")+"");
		Log.e("params", params.toString()+"");
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils
				.send(HttpRequest.HttpMethod.POST,
						AppConfig.baseUrl + "setUserInfoDetailInfoV2", params, new RegisterUserCallback(
								this, this, loadingDialog, phone));
	}
	
	/**
	 * Sends the same form fields as submitUserInfoV2, but posts to setUserInfoDetailInfo with
	 * empty rUName, rUAddress and rUPost, and the reply goes to RegisterUserNextCallback.
	 */
	final void submitUserInfo() {
		RequestParams params = new RequestParams();
		DeviceUtils.fillDeviceInfo(this, params);
		params.addBodyParameter("uid", Prefs.getString2("uid"));
		params.addBodyParameter("vsn", AppConfig.versionName);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("nickname", nicknameEdit.getText().toString());
		params.addBodyParameter("dadFlag", parentsEdit.getTag().toString());
		if (TextUtils.isEmpty(district)) {
			params.addBodyParameter("provice", province);
			params.addBodyParameter("city", province);
			params.addBodyParameter("area", city);
		} else {
			params.addBodyParameter("provice", province);
			params.addBodyParameter("city", city);
			params.addBodyParameter("area", district);
		}

		if (babyInfoLayout.getVisibility() == View.VISIBLE) {
			// 如果可见，设置
			params.addBodyParameter("childname", babyNameEdit.getText().toString());
			params.addBodyParameter("childBirth", babyBirthdayEdit.getText().toString());
			params.addBodyParameter("childSex", "男孩".equals(
					babySixEdit.getText().toString()) ? "1" : "2");
		}
		
		String phone = Prefs.getString2("phone2");
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("pwd", Prefs
				.getString2("password2"));
		params.addBodyParameter("deviceno", DeviceUtils.getImei(this));

		params.addBodyParameter("file", new File(AppConfig.tempImagePath));
		
		params.addBodyParameter("childid", Prefs.getString2("childid")+"");
		
		Log.e("childid", Prefs.getString2("childid")+"");
		
		params.addBodyParameter("rUName", "");
		params.addBodyParameter("rUAddress", "");
		params.addBodyParameter("rUPost", "");
		
		Log.e("params", params.toString()+"");
		
		HttpUtils httpUtils = new HttpUtils();
		httpUtils
				.send(HttpRequest.HttpMethod.POST,
						AppConfig.baseUrl + "setUserInfoDetailInfo", params, new RegisterUserNextCallback(
								this, this, loadingDialog, phone));
	}

	/**
	 * Logs in with the stored phone2 and password2 and hands the reply to ChildInfoCallback;
	 * loginNewUserAlt differs only in using MainEntryCallback.
	 */
	final void loginNewUser() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("username",
				Prefs.getString2("phone2"));
		params.put("password", DeviceUtils.md5(Prefs
				.getString2("password2")));
		params.put("deviceno", DeviceUtils.getImei(this));

		HttpHelper.post(this, AppConfig.baseUrl + "userLogin",
				new ChildInfoCallback(this, this), params);

	}
	
	final void loginNewUserAlt() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("username",
				Prefs.getString2("phone2"));
		params.put("password", DeviceUtils.md5(Prefs
				.getString2("password2")));
		params.put("deviceno", DeviceUtils.getImei(this));

		HttpHelper.post(this, AppConfig.baseUrl + "userLogin",
				new MainEntryCallback(this, this), params);

	}

	/**
	 * 修改头像
	 * 
	 * @param v
	 */
	public void changeIcon(View v) {
		// The picker dialogs share the dialog field, which keeps only the latest one shown.
		dialog = new AlertDialog.Builder(this).setTitle("获取图片")
				.setItems(new String[] { "相机", "图库" }, new PhotoSourceListener(this))
				.create();
		dialog.show();
	}

	/**
	 * 粑粑麻麻选择
	 * 
	 * @param v
	 */
	public void selectParents(View v) {
		dialog = new AlertDialog.Builder(this).setTitle("你是粑粑还是麻麻?")
				.setItems(new String[] { "粑粑", "麻麻", "其他" },
						new ParentTypeListener(this)).create();
		dialog.show();
	}

	private AlertDialog.Builder cityDialogBuilder; // 城市选择

	/**
	 * 城市选择
	 * 
	 * @param v
	 */
	public void selectCity(View v) {
		// The province list is loaded and the builder built once; later taps reuse it, so the
		// registerSelectCity event is logged only the first time.
		if (cityDialogBuilder == null) {
			String[] names = areaDataProvider.provinceNames();
			cityDialogBuilder = new AlertDialog.Builder(this).setTitle("请选择所在省份/直辖市")
					.setItems(names, new ProvinceSelectListener(this));

			MobclickAgent.onEvent(this, "registerSelectCity");
		}
		cityDialogBuilder.show();
	}

	private DatePickerDialog birthdayDialog;

	/**
	 * 选择宝宝生日
	 * 
	 * @param v
	 */
	public void selectBabyBirthday(View v) {
		
		// Defaults the picker to 1 January 2008; because the dialog is created once, only the
		// first call's calendar reaches it.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, 2008);
		calendar.set(Calendar.MONTH, Calendar.JANUARY);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		
		if (birthdayDialog == null) {
			birthdayDialog = new DatePickerDialog(this,
					new BirthdayPickerListener(this, calendar), calendar.get(Calendar.YEAR),
							calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		}
		birthdayDialog.show();
	}

	/**
	 * 性别选择
	 * 
	 * @param v
	 */
	public void selectBabySix(View v) {
		// The listener gets the same array that is shown, and submit later compares the chosen
		// text against 男孩.
		String[] sixArray = new String[] { "男孩", "女孩" };
		dialog = new AlertDialog.Builder(this).setTitle("请选择宝宝性别")
				.setItems(sixArray, new SixOptionDialogListener(this, sixArray))
				.create();
		dialog.show();
	}

	@Override
	public void onValidationSucceeded() {
		// Success does not submit directly; it asks for confirmation first.
		showConfirmDialog();
	}

	@Override
	public void onValidationFailed(View v, Rule<?> rule) {
		String message = rule.getFailureMessage();
		// Only EditText fields take an inline error; TextView fields such as parentsEdit, cityEdit
		// and babyBirthdayEdit get a toast.
		if (v instanceof EditText) {
			v.requestFocus();
			((EditText) v).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Its visibility decides both which rules validateForm applies and whether submit sends the
	 * baby fields.
	 */
	@ViewInject(R.id.invisibol)
	RelativeLayout babyInfoLayout;

	protected void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认提交吗？");
		builder.setTitle("提示");
		// What follows confirmation rests with the positive button's listener, which is given this
		// activity.
		builder.setPositiveButton("确认", new DialogDismissListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();
	}
}
