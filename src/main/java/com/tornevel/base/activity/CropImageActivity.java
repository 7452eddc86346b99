/*
 * Screen that decodes the image file named by the path extra, downsampled toward the screen width,
 * and shows it in a crop view locked to a square. The rotate button turns the image by
 * rotateDegrees. The confirm button hands off to CropSaveClickListener, which later saves the crop
 * and finishes the activity. The listener classes read cropImageView and rotateDegrees directly,
 * so those fields are package-visible.
 */
package com.tornevel.base.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;

import com.tornevel.base.d.LogUtil;
import com.tornevel.base.d.ResourceIds;
import com.tornevel.base.d.ScreenUtil;
import com.edmodo.cropper.CropImageView;

public class CropImageActivity extends NetBaseActivity {
	public final static String TAG = CropImageActivity.class.getSimpleName();
	CropImageView cropImageView;
	Button confirmButton;
	ImageView rotateButton;
	int rotateDegrees = 90;
	private ResourceIds resourceHelper;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	resourceHelper = new ResourceIds(this);
		super.onCreate(savedInstanceState);
        setContentView(resourceHelper.getLayout("activity_crop_image"));
        cropImageView = (CropImageView) findViewById(resourceHelper
				.getId("CropImageView"));
		confirmButton = (Button) findViewById(resourceHelper.getId(""));
		rotateButton = (ImageView) findViewById(resourceHelper
				.getId("rotateBtn"));

		confirmButton.setOnClickListener(new CropSaveClickListener(this));
		rotateButton.setOnClickListener(new CropRotateClickListener(this));
		
		String path = getIntent().getStringExtra("path");
		LogUtil.log(TAG, "path="+path);
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only reads the image bounds into options. With inJustDecodeBounds set,
		// decodeFile returns no pixel data, so the bitmap from this call is not used.
		options.inJustDecodeBounds = true;
		
		DisplayMetrics metrics = ScreenUtil.getDisplayMetrics(this);
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		
		// This is the height that keeps the aspect ratio at screen width. For example, a 2000x1500
		// image on a 1080-wide screen gives 1500*1080/2000 = 810.
		int height = options.outHeight * metrics.widthPixels / options.outWidth;
		
		// Integer division gives the sample factor: 2000/1080 = 1 and 4000/1080 = 3. An image
		// narrower than the screen gives 0, which is skipped so the default sampling stays.
		int inSimpleSize = options.outWidth / metrics.widthPixels;
		if (inSimpleSize > 0) {
			options.inSampleSize = inSimpleSize;
		}
		options.outWidth = metrics.widthPixels;
		options.outHeight = height;
		options.inJustDecodeBounds = false;
		
		// The second pass decodes the actual pixels at the chosen sample size.
		bitmap = BitmapFactory.decodeFile(path, options);
		cropImageView.setImageBitmap(bitmap);
		
		// The crop frame is locked to a 200:200 ratio, which is a square.
		cropImageView.setFixedAspectRatio(true);
		cropImageView.setGuidelines(0);
		cropImageView.setAspectRatio(200, 200);
    }
    
    /**
     * Left empty, so this screen never sets up an action bar, whatever the title.
     */
    @Override
	protected void setupActionBar() {
	}
}
