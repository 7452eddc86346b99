/*
 * Screen for adding a wish with a name, a flower count and a picture. A camera result (11250) or a
 * gallery result (33250) is sent to a 150x150 crop with request code 2555. The cropped bitmap is
 * scaled, shown and saved through BitmapUtils, and picSelected is set. The add menu item runs the
 * annotation-based Validator only once a picture is chosen. On success the trimmed fields and the
 * file at AppConfig.tempImagePath are posted to addMyWish, and WishAddCallback handles the reply.
 */
package com.tornevel.eagle.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.CameraDialog;
import com.tornevel.eagle.util.DeviceUtils;
import com.tornevel.eagle.util.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 愿望添加Activity
 */
public class WishAddActivity extends NetBaseActivity implements Validator.ValidationListener {
	@ViewInject(R.id.wishNameTv)
	@Required(order = 1, message = "愿望名称不能够为空")
	private TextView wishNameView;

	/**
	 * For example "12" passes, while "012", "0" and "1a" fail, and the Required rule rejects an
	 * empty field first.
	 */
	@Required(order = 2, message = "小红花数量不能够为空")
	@Regex(order = 2, message = "小红花数量只能够为数字，且首位不能够为0，长度不能够超过5位", pattern = "(^[1-9][0-9]{0,5}$)")
	@ViewInject(R.id.wishRedNumTv)
	private TextView wishRedNumView;

	@ViewInject(R.id.picImg)
	private ImageView picView;

	private Validator validator;
	/**
	 * Becomes true only after a cropped bitmap has been displayed; the submit item checks it.
	 */
	private boolean picSelected;
	private CameraDialog cameraDialog;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// For a camera result the image is read from the fixed temp path, not from the
			// returned data.
			if (requestCode == 11250) {
				Uri uri = Uri.fromFile(new File(AppConfig.tempImagePath));
				BitmapUtils.startCrop(this, uri, 150, 150, 2555);
			} else if (requestCode == 33250) {
				String uriStr = data.getDataString();
				if (TextUtils.isEmpty(uriStr) || !uriStr.contains("file://")) {
					Uri uri = data.getData();
					BitmapUtils.startCrop(this, uri, 150, 150, 2555);
				} else {
					String uriReal = uriStr.replaceFirst("file://", "");
					Uri uri = Uri.fromFile(new File(uriReal));
					BitmapUtils.startCrop(this, uri, 150, 150, 2555);
				}
			} else if (requestCode == 2555) {
				// For a crop result it first decodes the file at the returned Uri's path and falls
				// back to the "data" bitmap extra when that gives nothing.
				Uri uri = data.getData();
				Bitmap bit = null;
				if (uri != null) bit = BitmapFactory.decodeFile(uri.getPath());
				if (bit == null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						bit = (Bitmap) bundle.get("data");
						if (bit == null) return;
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bit.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					}
				}
				// If neither source produced a bitmap, nothing changes and picSelected keeps its
				// earlier value.
				if (bit == null) return;
				bit = BitmapUtils.scaleTo150Width(bit);

				picView.setImageBitmap(bit);
				try {
					// A failed save is only logged; picSelected still becomes true after it.
					BitmapUtils.saveBitmap(bit, this);
				} catch (IOException e) {
					e.printStackTrace();
				}
				picSelected = true;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "添加愿望";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wish_add);
		ViewUtils.inject(this);
		// The Validator reads the @Required and @Regex fields of this activity, so the views must
		// already be injected, and it reports back to this activity as its listener.
		validator = new Validator(this);
		validator.setValidationListener(this);
	}

	@Override
	public void onValidationSucceeded() {
		String  wishName = wishNameView.getText().toString().trim(), 
				wishRedNum = wishRedNumView.getText().toString().trim();
		RequestParams params = new RequestParams();
		// Device info is added first, then uid, version, ctype and the form values.
		DeviceUtils.fillDeviceInfo(this, params);
		params.addBodyParameter("uid", Prefs.getString2("uid")); // 添加uid
		params.addBodyParameter("vsn", AppConfig.versionName); // 添加版本
		params.addBodyParameter("ctype", "1"); // 手机类型
		params.addBodyParameter("title", wishName);
		params.addBodyParameter("needSpendFlower", wishRedNum);
		// Uploads whatever file is at the temp path at the time of submission.
		params.addBodyParameter("file", new File(AppConfig.tempImagePath));

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, AppConfig.serverUrl + "addMyWish", params, new WishAddCallback(this, this, mAlertDialog,
				wishName, wishRedNum));
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		// An EditText gets focus and an inline error; any other view falls back to a toast.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else showToast(message);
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
			this.onBackPressed();
			break;
		case R.id.item1:
			// Validation results arrive through onValidationSucceeded or onValidationFailed.
			if (picSelected) validator.validate();
			else showToast("请先选择图片！");
			break;
		}
		return true;
	}

	/**
	 * 显示拍照对话框
	 */
	public void doCamera(View view) {
		// The dialog is created on first use and reused afterwards.
		if (cameraDialog == null) cameraDialog = new CameraDialog(this, R.style.dialog);
		cameraDialog.show();
	}
}
