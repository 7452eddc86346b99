/*
 * Previews a picked or captured picture, takes a description and posts both. initViews picks the
 * source path from the isCamera extra. showPreview decodes a downsampled bitmap and writes it back
 * as JPEG to AppConfig.tempImagePath. submitPhoto posts a multipart request to
 * participateUploadPicType1 with device info, user and activity ids, the description and the file
 * chosen by isCamera; UploadCallback handles the reply.
 */
package com.tornevel.eagle.activity.event;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.util.DeviceUtils;
import com.tornevel.eagle.util.DialogUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.HttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传图片页面
 *
 */
public class UploadPhotoActivity extends NetBaseActivity {

	private String picturePath;
	private ImageView previewImage;
	boolean isCamera;
	private EditText descriptionEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);

		initViews();
	}

	private void initViews() {
		this.previewImage = (ImageView) findViewById(R.id.publish_img);
		this.descriptionEdit = (EditText) findViewById(R.id.publish_edit);
		picturePath = getIntent().getStringExtra("picturePath");
		// isCamera defaults to true when the extra is absent.
		isCamera = getIntent().getBooleanExtra("isCamera", true);

		if (isCamera) {
			showPreview(AppConfig.tempImagePath);
		} else {
			this.showPreview(picturePath);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.publish, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.onBackPressed();
			break;
		case R.id.menu_submit:
			submitPhoto();
			break;
		default:
			break;
		}

		return true;
	}

	private void submitPhoto() {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		DeviceUtils.fillDeviceInfo(this, params);
		params.addBodyParameter("uid", Prefs.getString("uid"));
		params.addBodyParameter("", AppConfig.versionName);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("activityId", getIntent().getStringExtra(
				"activityId"));
		params.addBodyParameter("", descriptionEdit.getText().toString());
		// The uploaded file follows the same isCamera choice as the preview.
		if (isCamera) {
			params.addBodyParameter("file", new File(AppConfig.tempImagePath));
		} else {
			params.addBodyParameter("file", new File(picturePath));
		}
		HttpUtils httpUtils = new HttpUtils();

		httpUtils.send(HttpRequest.HttpMethod.POST,
				AppConfig.baseUrl + "participateUploadPicType1", params,
				new UploadCallback(this, this, mAlertDialog));
	}

	private void showPreview(String filePath) {
		// picturePath is overwritten with the path actually previewed.
		this.picturePath = filePath;
		DisplayMetrics metrics = DialogUtils.getDisplayMetrics2(this);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the image bounds, without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);
		int targetHeight;
		// The target is the screen height when the image is wider than the screen. Otherwise it is
		// the image's own height, which gives a sample size of 1.
		if (opts.outWidth > metrics.widthPixels) {
			targetHeight = metrics.heightPixels;
		} else {
			targetHeight = opts.outHeight;
		}
		// be is the height ratio rounded half up. For example, a 4000px-tall image against a
		// 1280px screen gives 3 with remainder 160, and 160/1280 = 0.125 < 0.5, so inSampleSize
		// stays 3.
		int be = (int) ((float) opts.outHeight / targetHeight);
		if (((float) (opts.outHeight % targetHeight) / targetHeight) >= 0.5) {
			be++;
		}
		// Keeps inSampleSize at 1 or more.
		opts.inSampleSize = be > 0 ? be : 1;
		opts.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
		this.previewImage.setImageBitmap(null);
		this.previewImage.setImageBitmap(bitmap);
		// A failed decode leaves the preview empty and skips the write.
		if (bitmap == null) {
			return;
		}

		// The downsampled copy replaces the temp file, so camera uploads send this reduced JPEG,
		// while gallery uploads send the file at picturePath.
		saveBitmapToFile(bitmap);
	}

	/**
	 * 保存缩放后的位图
	 */
	private void saveBitmapToFile(Bitmap bitmap) {
		// Missing parent directories are created first. Write errors are only printed.
		File file = new File(AppConfig.tempImagePath);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream output = new FileOutputStream(file);
			// Written as JPEG at quality 80.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
			output.flush();
			output.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
