/*
 * Lets the user photograph or pick up to three pictures and send them with a typed text to the
 * server's askForTeachMat endpoint. Tapping the add button opens the camera dialog, and
 * onActivityResult receives a gallery or camera result. loadScaledPhoto then downsamples the
 * picture, shows it in picFrame and writes it to the numbered file that matches its position. The
 * right image starts saripaar validation, and on success uploadTeachMaterial posts the text
 * together with the numbered files. The number of children in picFrame is the shared state that
 * links the on-screen order, the file names and the upload order.
 */
package com.tornevel.eagle.activity.learning;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.activity.MainBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.CameraDialog;
import com.tornevel.eagle.net.AppCallbackHandler;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 举手页面
 *
 */
public class DDKeActivity extends MainBaseActivity implements com.mobsandgeeks.saripaar.Validator.ValidationListener {
    private ImageView backImage;
    TextView titleView ;

    ImageView rightImage;
    TextView introText;

    ImageView getPicButton;
    @ViewInject(R.id.phone)
    EditText phoneEdit;
    public LinearLayout picFrame;
    
    private CameraDialog cameraDialog;

    /**
     * Holds the number of photos last read from picFrame's child count; it is refreshed before
     * each use, never counted up by hand.
     */
    int pictureCount = 0;
    /**
     * Created at the end of onCreate, after the view injection, so the fields it checks are
     * already bound.
     */
    private com.mobsandgeeks.saripaar.Validator validator;
    @Override
	protected void onRestart(){
        super.onRestart();
	}
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ddke_activity);

        titleView = (TextView)findViewById(R.id.titles);
        titleView.setText("举手");

        introText = (TextView)findViewById(R.id.trackIntro);
        picFrame = (LinearLayout) findViewById(R.id.picFrame);
        introText.setText(Html.fromHtml("小朋友，发现没有你现在用的英语课本对吧？赶快拍下<font color=#ff9d04>课本的封面照片</font>告诉我们，我们会尽快帮你准备好"));
        rightImage = (ImageView)findViewById(R.id.rightImg);
        rightImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation reports back through onValidationSucceeded or onValidationFailed; the
                // upload only starts from the success callback.
                validator.validate();
            }
        });

        getPicButton=(ImageView) findViewById(R.id.getPicBtn);
        getPicButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				doCamera();				
			} 
		});
        backImage = ((ImageView)findViewById(R.id.backimage));
        backImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
        // Binds the @ViewInject fields such as phoneEdit; it must run before anything reads them.
        com.lidroid.xutils.ViewUtils.inject(this);
        validator = new com.mobsandgeeks.saripaar.Validator(this);
        validator.setValidationListener(this);
    }

   

	/**
	 * Builds a multipart parameter list and posts it. The Pair list, unlike a map, allows the
	 * repeated "files" key, one entry per photo.
	 */
	public void uploadTeachMaterial(){
		ArrayList<Pair<String, Object>>params = new ArrayList<Pair<String,Object>>();
        String uid = Prefs.getString("uid", "0");
        params.add(new Pair<String, Object>("uid", uid));
        params.add(new Pair<String, Object>("vsn", AppConfig.version));
        params.add(new Pair<String, Object>("ctype", "1"));
        // If URL encoding fails, the unencoded text already stored here is what gets sent.
        String phone = phoneEdit.getText().toString();
        try {
			phone = URLEncoder.encode(phoneEdit.getText().toString(),"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        params.add(new Pair<String, Object>("book", phone));
        // The photo count is taken from the frame's children, so only files for pictures actually
        // shown are attached; 2 children attach photoPath1 and photoPath2.
        pictureCount = picFrame.getChildCount();
        switch (pictureCount) {
		case 1:
	        params.add(new Pair<String,Object>("files", new File(AppConfig.photoPath1)));
			break;
		
		case 2:
	        params.add(new Pair<String,Object>("files", new File(AppConfig.photoPath1)));
	        params.add(new Pair<String,Object>("files", new File(AppConfig.photoPath2)));
			break;
		case 3:
	        params.add(new Pair<String,Object>("files", new File(AppConfig.photoPath1)));
	        params.add(new Pair<String,Object>("files", new File(AppConfig.photoPath2)));
	        params.add(new Pair<String,Object>("files", new File(AppConfig.photoPath3))); 
		 default:
			 break;
		}
		// Only the success path is handled here; it shows a toast and closes the screen.
		HttpHelper.post(this, AppConfig.baseUrl+"askForTeachMat", new AppCallbackHandler(DDKeActivity.this) {        	
			@Override
            public void onSuccess(Object model) {
				show("发送成功");
				finish();
            }
        }, params);
	}
   /**
    * The dialog is created on first use and reused after that. Nothing opens if the SD card is not
    * mounted.
    */
   final void  doCamera() {
		if (AppUtils.isSdCardMounted()) {
			if (cameraDialog == null) {
				cameraDialog = new CameraDialog(this, R.style.dialog);
			}
			cameraDialog.show();
		}
	}

    /**
     * Reads the image size without decoding the pixels, picks a sample size from it and then
     * decodes for real. If the image is no wider than the screen, h becomes the image height and
     * the factor stays 1. Otherwise the factor is the image height divided by the screen height,
     * rounded to the nearest whole number: on a 1080x1920 screen a 3000x4000 photo gives 4000/1920
     * = 2, remainder 160/1920 ≈ 0.08, so 2. A 3000x5000 photo gives 2, remainder 1160/1920 ≈ 0.6,
     * so 3.
     */
    private void loadScaledPhoto(String photoPath) {
		DisplayMetrics metrics = DialogUtils.getDisplayMetrics2(this);
		BitmapFactory.Options option = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
		// bitmap.
		option.inJustDecodeBounds = true;
		Bitmap newPhoto = BitmapFactory.decodeFile(photoPath, option);
		
		int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        int be = 1;//be=1表示不缩放  
        
        if (option.outWidth > w) {
        	h = metrics.heightPixels;
		} else {
			h = option.outHeight;
		}
        float be2 = option.outHeight;
        be = (int)(be2 / h);                         
        float lo = option.outHeight % h;    
        lo = lo / h ;
        if(lo >= 0.5) {
            be++;  
        }
        // Keeps the sample size at 1 or more.
        if(be <= 0) be =1 ;                          
		option.inSampleSize = be;//设置缩放比例      
		option.inJustDecodeBounds = false;

		newPhoto = BitmapFactory.decodeFile(photoPath, option);
		// An image that cannot be decoded adds no view and writes no file.
		if (newPhoto == null) {
			return;
		}
		// Adding the view comes first because savePhotoToFile chooses its file name from the new
		// child count.
		addPhotoView(newPhoto);
		//缩小后重新保存到临时路径
    	savePhotoToFile(newPhoto); 
	}
      
    //保存图片到临时路径
    private void savePhotoToFile(final Bitmap photo) {
    	File tempPhotoFile = new File(AppConfig.tempPhotoPath);
    	pictureCount = picFrame.getChildCount();
    	switch (pictureCount) {
		case 1:
			tempPhotoFile = new File(AppConfig.photoPath1);
			break;
		case 2:
			tempPhotoFile = new File(AppConfig.photoPath2);
			break;
		case 3:
			tempPhotoFile = new File(AppConfig.photoPath3);
			break;

		default:
			break;
		}
    	// Creates any missing parent folders so that the FileOutputStream can open the file.
    	if (!tempPhotoFile.getParentFile().exists()) {
			tempPhotoFile.getParentFile().mkdirs();
		}
		try {
			if (!tempPhotoFile.exists()) {
				tempPhotoFile.createNewFile();
			}
			FileOutputStream fOut = new FileOutputStream(tempPhotoFile);
	    	photo.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
	    	fOut.flush();
	    	fOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    }

	/**
	 * Appends a fixed-size thumbnail. When the third one is added, the add button is hidden, so at
	 * most three photos are taken.
	 */
	private void addPhotoView(Bitmap photo) {
		ImageView pictureImageView = new ImageView(this);
		pictureImageView.setImageBitmap(photo);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(int)this.getResources().getDimension(R.dimen.track_pic_width),
				(int)this.getResources().getDimension(R.dimen.track_pic_height)
				);
		picFrame.addView(pictureImageView,layoutParams);
		if (picFrame.getChildCount() == 3) {
			getPicButton.setVisibility(View.GONE);
		}

	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode==RESULT_OK) {
			
			if (requestCode == 33250) {
				//相册
				String photoPath = data.getDataString();
				if (!TextUtils.isEmpty(photoPath) && photoPath.contains("file://")) {
					photoPath = photoPath.replaceFirst("file://", "");
				}else {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
					photoPath = null;
					if (cursor != null) {
						if (cursor.moveToFirst()) {
							photoPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
						}
						cursor.close();
					}
				}
				loadScaledPhoto(photoPath);
			}else if (requestCode == 11250) {
				//拍摄照片
				loadScaledPhoto(AppConfig.tempPhotoPath);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
    
    
    @Override
	protected void onDestroy(){
		super.onDestroy();
	}
    
	@Override
	public void onValidationSucceeded() {
		uploadTeachMaterial();
		
	}
	/**
	 * An EditText that fails validation gets focus and an inline error; any other view's failure
	 * message is shown as a toast.
	 */
	@Override
	public void onValidationFailed(View failedView, com.mobsandgeeks.saripaar.Rule<?> failedRule) {
		//验证失败
		String message = failedRule.getFailureMessage();
		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
		
	}
}
