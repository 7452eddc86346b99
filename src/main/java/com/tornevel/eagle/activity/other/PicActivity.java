/*
 * Full-screen picture viewer. On create it shows a cached thumbnail and an avatar, then downloads
 * the full image to AppConfig.tempImagePath behind a loading dialog. On success
 * FileDownloadCallback calls showPicture, which decodes that file and scales it to the screen
 * width at the requested aspect ratio. It then swaps the thumbnail for the full image, and tapping
 * the image goes back. The bitmaps and the download handle stay in fields so onDestroy can free
 * and cancel them.
 */
package com.tornevel.eagle.activity.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.FileUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

import net.tsz.afinal.FinalBitmap;

/**
 * 图片显示界面
 * 
 */
public class PicActivity extends NetBaseActivity {
	private Bitmap bitmap;
	private String picUrl;
	private String imageUrl;
	private ImageView smallImg;
	ImageView photoImg;
	private Bitmap bm;
	DisplayMetrics dm;
	private HttpHandler<File> handler;
	private FinalBitmap finalBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic);
		actionBar.hide();
		initViews();
		downloadPicture(picUrl);
	}

	final void showPicture() {
		// 显示图片
		dm = DialogUtils.getDisplayMetrics2(this);
		// 指定宽度显示图片，自适应图片高度
		int width = getIntent().getIntExtra("width", dm.widthPixels);
		int height = getIntent().getIntExtra("height", dm.heightPixels);
		// Rounding to two decimals just turns the int into a double; with width 400 and height 300
		// the scale is 0.75, so a 1080-pixel-wide screen shows the image at 1080 by 810.
		double finalWidth = Math.round(width * 100) / 100.0;
		double finalHeight = Math.round(height * 100) / 100.0;
		// 图片宽高比例
		double heightWidthScale = finalHeight / finalWidth;
		try {
			bitmap = BitmapFactory.decodeFile(AppConfig.tempImagePath);
			if (bitmap == null) {
				// A missing or undecodable file leaves the thumbnail showing and sets no
				// tap-to-close listener.
				return;
			}
			// 设置图片的宽高
			bm = Bitmap.createScaledBitmap(bitmap,
					dm.widthPixels,
					(int) (dm.widthPixels * heightWidthScale),
					true);
			smallImg.setVisibility(View.GONE);
			photoImg.setImageBitmap(bm);
			photoImg.setVisibility(View.VISIBLE);
		} catch (OutOfMemoryError e) {
			// If decoding or scaling runs out of memory, FinalBitmap loads picUrl itself at the
			// same target size, with no loading or failure placeholder.
			System.gc();
			smallImg.setVisibility(View.GONE);
			photoImg.setVisibility(View.VISIBLE);
			photoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			finalBitmap.configLoadfailImage((Bitmap) null);
			finalBitmap.configLoadingImage((Bitmap) null);
			finalBitmap.display(photoImg, picUrl,
					dm.widthPixels,
					(int) (heightWidthScale * dm.widthPixels));
		}
		photoImg.setOnClickListener(new BackClickListener(this));
	}

	private void initViews() {
		ImageView avatarImg = (ImageView) findViewSafe(R.id.avatar_img);
		finalBitmap = FinalBitmap.create(this);
		finalBitmap.display(avatarImg, getIntent().getStringExtra("headIcon"));
		picUrl = getIntent().getStringExtra("");
		smallImg = (ImageView) findViewById(R.id.small_img);
		photoImg = (ImageView) findViewById(R.id.photo_img);
		imageUrl = getIntent().getStringExtra("");
		try {
			smallImg.setImageBitmap(finalBitmap.getBitmapFromCache(imageUrl));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void downloadPicture(String url) {
		FileUtils.prepareFile(AppConfig.tempImagePath);
		handler = new HttpUtils().download(url, AppConfig.tempImagePath, true, false,
				new FileDownloadCallback(this, this, loadingDialog));
	}

	@Override
	protected void onDestroy() {
		// createScaledBitmap may return the source bitmap itself, so the isRecycled check stops
		// the shared object from being recycled twice.
		if (bm != null && !bm.isRecycled()) {
			bm.recycle();
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		if (handler != null && !handler.isCancelled()) {
			handler.cancel();
		}
		super.onDestroy();
	}
}
