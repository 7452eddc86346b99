/*
 * Shows a picture picked for upload, lets the user add a description, and posts both to the
 * server. On create it reads the picture path and a camera flag from the intent. loadPicture then
 * decodes the file downsampled to about screen height, rotates it by its EXIF angle, shows it and
 * rewrites it as a JPEG at the temp path. Submitting sends the common parameters, user id,
 * version, mstId, description and the file as a multipart POST, and UploadPhotoCallback handles
 * the reply.
 */
package com.tornevel.eagle.activity.flight;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.BitmapUtils;
import com.tornevel.eagle.util.DialogUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UploadPhotoActivity extends NetBaseActivity {

	private ImageView previewImage;
	private String picturePath;
	private EditText descEdit;
	private boolean isCamera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "上传作品";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		initViews();
	}

	private void initViews() {
		previewImage = (ImageView) findViewById(R.id.publish_img);
		descEdit = (EditText) findViewById(R.id.publish_edit);
		picturePath = getIntent().getStringExtra("picturePath");
		// The flag defaults to true, so an intent without it loads from the temp path and ignores
		// picturePath.
		isCamera = getIntent().getBooleanExtra("isCamera", true);
		if (isCamera) {
			loadPicture(AppConfig.TEMP_JPG_PATH);
		} else {
			loadPicture(picturePath);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.publish, menu);
		return true;
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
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
		RequestParams params = new RequestParams();
		AppUtils.addCommonParams(this, params);
		params.addBodyParameter("uid", PreferenceUtil.getString2("uid"));
		params.addBodyParameter("vsn", AppConfig.VERSION_NAME);
		params.addBodyParameter("ctype", "1");
		params.addBodyParameter("mstId", getIntent().getStringExtra("mstId"));
		params.addBodyParameter("desc", descEdit.getText().toString());
		if (isCamera) {
			params.addBodyParameter("file", new File(AppConfig.TEMP_JPG_PATH));
		} else {
			// For a non-camera pick this is the original file, not the rotated and recompressed
			// copy that loadPicture wrote to the temp path.
			params.addBodyParameter("file", new File(picturePath));
		}
		new HttpUtils().send(HttpRequest.HttpMethod.POST, AppConfig.BASE_URL + "hp/uploadPicForApp", params, new UploadPhotoCallback(this, this, mAlertDialog));
	}

	/** 读取图片并显示 */
	private void loadPicture(String path) {
		picturePath = path;
		int angle = BitmapUtils.getExifRotation(path);
		DisplayMetrics metrics = DialogUtils.getDisplayMetrics2(this);

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		// If the image is wider than the screen, the target height is the screen height; otherwise
		// the target is the image's own height, which gives a rate of 1.
		int toHeight = opt.outWidth > metrics.widthPixels ? metrics.heightPixels : opt.outHeight;
		float rate = (float) opt.outHeight / toHeight;
		float f = (float) (opt.outHeight % toHeight) / toHeight;
		int sampleSize = rate >= 1 ? (int) rate : 0;
		// The remainder rounds the sample size up at half or more. Height 3000 on a 1920 screen
		// gives rate 1.56 and remainder 1080/1920 = 0.56, so sampling is 2. Height 4000 gives rate
		// 2.08 and remainder 0.08, so sampling stays 2.
		sampleSize = f >= 0.5 ? sampleSize + 1 : sampleSize;
		opt.inSampleSize = sampleSize > 0 ? sampleSize : 1;
		opt.inJustDecodeBounds = false;
		Bitmap bm = BitmapFactory.decodeFile(path, opt);
		previewImage.setImageBitmap(null);// 先清空再显示
		// A failed decode leaves the preview empty and skips rewriting the temp file.
		if (bm == null) {
			return;
		}
		if (angle != 0) {
			bm = BitmapUtils.rotateBitmap(bm, angle);
		}
		previewImage.setImageBitmap(bm);
		// The temp JPEG is replaced with this downsampled, upright bitmap, so a camera upload
		// sends the smaller corrected copy.
		savePhotoFile(bm);
	}

	/**
	 * Creates the parent folders if they are missing, then writes the bitmap as JPEG at quality
	 * 80. Failures are only printed, so the caller is never told.
	 */
	private void savePhotoFile(Bitmap bitmap) {
		File file = new File(AppConfig.TEMP_JPG_PATH);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
