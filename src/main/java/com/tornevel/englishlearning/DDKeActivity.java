/*
 * Lets the user name a book and attach up to three photos of it, then uploads both as a multipart
 * request. A picture button opens a PickDialog; the returned image comes back through
 * onActivityResult, is decoded at a reduced sample size by loadSampledPicture, shown as a
 * thumbnail in picContainer and written to one of AppConfig's three picture paths by its position.
 * The done menu item checks the name and picCount before calling submitForm, which reads the same
 * paths back in order. The child count of picContainer is the shared state that links the
 * thumbnails, the saved files and the upload.
 */
package com.tornevel.englishlearning;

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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.base.activity.NetBaseActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefUtil;
import com.tornevel.base.dialog.PickDialog;
import com.tornevel.base.callback.HttpUtils;
import com.tornevel.base.util.ResourceIds;
import com.tornevel.base.util.ScreenUtil;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class DDKeActivity extends NetBaseActivity implements Validator.ValidationListener {

    private ResourceIds resourceHelper;
    TextView introView;
    public LinearLayout picContainer;
	ImageView getPicButton;
	EditText bookNameEdit;
	private	PickDialog pickDialog;
	private Validator validator;
	/**
	 * Number of thumbnails as last read from picContainer; it stays 0 until a picture is saved or
	 * a form is submitted, which lets the done check reject a form with no photo.
	 */
	int picCount = 0;

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// resourceHelper is created first because the title lookup below and every view lookup go
    	// through it; pageTitle is assigned before super.onCreate runs, so the base class already
    	// sees it during creation.
    	resourceHelper = new ResourceIds(this);
    	pageTitle = getString(resourceHelper.getString("learningHandsUpTitle"));
        super.onCreate(savedInstanceState);
        setContentView(resourceHelper.getLayout("ddke_activity"));

        introView = (TextView)findViewById(resourceHelper.getId("trackIntro"));
        picContainer = (LinearLayout)findViewById(resourceHelper.getId("picFrame"));
        introView.setText(Html.fromHtml(getString(resourceHelper.getString("learningHandsUpContent"))));
        getPicButton = (ImageView)findViewById(resourceHelper.getId("getPicBtn"));
        getPicButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				doCamera();
			}

		});
        // The book name field is looked up by the id "phone"; its text is what the done check and
        // submitForm read.
        bookNameEdit = (EditText)findViewById(resourceHelper.getId("phone"));
        validator = new Validator(this);
        validator.setValidationListener(this);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getMenuInflater();
        inflater.inflate(resourceHelper.getId("handsup_menu", "menu"), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	if (item.getItemId() == android.R.id.home) {
        	onBackPressed();
        } else if (item.getItemId() == resourceHelper.getId("doneInLearning")) {
        	// Checks run in order: a blank or whitespace-only name is rejected first, then a zero
        	// picCount, and only when both pass is the form sent. The toasts say the book name
        	// can't be empty and that at least one photo of the book is needed.
        	if (bookNameEdit.getText().toString().trim().equals("")) {
    			Toast toast = Toast.makeText(getApplicationContext(), "书本名不能为空！", Toast.LENGTH_LONG);
    			toast.setGravity(Gravity.CENTER, 0, 0);
    			toast.show();
    		} else  if (picCount == 0) {
    			Toast toast = Toast.makeText(getApplicationContext(), "请至少上传一张书籍的照片！", Toast.LENGTH_LONG);
    			toast.setGravity(Gravity.CENTER, 0, 0);
    			toast.show();
    		}  else {
    			submitForm();
    		}
        } 
    	return true;
    }
    
    @Override
    public void b_() {
    
    }

    @Override
    public void c_() {
    	// c_ sends the same form as the done menu item, but without the name and picture checks
    	// made there.
    	submitForm();
    }
    
	@Override
    public void a(View failedView, Rule<?> failureRule) {
        String message = failureRule.getFailureMessage();
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
    
	public void submitForm() {
		ArrayList<Pair<String, Object>> loginparams = new ArrayList<Pair<String, Object>>();
		String uid = PrefUtil.getString("uid", "0");
		loginparams.add(new Pair<String, Object>("uid", uid));
		loginparams.add(new Pair<String, Object>("vsn", AppConfig.version));
		loginparams.add(new Pair<String, Object>("ctype", "1"));
		String bookName = bookNameEdit.getText().toString();
		try {
			// The name is URL-encoded as UTF-8 before sending; if that throws, the raw text
			// assigned just above is sent instead.
			bookName = URLEncoder.encode(bookNameEdit.getText().toString(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		loginparams.add(new Pair<String, Object>("book", bookName));

		// The child count picks how many of the fixed paths are attached, always starting from
		// picPath1, so two thumbnails send picPath1 and picPath2 under the repeated key "files".
		// This matches savePicture, which writes the Nth thumbnail to picPathN.
		picCount = picContainer.getChildCount();
		switch (picCount) {
		case 3:
			loginparams.add(new Pair<String, Object>("files", new File(AppConfig.picPath1)));
			loginparams.add(new Pair<String, Object>("files", new File(AppConfig.picPath2)));
			loginparams.add(new Pair<String, Object>("files", new File(AppConfig.picPath3)));
			break;
		case 2:
			loginparams.add(new Pair<String, Object>("files", new File(AppConfig.picPath1)));
			loginparams.add(new Pair<String, Object>("files", new File(AppConfig.picPath2)));
			break;
		case 1:
			loginparams.add(new Pair<String, Object>("files", new File(AppConfig.picPath1)));
		default:
			break;
		}
		// The upload runs asynchronously and its reply goes to a MultipartHttpResponseHandler
		// bound to this activity.
		HttpUtils.uploadMultipartAsync(this, AppConfig.baseUrl+"askForTeachMat", new MultipartHttpResponseHandler(this,this), loginparams);
	}
	
	final void doCamera() {
		// Nothing happens unless the base class allows picking; the dialog is built on the first
		// tap and reused after that.
		if (super.canPickPicture()) {
			if (this.pickDialog == null) {
				this.pickDialog = new PickDialog(this,resourceHelper.getStyle("dialog"));
			}
			pickDialog.show();
		}
	}
	
	private void loadSampledPicture(String imgPath) {
		DisplayMetrics dm = ScreenUtil.getDisplayMetrics(this);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, opts);
		// sample the picture down so that its height roughly fits the target height
		int targetHeight = opts.outWidth > dm.widthPixels ? dm.heightPixels : opts.outHeight;
		int sampleSize = (int) ((float) opts.outHeight / targetHeight);
		if ((float) (opts.outHeight % targetHeight) / targetHeight >= 0.5) {
			sampleSize++;
		}
		// A computed 0 is raised to 1, so the image is decoded at full size.
		opts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
		opts.inJustDecodeBounds = false;
		Bitmap bitmap = null;
		bitmap = BitmapFactory.decodeFile(imgPath, opts);
		// A failed decode returns null, and then nothing is shown or saved.
		if (bitmap == null) {
			return;
		}
		// The thumbnail is added before saving because savePicture picks its file from the child
		// count, which must already include this picture.
		addPictureView(bitmap);
		this.savePicture(bitmap);

	}

	private void savePicture(Bitmap bitmap) {
		// tempPicPath is kept only when the count matches none of the cases; counts 1 to 3 map to
		// picPath1 to picPath3 and overwrite any earlier file there.
		File imageFile = new File(AppConfig.tempPicPath);
    	picCount = picContainer.getChildCount();
		switch (picCount) {
		case 3:
			imageFile = new File(AppConfig.picPath3);
			break;
		case 2:
			imageFile = new File(AppConfig.picPath2);
			break;
		case 1:
			imageFile = new File(AppConfig.picPath1);
		default:
			break;
		}
		if (!imageFile.getParentFile().exists()) {
			imageFile.getParentFile().mkdirs();
		}
		try {
			if (!imageFile.exists()) {
				imageFile.createNewFile();
			}
			FileOutputStream fout;
			fout = new FileOutputStream(imageFile);
			// Written as JPEG at quality 100; IO errors are only printed, so a failed write still
			// leaves the thumbnail on screen.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			fout.flush();
			fout.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addPictureView(Bitmap bitmap) {
		ImageView pictureView = new ImageView(this);
		pictureView.setImageBitmap(bitmap);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int)this.getResources().getDimension(resourceHelper.getDimen("track_pic_width")),(int)this.getResources().getDimension(resourceHelper.getDimen("track_pic_height")));
		picContainer.addView(pictureView, params);
		// Hiding the button at three thumbnails limits the pictures to the three paths that
		// savePicture and submitForm use.
		if (picContainer.getChildCount() == 3) {
			getPicButton.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, and the path the picture is loaded from depends on
		// the request code.
		if (resultCode == this.RESULT_OK) {
			if (requestCode == 33250) {
				String filePath = data.getDataString();
				if (!TextUtils.isEmpty(filePath) && filePath.contains("file://")) {
					loadSampledPicture(filePath.replaceFirst("file://",""));
				} else {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = this.getContentResolver().query(selectedImage,filePathColumn, null, null, null);
					filePath = null;
					if (cursor != null) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						if (cursor.moveToFirst() && columnIndex >= 0) {
							filePath = cursor.getString(columnIndex);
						}
						cursor.close();
					}
					if (filePath != null) {
						loadSampledPicture(filePath);
					}
				}
			} else if (requestCode == 11250) {
				// For request 11250, the picture is read from AppConfig.tempPicPath.
				loadSampledPicture(AppConfig.tempPicPath);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
