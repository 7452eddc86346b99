/*
 * Screen that loads the image at the path extra, scaled down to the display width, into a square,
 * fixed-ratio crop view; the rotate button turns it 90 degrees per tap and OK hands off to
 * CropSaveRunnable.
 */
package com.tornevel.eagle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.LogUtils;
import com.edmodo.cropper.CropImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class CropImageActivity extends BaseActivity {
	public static final String TAG = CropImageActivity.class.getSimpleName();
	@ViewInject(R.id.CropImageView)
	CropImageView cropImageView;

	private int rotateDegrees = 90;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.hide();
		setContentView(R.layout.activity_crop_image);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		String path = intent.getStringExtra("path");
		LogUtils.logError(TAG, "path=" + path);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode only reads the size; bitmap stays null.
		opts.inJustDecodeBounds = true;
		DisplayMetrics dm = DialogUtils.getDisplayMetrics2(this);
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		int imgWidth = dm.widthPixels ;
		// Height scaled by the same factor as the width: a 3000x4000 image on a 1080-wide screen
		// gives 4000*1080/3000 = 1440.
		int imgHeight = opts.outHeight * dm.widthPixels / opts.outWidth ;// 需要把高等比缩小
		// Integer division: 3000/1080 gives 2, so the second decode loads every second pixel, 1500
		// wide; images narrower than the screen give 0 and load at full size.
		int dimensionRatio = opts.outWidth / dm.widthPixels ;//横向等比缩小几倍
		if (dimensionRatio > 0){
			opts.inSampleSize = dimensionRatio;
		}
		opts.outWidth = imgWidth;
		opts.outHeight = imgHeight;
		opts.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(path, opts);
		cropImageView.setImageBitmap(bitmap);
		cropImageView.setFixedAspectRatio(true);
		cropImageView.setGuidelines(0);
		cropImageView.setAspectRatio(200, 200);
	}

	@OnClick({ R.id.ok,R.id.rotateBtn })
	public void click(View v) {
		if (v.getId() == R.id.ok) {
			Toast.makeText(this, "图片处理中...", Toast.LENGTH_LONG).show();
			CropSaveRunnable r = new CropSaveRunnable(this);
			// The 500 ms delay lets the click return and the toast appear before CropSaveRunnable
			// runs.
			new Handler().postDelayed(r, 500);
		} else if (v.getId() == R.id.rotateBtn){
			cropImageView.rotateImage(rotateDegrees);
		}
	}
}
