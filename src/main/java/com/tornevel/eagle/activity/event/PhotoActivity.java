/*
 * Photo detail screen. It fills the uploader's avatar, name, flower count and caption from intent
 * extras and shows the cached thumbnail first. onCreate starts downloading the full picture into
 * AppConfig.tempImagePath through PhotoUploadCallback. initPhoto decodes that same file, scales it
 * to screen width and swaps it in for the thumbnail. The options and drop-down menus offer saving,
 * which moves the temp file into AppConfig.imageDir, and reporting; the flower button sends a
 * flower request. onDestroy recycles the bitmaps and cancels a running download.
 */
package com.tornevel.eagle.activity.event;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.util.FileUtils;
import com.lidroid.xutils.HttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

/**
 * 图片详情页
 * 
 */
public class PhotoActivity extends NetBaseActivity {

    /**
     * Small-image URL, looked up only in the FinalBitmap cache.
     */
    private String thumbUrl;
    /**
     * Full-size image URL. It is downloaded in onCreate and reused as the direct load source when
     * decoding runs out of memory.
     */
    private String photoUrl;
    ImageView photoImage;
    private ImageView smallImage;
    Button flowersButton;
    /**
     * The decoded temp file and its screen-width copy; both are recycled in onDestroy.
     */
    Bitmap originalBitmap, scaledBitmap;
    /**
     * Set by initPhoto, or lazily by showMore, whichever runs first.
     */
    DisplayMetrics screenMetrics;
    /**
     * Built on the first showMore call and reused afterwards.
     */
    PopupWindow moreMenu;
    private FinalBitmap imageLoader;
    /**
     * Kept so onDestroy can cancel a download that is still running.
     */
    private com.lidroid.xutils.http.HttpHandler<File> downloadHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        actionBar.hide();
        // initViews must run before loadFullImage, because it reads photoUrl from the intent.
        initViews();
        loadFullImage(photoUrl);
    }

    /**
     * 显示大图，并对大图进行要显示图片尺寸找那个的处理
     */
    final void initPhoto() {
        screenMetrics = DialogUtils.getDisplayMetrics2(PhotoActivity.this);
        // Picture size comes from the intent and defaults to the screen size, so without extras
        // the aspect ratio is the screen's.
        int picWidth = getIntent().getIntExtra("width", screenMetrics.widthPixels);
        int picHeigh = getIntent().getIntExtra("height", screenMetrics.heightPixels);
        // Scaling by 100, rounding and integer-dividing by 100 gives back the same whole number
        // for ordinary sizes, e.g. 1080 becomes 108000 and then 1080.0.
        double s2 = (double) (Math.round(picWidth * 100)) / 100;
        double s1 = (double) (Math.round(picHeigh * 100)) / 100;
        // Height that keeps the aspect ratio at screen width. For example, a 1000x1500 picture on
        // a 720px-wide screen gives 1500/1000*720 = 1080.
        int changH = (int) (s1 / s2 * screenMetrics.widthPixels);
        try {
            originalBitmap = BitmapFactory.decodeFile(AppConfig.tempImagePath);
            // If the temp file cannot be decoded, the thumbnail stays visible and no click
            // listener is attached.
            if (originalBitmap == null) {
                return;
            }
            scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, screenMetrics.widthPixels, changH,
                    true);
            smallImage.setVisibility(View.GONE);
            photoImage.setImageBitmap(scaledBitmap);
            photoImage.setVisibility(View.VISIBLE);
        } catch (OutOfMemoryError e) {
            System.gc();
            smallImage.setVisibility(View.GONE);
            photoImage.setVisibility(View.VISIBLE);
            photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.configLoadfailImage((Bitmap) null);
            imageLoader.configLoadingImage((Bitmap) null);
            imageLoader.display(photoImage, photoUrl, screenMetrics.widthPixels, (int) (s1 / s2 * screenMetrics.widthPixels));
        }
        photoImage.setOnClickListener(new ThumbClickListener(this));
    }

    private void initViews() {
        // The avatar, nickname and flower count come from intent extras; flowerNum defaults to 0.
        ImageView avatarImage = (ImageView) findViewSafe(R.id.avatar_img);
        imageLoader = FinalBitmap.create(this);
        imageLoader.display(avatarImage, getIntent().getStringExtra("headIcon"));
        ((TextView) findViewSafe(R.id.username_tv)).setText(getIntent().getStringExtra("nickname"));
        flowersButton = (Button) findViewSafe(R.id.flowers_btn);
        flowersButton.setText(String.valueOf(getIntent().getIntExtra("flowerNum", 0)));
        photoUrl = getIntent().getStringExtra("");
        smallImage = (ImageView) findViewById(R.id.small_img);
        photoImage = (ImageView) findViewById(R.id.photo_img);
        TextView photoText = (TextView) findViewById(R.id.photo_text);
        thumbUrl = getIntent().getStringExtra("");
        String photoStr = getIntent().getStringExtra("");
        // A missing or empty caption falls back to a fixed default, so setText never receives
        // null.
        if (TextUtils.isEmpty(photoStr)) {
            photoStr = "";
        }
        photoText.setText(photoStr);

        // The thumbnail comes only from the image cache. An exception is printed and leaves
        // smallImage unchanged.
        try {
            Bitmap bitmap = imageLoader.getBitmapFromCache(thumbUrl);
            smallImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFullImage(String url) {
        // The temp file is prepared before the download. The two xUtils flags are autoResume
        // (true) and autoRename (false), so the file keeps the temp path that initPhoto and
        // saveImage read.
        FileUtils.prepareFile(AppConfig.tempImagePath);
        HttpUtils httpUtils = new HttpUtils();
        downloadHandler = httpUtils.download(url, AppConfig.tempImagePath, true, false,
                new PhotoUploadCallback(this, this, mAlertDialog));
    }

    /**
     * 保存图片，把临时图片移动到指定位置并重新命名
     */
    final void saveImage() {
        // The file name is a timestamp formatted in the China locale plus .jpg. The temp file is
        // moved with renameTo, not copied, so a second save finds no temp file and takes the else
        // branch.
        CharSequence timeStamp = DateFormat.format("",
                Calendar.getInstance(Locale.CHINA));
        String fileName = timeStamp + ".jpg";
        String targetFilePath = AppConfig.imageDir + fileName;
        File tempFile = new File(AppConfig.tempImagePath);
        if (tempFile.exists()) {
            tempFile.renameTo(new File(targetFilePath));
            showToast("保存成功，图片保存在'/eagle/image/'文件夹下");
        } else {
            showToast("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            case R.id.save:
                saveImage();
                break;
            case R.id.report:
                report();
                break;

            default:
                break;
        }

        // Every item, including unknown ones, is reported as handled.
        return true;
    }

    /**
     * 举报图片
     */
    final void report() {
        // Sends uid, version, client type, activityId and one more intent extra to reportPic;
        // PhotoThanksCallback handles the reply.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid"));
        params.put("", AppConfig.versionName);
        params.put("ctype", "1");
        params.put("activityId", getIntent()
                .getStringExtra("activityId"));
        params.put("", getIntent().getStringExtra(""));
        HttpHelper.request(this, AppConfig.baseUrl + "reportPic", new PhotoThanksCallback(
                this, this), params);
    }

    /**
     * 送花给用户
     */
    public void doFlower(View view) {
        // Only logged-in users can send flowers; FlowerCallback receives the reply along with this
        // activity.
        if (ensureLoggedIn()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("uid", Prefs.getString("uid"));
            params.put("", AppConfig.versionName);
            params.put("ctype", "1");
            params.put("", getIntent().getStringExtra(""));
            HttpHelper.request(this, AppConfig.baseUrl + "sendFlower",
                    new FlowerCallback(this, this), params);
        }
    }

    @SuppressWarnings("deprecation")
    public void showMore(View view) {
        // The popup is built once, sized at a third of the screen width and height, and is
        // focusable with an empty BitmapDrawable background.
        if (moreMenu == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout mContentView = (LinearLayout) mLayoutInflater.inflate(
                    R.layout.photo_dropdownlist, null);
            // screenMetrics is still null here if initPhoto has not run yet.
            if (screenMetrics == null) {
                screenMetrics = DialogUtils.getDisplayMetrics2(PhotoActivity.this);
            }
            moreMenu = new PopupWindow(mContentView,
                    screenMetrics.widthPixels / 3, screenMetrics.heightPixels / 3);
            moreMenu.setFocusable(true);
            moreMenu.setOutsideTouchable(false);
            moreMenu.setBackgroundDrawable(new BitmapDrawable());

            ListView listview = (ListView) mContentView
                    .findViewById(R.id.photo_dropdown_lv);
            // Two rows whose clicks are handled by PhotoMenuItemClickListener.
            ArrayList<Map<String, String>> data = new ArrayList<Map<String, String>>();
            Map<String, String> item1 = new HashMap<String, String>();
            item1.put("title", "");
            Map<String, String> item2 = new HashMap<String, String>();
            item2.put("title", "");
            data.add(item1);
            data.add(item2);
            SimpleAdapter adapter = new SimpleAdapter(this, data,
                    R.layout.photo_dropdownlist_item, new String[] { "title" },
                    new int[] { R.id.tv_photo_item });
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new PhotoMenuItemClickListener(this));
        }
        // Shown below the anchor view, offset 10px left and 10px down.
        moreMenu.showAsDropDown(view, -10, 10);

    }

    @Override
    protected void onDestroy() {
        // 清除图片bitmap
        if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
        }
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }

        if (downloadHandler != null && !downloadHandler.isCancelled()) {
            downloadHandler.cancel();
        }
        super.onDestroy();
    }

}
