/*
 * Photo viewer. It shows the headIcon extra in a background view through BitmapUtils and a
 * disk-cached small image as a placeholder, then downloads the full picture to
 * Constants.picFilePath with DownloadCallback. loadImage decodes that file and scales it to screen
 * width, using the ratio of the height and width extras. If that runs out of memory, it falls back
 * to BitmapUtils loading. onDestroy recycles both bitmaps and cancels the download if it is still
 * running.
 */
package com.tornevel.base.activity.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.Constants;
import com.tornevel.base.d.FileUtils;
import com.tornevel.base.d.ScreenUtil;
import com.tornevel.eagle.R;
import com.lidroid.xutils.BitmapUtils;
import com.tornevel.base.callback.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

public class PicActivity extends NetBaseActivity {

	ImageView picView;
	private ImageView placeholderView;
	private Bitmap scaledBitmap;
	private Bitmap originalBitmap;
	private HttpHandler<File> picTask;
	private String picPath;
	private BitmapUtils imageLoader;
	private String headIcon;
	DisplayMetrics screenMetrics;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic);
		actionBar.hide();

		initViews();
		
		// headIcon is read in initViews, so initViews must run first.
		loadPicture(headIcon);
	}
	
	final void loadImage() {
		screenMetrics = ScreenUtil.getDisplayMetrics(this);
		int widthPixels = getIntent().getIntExtra("width", screenMetrics.widthPixels); 
		int heightPixels = getIntent().getIntExtra("height", screenMetrics.heightPixels); 
		// Multiplying by 100, rounding and dividing by 100.0 turns the int into a double, so 720
		// becomes 720.0. The ratio is height over width: 720x1280 gives 1280/720 ≈ 1.78.
		double intpxs = Math.round(widthPixels * 100) / 100.0;
		double outpxs = Math.round(heightPixels * 100) / 100.0;
		double ratio = outpxs/intpxs;
		
		try {
			originalBitmap = BitmapFactory.decodeFile(
					Constants.picFilePath);

			// The image is scaled to screen width with a height of width*ratio. For example, a
			// 1080 px screen and ratio 1.78 give about 1920 px.
			scaledBitmap = Bitmap.createScaledBitmap(originalBitmap,
					screenMetrics.widthPixels,
					(int) (screenMetrics.widthPixels * ratio), true);

			placeholderView.setVisibility(View.GONE);
			picView.setImageBitmap(scaledBitmap);
			picView.setVisibility(View.VISIBLE);
		} catch (OutOfMemoryError ex) {
			System.gc();
			placeholderView.setVisibility(View.GONE);
			picView.setVisibility(View.VISIBLE);

			picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageLoader.display(picView, headIcon, new ImageLoadCallback(this, ratio));
		}
		// Set after both paths, so the picture gets its click handler whether decoding succeeded
		// or fell back.
		picView.setOnClickListener(new BackClickListener(this));
	}
	
	private void initViews() {
		ImageView mBackgroundView = (ImageView) findView(R.id.avatar_img);
		imageLoader = new BitmapUtils(this);
		imageLoader.display(mBackgroundView, getIntent().getStringExtra("headIcon"));
		
		headIcon = getIntent().getStringExtra("");

		placeholderView = (ImageView) findViewById(R.id.small_img);
		picView = (ImageView) findViewById(R.id.photo_img);
		picPath = getIntent().getStringExtra("");
		try {
			// Any exception while reading the cached copy of picPath is printed, and the
			// placeholder gets no image.
			placeholderView.setImageBitmap(BitmapFactory.decodeFile(imageLoader.getBitmapFileFromDiskCache(picPath).getPath()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void loadPicture(String headIcon2) {
		// The target path is prepared before HttpUtils starts downloading into it.
		FileUtils.prepareFile(Constants.picFilePath);
		picTask = new HttpUtils().download(
				headIcon2, Constants.picFilePath, true,
				false, new DownloadCallback(this, this, loadingDialog));
	}
	
	@Override
	protected void onDestroy() {
		if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
			scaledBitmap.recycle();
		}

		if (originalBitmap != null && !originalBitmap.isRecycled()) {
			originalBitmap.recycle();
		}
		// Cancels a download still in flight before the activity is destroyed.
		if (picTask != null && !picTask.isCancelled()) {
			picTask.cancel();
		}
		super.onDestroy();
	}

}
