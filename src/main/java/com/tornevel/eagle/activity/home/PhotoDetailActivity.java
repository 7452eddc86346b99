/*
 * Shows one photo full-screen and lets the user save, report or send a flower to it. onCreate
 * fills the header and thumbnail from Intent extras, then starts downloading the large image into
 * the shared temp file AppConfig.TEMP_JPG_PATH. showPhoto decodes that file, scales it to the
 * screen width and swaps it in for the thumbnail. savePhoto moves the same file into the image
 * folder. onDestroy recycles both bitmaps and cancels a download still running.
 */
package com.tornevel.eagle.activity.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.FileUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *@功能描述: 图片详情
 */
public class PhotoDetailActivity extends NetBaseActivity{
	
	/**
	 * originalBitmap is the decoded temp file and scaledBitmap its screen-width copy; both are
	 * recycled in onDestroy.
	 */
	Bitmap originalBitmap,scaledBitmap;
	
	private BitmapUtils bitmapUtils;
	 // 下载图片 
	private HttpHandler<File> downloadHandler;
	
	/**
	 * picUrl keys the cached thumbnail and bigPicUrl is the download source; both come from Intent
	 * extras in loadInfo.
	 */
	private String picUrl,bigPicUrl;
	Button flowersBtn;
	private ImageView smallImg;ImageView photoImg;
	PopupWindow moreWindow;
	/**
	 * Shared by showPhoto and showMore, whichever runs first.
	 */
	DisplayMetrics metrics ;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Set before super.onCreate so the base activity can read it during its own setup.
    	title = "查看大图";
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_photo);
        actionBar.hide();
        
        // Must run before downloadPhoto, because it assigns bigPicUrl and bitmapUtils, and
        // showPhoto's fallback path needs bitmapUtils.
        loadInfo();
        downloadPhoto(bigPicUrl);
    }
    
    /**
     * 按屏幕宽度和原图高宽比显示已下载的大图
     */
    final void showPhoto(){
        // metrics is assigned here, and by showMore if it runs before showPhoto.
        metrics  = DialogUtils.getDisplayMetrics2(PhotoDetailActivity.this);
    	//获取大图宽高分辨率
    	int w = getIntent().getIntExtra("width", metrics.widthPixels);
		// Missing size extras fall back to the screen size, so the ratio becomes the screen's own
		// ratio.
		int h = getIntent().getIntExtra("height", metrics.heightPixels);
		//现图片高宽比
		double initRate = (Math.round(h*100))/100.0/ ((Math.round(w *100))/100.0);
				
    	try {
    		originalBitmap = BitmapFactory.decodeFile(AppConfig.TEMP_JPG_PATH);
    		
			// Example: a 1080x1920 original gives initRate 1.777…, so on a 720-pixel-wide screen
			// height = (int)(720*1.777…) = 1280.
			int width = metrics.widthPixels;
			int height =   (int) (width *initRate) ;
			
			scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true);
    		
			smallImg.setVisibility(View.GONE);
			photoImg.setImageBitmap(scaledBitmap);
			photoImg.setVisibility(View.VISIBLE);
		
		} catch (OutOfMemoryError error) {
			// Fallback when decoding or scaling runs out of memory: the image is loaded again from
			// bigPicUrl through BitmapUtils. CENTER_CROP fills the view, and the callback receives
			// initRate.
			System.gc();
			smallImg.setVisibility(View.GONE);
			photoImg.setVisibility(View.VISIBLE);
			photoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// 内存溢出 直接用web加载
			bitmapUtils.display(photoImg, bigPicUrl, new PhotoLoadErrorCallback(PhotoDetailActivity.this, initRate));
		}

    	// The click listener is attached on both the normal path and the fallback path.
    	photoImg.setOnClickListener(new PhotoClickListener(this));
	}
    
    
    
    private void loadInfo(){
    	//头部
    	ImageView avatarImg = (ImageView)getView(R.id.avatar_img);
    	 bitmapUtils =new BitmapUtils(this);
        bitmapUtils.display(avatarImg, getIntent().getStringExtra("headIcon"));//头像
        TextView nickName = (TextView)getView(R.id.username_tv);
        nickName.setText(getIntent().getStringExtra("nickname"));
        flowersBtn = (Button)getView(R.id.flowers_btn);
        flowersBtn.setText(String.valueOf(getIntent().getIntExtra("flowerNum", 0)));//花数
        bigPicUrl = getIntent().getStringExtra("bigPicUrl");//大图URL
        
        //中部
      smallImg = (ImageView)findViewById(R.id.small_img);//小图
       photoImg = (ImageView)findViewById(R.id.photo_img);//大图
    	TextView photoText = (TextView)findViewById(R.id.photo_text); 
    	picUrl  = getIntent().getStringExtra("picUrl");
    	String picDesc = getIntent().getStringExtra("picDesc");//图片描述
    	photoText.setText(TextUtils.isEmpty(picDesc)?"":picDesc);
		try {
			// Draws the thumbnail from BitmapUtils' disk cache for picUrl. Any exception here is
			// only printed, which leaves the small image empty.
			smallImg.setImageBitmap(BitmapFactory.decodeFile(bitmapUtils.getBitmapFileFromDiskCache(picUrl).getPath()));
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	
    }
    
    /**
     * 大图下载
     * 需先删除 再下载
     */
    private void downloadPhoto(String url){
    	// Clears the old temp file first, so showPhoto and savePhoto can only find data from this
    	// download.
    	FileUtils.deleteFile(AppConfig.TEMP_JPG_PATH);
    	//文件传输
    	HttpUtils http = new HttpUtils();
    	// The handler is kept so that onDestroy can cancel the transfer. The callback also
    	// receives the activity's alert dialog.
    	downloadHandler = http.download(url, AppConfig.TEMP_JPG_PATH, true, false, new PhotoDownloadCallback(PhotoDetailActivity.this,PhotoDetailActivity.this,mAlertDialog));
    
    }
    
    /**
     * 本地保存
     */
 final void savePhoto() {
		// The file name is the current time, for example yyyyMMdd_hhmmss.jpg. The hh pattern uses
		// a 12-hour clock.
		String time = DateFormat.format("yyyyMMdd_hhmmss",
				Calendar.getInstance(Locale.CHINA))
				+ ".jpg";

		String photoName = AppConfig.IMAGE_DIR + time;
		File photoFile = new File(AppConfig.TEMP_JPG_PATH);
		if (photoFile.exists()) {
			// This is a move, not a copy. After it, TEMP_JPG_PATH no longer exists, so a second
			// save shows the failure message.
			photoFile.renameTo(new File(photoName));
			show("保存成功，图片保存在'/eagle/image/'文件夹下");
		} else {
			show("保存失败");
		}

	}
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
    	menuInflater.inflate(R.menu.photo, menu);
		return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) { 
    	// Every item, including unknown ones, returns true, which marks the event as consumed.
    	switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
			case R.id.save:
				savePhoto();
				break;
			case R.id.report:
				reportPhoto();
				break;
		default:
			break;
		}
    	return true;
    }
    
    /**
     * 举报图片 
     */
    final void reportPhoto(){
    	HashMap<String,String > params = new HashMap<String,String>();
		// The request sends the stored uid, the app version, ctype "1", and the activity and
		// picture ids from the Intent.
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("activityId", getIntent().getStringExtra("activityId"));//活动id
        params.put("picId", getIntent().getStringExtra("picId"));//图片id
    	
        
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "reportPic", new PhotoReportCallback(PhotoDetailActivity.this,PhotoDetailActivity.this), params);
    }
    
    /**
     * 赠送小红花 picId
     */
    public void doFlower(View v){
    	// Sends nothing when the user is not logged in. This method is used as a view click
    	// handler, so v is the clicked view.
    	if(isLogined()){
        	HashMap<String,String > params = new HashMap<String,String>();
    		params.put("uid", PreferenceUtil.getString2("uid"));
    		params.put("vsn", AppConfig.VERSION_NAME);
    		params.put("ctype", "1");
            params.put("picId", getIntent().getStringExtra("picId"));//图片id
            
        
            HttpUtil.postRequest(PhotoDetailActivity.this, AppConfig.BASE_URL + "sendFlower", new FlowerCallback(PhotoDetailActivity.this,PhotoDetailActivity.this), params);
        	
        }
    }
    
    /**
     * 显示下拉列表
     */
    public void showMore(View v){
    	// The popup is built once and reused on later calls.
    	if(moreWindow == null){
    		LinearLayout dropDownView = (LinearLayout) ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.photo_dropdownlist, null);
    		// Sized to a third of the screen width and height, using the display metrics.
    		if(metrics == null){
    			metrics = DialogUtils.getDisplayMetrics2(PhotoDetailActivity.this);
    		}
    		moreWindow = new PopupWindow(dropDownView, metrics.widthPixels/ 3, metrics.heightPixels/3);
			//点击外面窗口消失
    		moreWindow.setFocusable(true);
       	 
    		moreWindow.setOutsideTouchable(false);
    		 // PopupWindow needs a background drawable to dismiss on outside touches, so this line
    		 // works together with setFocusable(true).
    		 moreWindow.setBackgroundDrawable(new BitmapDrawable());  

    		ListView dropDownLv = (ListView) dropDownView.findViewById(R.id.photo_dropdown_lv);
			List<Map<String ,String >> list  = new ArrayList<Map<String ,String >>();
			Map<String,String > temp = new HashMap<String,String>();
			// Item order matters: "保存" is position 0 and "举报" is position 1 for
			// MoreMenuItemClickListener.
			temp.put("title", "保存");list.add(temp);
			temp = new HashMap<String,String>();
			temp.put("title", "举报");list.add(temp);
			dropDownLv.setAdapter(new SimpleAdapter(PhotoDetailActivity.this, list, R.layout.photo_dropdownlist_item, new String[]{"title"}, new int[]{R.id.tv_photo_item}));
			dropDownLv.setOnItemClickListener(new MoreMenuItemClickListener(this));
    	}
		// Anchored below v and shifted 10 pixels left and 10 pixels down.
		moreWindow.showAsDropDown(v, -10,10 );
    }
    
    @Override
    protected void onDestroy() {
    	// 释放Bitmap
    	if(scaledBitmap!=null&& !scaledBitmap.isRecycled())
    		scaledBitmap.recycle();
    	// Checking for null and isRecycled avoids a second recycle, and covers the case where
    	// showPhoto never ran or only took the fallback path.
    	if(originalBitmap!=null&& !originalBitmap.isRecycled())
    		originalBitmap.recycle();
    	
    	// 停止下载图片
    	if (downloadHandler!=null && !downloadHandler.isCancelled()) {
			// Stops a pending download from writing the temp file or calling back into a destroyed
			// activity.
			downloadHandler.cancel();
		}
    	
    	super.onDestroy();
    	
    }
    
}
