/*
 * Collects extra signup information for the event id in the "activityId" extra, using the field
 * list from the "fields" extra. FieldViewBuilder builds the inputs into formLayout and registers
 * their rules with validator. submitForm runs validation, and only success leads to submitInfo,
 * which turns the fields into JSON and uploads it with the chosen files as one multipart request.
 * Picker results come back through onActivityResult, which writes the chosen path into the
 * FieldBean tagged on currentImage, the same object buildFormJson later reads. currentImage and
 * hintText must point at the active field's views before a result arrives.
 */
package com.tornevel.eagle.activity.event;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.FieldBean;
import com.tornevel.eagle.model.FileInfoBean;
import com.tornevel.eagle.model.FormInfoBean;
import com.tornevel.eagle.model.TextInfoBean;
import com.tornevel.eagle.util.BitmapUtils;
import com.tornevel.eagle.view.FieldViewBuilder;
import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class FormActivity extends NetBaseActivity implements Validator.ValidationListener {

	private ArrayList<FieldBean> fieldList;

	/**
	 * Rebuilt by each buildFormJson call with the file fields that have a path; submitInfo uploads
	 * one file per entry.
	 */
	private ArrayList<FileInfoBean> fileList;

	private LinearLayout formLayout;

	public ImageView currentImage;

	public TextView hintText;

	private Validator validator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "补充信息";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_from);
		// Null without the "fields" extra. FieldViewBuilder and buildFormJson both use this list.
		fieldList = getIntent().getParcelableArrayListExtra("fields");
		validator = new Validator(this);
		validator.setValidationListener(this);
		formLayout = (LinearLayout) findViewById(R.id.from_layout);
		new FieldViewBuilder(this, fieldList, formLayout, validator);
	}

	@Override
	public void onValidationSucceeded() {
		submitInfo();
	}

	@Override
	public void onValidationFailed(View failedView, Rule<?> failedRule) {
		String message = failedRule.getFailureMessage();
		// Text inputs get focus and an inline error; any other view shows the rule message through
		// onMessage.
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			onMessage(message);
		}
	}

	/** 点击“确定”启动验证 */
	public void submitForm(View v) {
		validator.validate();
	}

	private void submitInfo() {
		String jsonInfo = "";
		try {
			// Must run before the file loop, because it replaces fileList with the current file
			// fields.
			jsonInfo = buildFormJson(fieldList);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// 文字参数和文件参数放在同一列表中提交
		List params = new ArrayList();
		params.add(Pair.create("uid", Prefs.getString("uid")));
		params.add(Pair.create("vsn", AppConfig.versionName));
		params.add(Pair.create("ctype", "1"));
		params.add(Pair.create("activityId", getIntent().getStringExtra("activityId")));
		params.add(Pair.create("jsonInfo", jsonInfo));
		for (FileInfoBean bean : fileList) {
			// Every file is sent under the same "files" key, in the order its entry appears in the
			// JSON.
			params.add(Pair.create("files", new File(bean.fieldValue)));
		}
		String url = AppConfig.baseUrl + "subMitRegistrationAssistInfo";
		HttpHelper.upload(this, url, new FormSubmitCallback(this, this), params);
	}

	private String buildFormJson(ArrayList<FieldBean> fields) throws UnsupportedEncodingException {
		ArrayList<TextInfoBean> textInfos = new ArrayList<TextInfoBean>();
		fileList = new ArrayList<FileInfoBean>();
		// Types outside 1 to 4 are left out of the JSON entirely; fields itself must not be null.
		for (FieldBean field : fields) {
			switch (field.fieldType) {
			// 文字类字段
			case 1:
			case 2:
				TextInfoBean bean = new TextInfoBean();
				String val = field.userSubData;
				// Null or empty input is sent as an empty string; the value is URL-encoded with
				// the platform default charset, so "a b" becomes "a+b".
				if (TextUtils.isEmpty(val)) {
					val = "";
				}
				bean.fieldName = field.fieldName;
				bean.fieldValue = URLEncoder.encode(val);
				bean.fieldType = field.fieldType;
				textInfos.add(bean);
				break;
			// 文件类字段
			case 3:
			case 4:
				// A file field is listed only once a picker result has stored a path in its
				// fieldValue.
				if (!TextUtils.isEmpty(field.fieldValue)) {
					FileInfoBean bean2 = new FileInfoBean();
					bean2.fieldName = field.fieldName;
					bean2.fieldValue = field.fieldValue;
					bean2.fieldType = field.fieldType;
					fileList.add(bean2);
				}
				break;
			}
		}
		FormInfoBean from = new FormInfoBean();
		from.textInfos = textInfos;
		from.fileInfos = fileList;
		return new Gson().toJson(from);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 11250) {
				// Codes 11250 and 6600 read the path kept on currentImage under the
				// from_image_select tag rather than from the result intent; 11250 treats it as an
				// image and 6600 as a video.
				String path = (String) currentImage.getTag(R.id.from_image_select);
				File file = new File(path);
				// 1024 * 1024 * 10 is 10,485,760 bytes; only larger files are rejected, so a file
				// of exactly that size is accepted.
				if (file.length() > 1024 * 1024 * 10) {
					onMessage("文件大小超过10M，请重新处理！");
				} else {
					Bitmap bitmap = BitmapUtils.loadThumbnail(path, 40, 40);
					currentImage.setImageBitmap(bitmap);
					// Clearing the hint and storing the path in the tagged FieldBean makes
					// buildFormJson include this file.
					hintText.setHint("");
					((FieldBean) currentImage.getTag()).fieldValue = path;
				}
			} else if (requestCode == 33250) {

				Uri uri = data.getData();
				// Column 0 is the file path and column 1 its size in bytes, in the order the
				// projection lists them.
				Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), uri, new String[] {
						MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE });
				cursor.moveToFirst();
				String path = cursor.getString(0);
				if (cursor.getLong(1) > 1024 * 1024 * 10) {
					onMessage("文件大小超过10M，请重新选择！");
				} else {
					Bitmap bitmap = BitmapUtils.loadThumbnail(path, 40, 40);
					currentImage.setImageBitmap(bitmap);
					hintText.setHint("");
					((FieldBean) currentImage.getTag()).fieldValue = path;
					cursor.close();
				}
			} else if (requestCode == 4327) {
				Uri uri = data.getData();
				Cursor cursor = MediaStore.Video.query(getContentResolver(), uri, new String[] {
						MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE });
				cursor.moveToFirst();
				String path = cursor.getString(0);
				String lowPath = path.toLowerCase();
				// A pick whose path ends in .jpg, .png or .gif is rejected as not a video before
				// the size is checked.
				if (lowPath.endsWith(".jpg") || lowPath.endsWith(".png") || lowPath.endsWith(".gif")) {
					onMessage("请选择视频文件！");
				} else if (cursor.getLong(1) > 1024 * 1024 * 10) {
					onMessage("文件大小超过10M，请重新选择！");
				} else {
					Bitmap bitmap = BitmapUtils.createVideoThumbnail(path, 40, 40, 1);
					currentImage.setImageBitmap(bitmap);
					hintText.setHint("");
					((FieldBean) currentImage.getTag()).fieldValue = path;
					cursor.close();
				}
			} else if (requestCode == 6600) {
				String path = (String) currentImage.getTag(R.id.from_image_select);
				File file = new File(path);
				if (file.length() > 1024 * 1024 * 10) {
					onMessage("文件大小超过10M，请重新处理！");
				} else {
					Bitmap bitmap = BitmapUtils.createVideoThumbnail(path, 40, 40, 1);
					currentImage.setImageBitmap(bitmap);
					hintText.setHint("");
					((FieldBean) currentImage.getTag()).fieldValue = path;
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.form_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home and item1 both go back; returning true marks every item as handled.
		switch (item.getItemId()) {
		case android.R.id.home:
		case R.id.item1:
			onBackPressed();
			break;
		}
		return true;
	}
}
