/*
 * Shows one kid's profile. The title comes from the intent's name extra, and the details are
 * requested from kGSingkidsDetail using the intent's kidid extra. onCreate sets up the views and
 * the back listener, then calls loadKidDetail, which passes the reply to SelfInfoCallback.
 * calculateAge turns a yyyy-MM-dd birthday into whole years as a string.
 */
package com.tornevel.eagle.activity.kindergarten;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.NewMusciSelf2Bean;
import com.tornevel.eagle.model.NewMusciSelf3Bean;
import com.tornevel.eagle.model.NewMusciSelfBean;
import com.tornevel.eagle.model.NewMusciSelfItemBean;
import com.tornevel.eagle.net.HttpHelper;
import com.lidroid.xutils.BitmapUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class SelfInfoActivity1 extends TopBaseActivity {

    ImageView backImage;

    ImageView avatarImage;

    boolean isUpdated = false;

    boolean isSaving = false;

    String birthdate = "";

    boolean isRequesting = false;

    com.example.android.bitmapfun.util.ImageFetcher cacheManager;

    boolean shouldClearCache = false;

    boolean isFirstLoad = false;

    /**
     * Static, so the list is shared by every instance and outlives this activity.
     */
    public static ArrayList<NewMusciSelf2Bean> selfList2;

    public ArrayList<NewMusciSelf3Bean> self3List;

    public NewMusciSelfItemBean selfItemBean;

    /**
     * Static like selfList2, so these values persist across instances of this activity.
     */
    static boolean isDataLoaded = false;

    static String savedValue = "";

    TextView titleText;

    NewMusciSelfBean selfBean;

    /**
     * Ten profile field labels, produced by splitting on commas.
     */
    String[] infoLabels = "姓名,外文名,国籍,星座,年龄,身高,体重,血型,出生地,私密档案".split(",");

    BitmapUtils imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(R.layout.kindergartenself_info);

        // 获取控件对象//get the view
        backImage = (ImageView) this.findViewById(R.id.backimage);
        avatarImage = (ImageView) this.findViewById(R.id.imageView1);
        titleText = (TextView) this.findViewById(R.id.guanshutop);

         // Must be read here, before loadKidDetail sends it as kidId.
         kidId = getIntent().getStringExtra("kidid");
        String uname = getIntent().getStringExtra("name");
        titleText.setText(uname);
        
        TextPaint tp = titleText.getPaint(); 
        tp.setFakeBoldText(true);
        
        // 网络图片加载器 // image loader
        imageLoader = new BitmapUtils(this);
        
        backImage.setOnClickListener(new SelfInfoBackClickListener(this));

        // Any exception while building or posting the request is printed and not rethrown, so the
        // screen still opens.
        try {

            loadKidDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only finishes the screen; other keys get the default handling.
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns only the year part. Days and months are subtracted with borrowing: if today's day is
     * 10 and the birth day is 20, days come from last month's length plus 10 minus 20 and the
     * current month drops by one; if that month is then 2 and the birth month 8, months become
     * 12+2-8=6 and one year is borrowed, giving current year minus one minus birth year.
     */
    final String calculateAge(String birthday) { // yyyy-MM-dd
        String myFormatString = "yyyy-MM-dd";
        SimpleDateFormat df = new SimpleDateFormat(myFormatString);
        String currentTime = df.format(new Date());
        Integer integers[] = { 0, 0, 0 };
        try {
            String[] time = birthday.split("-");
            String[] current1 = currentTime.split("-");
            int day = Integer.valueOf(current1[2]) - Integer.valueOf(time[2]);
            if (day >= 0) {
                integers[2] = day;
            } else {
                // Moves a calendar back one month so its length supplies the borrowed days; its
                // year and month replace the current ones, so January rolls back to December of
                // the year before.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.YEAR, Integer.valueOf(current1[0]));
                calendar1
                        .set(Calendar.MONTH, Integer.valueOf(current1[1]) - 1);
                calendar1.add(Calendar.MONTH, -1); // 取上个月
                integers[2] = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH)
                        + Integer.valueOf(current1[2])
                        - Integer.valueOf(time[2]);
                current1[0] = String.valueOf(calendar1.get(Calendar.YEAR));
                current1[1] = String.valueOf(calendar1.get(Calendar.MONTH) + 1);
            }
            int month = Integer.valueOf(current1[1]) - Integer.valueOf(time[1]);
            if (month >= 0) {
                integers[1] = month;
            } else {
                integers[1] = 12 + Integer.valueOf(current1[1])
                        - Integer.valueOf(time[1]);
                current1[0] = String.valueOf(Integer.valueOf(current1[0]) - 1);
            }
            integers[0] = Integer.valueOf(current1[0]) - Integer.valueOf(time[0]);
            return integers[0] + "";
        } catch (Exception e) {
            return integers[0] + "";
        }
    }

    @Override
    protected void onDestroy() {
        // cacheManager is only used when this flag is set.
        if (shouldClearCache) {
            cacheManager.setExitTasksEarly(true);
        }
        super.onDestroy();
    }

    Handler handler = new SelfInfoHandler(this);

    /**
     * Field initialisers run before onCreate, so the value read there replaces this empty default.
     */
    String kidId = "";

    private void loadKidDetail() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", Prefs.getString("uid"));
        params.put("vsn", AppConfig.appVersion);
        params.put("ctype", "1");
        params.put("kidId", kidId);
        
        // Logs the full request parameters, uid included, at error level.
        Log.e("params", params.toString() + "");

        HttpHelper.post(SelfInfoActivity1.this,
                AppConfig.baseUrl + "kGSingkidsDetail", new SelfInfoCallback(
                        this, this), params);
    }
}
