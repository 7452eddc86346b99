/*
 * Event ticket page. onCreate posts a detail request, and MusicInfoCallback stores the parsed bean
 * in info and calls fillInfo to fill the views and set the purchase window. Tapping pay, after
 * login, requests the server time; ServerTimeCallback passes it through TimeHandler, which
 * refreshes the pay button and either opens OrderActivity or shows an expiry toast. A call panel
 * overlays the page and locks scrolling and booking while it is shown.
 */
package com.tornevel.eagle.activity.magicalmusic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.MagicalGoodsBean;
import com.tornevel.eagle.model.MagicalInfoBean;
import com.tornevel.eagle.ui.dialog.AlertDialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class MagicalMusicActivity extends NetBaseActivity {
    public static final String TAG = MagicalMusicActivity.class.getName();
    /**
     * Built once in onCreate and reused for the server-time request in goOrderPage.
     */
    private HashMap<String, String> params;
    private String uid;
    private ImageView logoView;
    private TextView orderTimesView;
    private TextView titleView;
    private TextView timeView;
    private TextView positionView;
    private TextView priceView;
    private TextView eventDetailView;
    private TextView buyNoticeView;
    private TextView phoneNumView;
    private TextView toCallView;
    private TextView cancelCallView;
    private TextView payButton;
    private LinearLayout detailLayout;
    private ScrollView scrollView;
    private RelativeLayout callLayout;

    /**
     * Package-visible so ServerTimeCallback can post the server time to it.
     */
    TimeHandler timeHandler;
    /**
     * Purchase window bounds and clock, all in server units. They are 0 until fillInfo or a
     * server-time message sets them, and updateSaleState ignores a non-positive clock.
     */
    private long currentTime = 0L;
    private long endTime = 0L;
    private long startTime = 0L;
    /**
     * Set by MusicInfoCallback and null until the detail response is parsed. showDetail,
     * callService and goToOrder read it directly, so they need that response to have arrived.
     */
    MagicalInfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magicalmusic);
        initViews();

        Display display = this.getWindowManager().getDefaultDisplay();
        int w = display.getWidth();

        // Keeps the banner at a 640:300 ratio across the screen width; for example, a 1080-pixel
        // display gives 1080*300/640 = 506 with integer division.
        int h = w * 300 / 640;
        ViewGroup.LayoutParams lp = logoView.getLayoutParams();
        lp.height = h;
        lp.width = w;
        logoView.setLayoutParams(lp);
        timeHandler = new TimeHandler();
        params = new HashMap<String, String>();
        uid = Prefs.getString2("uid");
        params.put("uid", uid);
        params.put("", AppConfig.versionName);
        params.put("ctype", "1");
        HttpHelper.post(this, AppConfig.baseUrl + "singKidsPurchaseticketsDetail", new MusicInfoCallback(this, this), params);
    }
    
    private void initViews() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        callLayout = (RelativeLayout) findViewById(R.id.callLayout);
        logoView = (ImageView) findViewById(R.id.logo);
        orderTimesView = (TextView) findViewById(R.id.roderTimes);
        titleView = (TextView) findViewById(R.id.title);
        timeView = (TextView) findViewById(R.id.time);
        positionView = (TextView) findViewById(R.id.position);
        priceView = (TextView) findViewById(R.id.price);
        eventDetailView = (TextView) findViewById(R.id.eventDetail);
        detailLayout = (LinearLayout) findViewById(R.id.showDetail);
        buyNoticeView = (TextView) findViewById(R.id.buyNotice);
        phoneNumView = (TextView) findViewById(R.id.phoneNum);
        toCallView = (TextView) findViewById(R.id.toCall);
        cancelCallView = (TextView) findViewById(R.id.cancleCall);
        payButton = (TextView) findViewById(R.id.payBtn);
    }

    /**
     * Created in onCreate, so it runs on the UI thread and can update views. Only messages with
     * what == 1 are handled.
     */
    class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                long time = (Long) msg.obj;
                currentTime = time;
                // The button is refreshed before goToOrder reads the same window, so what is shown
                // matches the decision.
                updateSaleState();
                goToOrder();
            }
        }
    }

    private void updateSaleState() {
        Log.e(TAG, "" + currentTime + "|start=" + startTime + "|end=" + endTime);
        // Skipped until both the detail data and a positive clock exist.
        if (info == null || currentTime <= 0L) {
            return;
        }
        // Outside the window the button is greyed and unclickable. For example, with start=100 and
        // end=200, a clock of 250 shows the ended label and 50 the not-yet-on-sale label; both
        // bounds count as on sale.
        if (currentTime > endTime || currentTime < startTime) {
            payButton.setClickable(false);
            payButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.cancle_call_btn_border));
            if (currentTime > endTime) {
                payButton.setText(getString(R.string.endSale));
            } else {
                payButton.setText(getString(R.string.beforSale));
            }
        } else {
            payButton.setClickable(true);
            payButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.magical_red_btn_border));
        }
    }

    private void goToOrder() {
        // Uses the same inclusive window as updateSaleState, checked against the server time just
        // received.
        if (currentTime > endTime || currentTime < startTime) {
            Toast.makeText(this, getString(R.string.expired), Toast.LENGTH_LONG).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putDouble("price", info.getPrice());
            bundle.putString("title", info.getTitle());
            bundle.putString("activityID", info.getPurchaseActivityId());
            ArrayList<MagicalGoodsBean> goodsL = new ArrayList<MagicalGoodsBean>();
            for (MagicalGoodsBean good : info.getGoods()) {
                goodsL.add(good);
            }
            bundle.putParcelableArrayList("goods", goodsL);
            jumpWithExtras(OrderActivity.class, bundle);
        }
    }

    final void fillInfo() {
        FinalBitmap.create(this).display(logoView, info.getActivityPic());
        orderTimesView.setText(info.getJoinPerson() + getString(R.string.orderedPerson));
        titleView.setText(info.getTitle());
        // On first load this call returns early because the clock is still 0; the final call,
        // after the window fields are set, applies the new state.
        updateSaleState();
        Date date = new Date();
        // Activity start and end are strings of epoch milliseconds; Long.parseLong throws on
        // anything else.
        date.setTime(Long.parseLong(info.getActivityStarttime()));
        SimpleDateFormat mt = new SimpleDateFormat("yyyy.MM.dd");
        String start = mt.format(date);
        date.setTime(Long.parseLong(info.getActivityEndtime()));
        String end = mt.format(date);
        timeView.setText(getString(R.string.time) + "" + start + "-" + end);
        positionView.setText(getString(R.string.position) + ":" + info.getPlace());
        priceView.setText(AlertDialogHelper.formatPrice((info.getPrice())));
        eventDetailView.setText(info.getActivitydetail());
        buyNoticeView.setText(info.getMustknown());
        phoneNumView.setText(info.getServicePhone());
        toCallView.setText(getString(R.string.callTitle) + info.getServicePhone());
        endTime = info.getPurchaseEndTime();
        startTime = info.getPurchaseStartTime();
        // Takes the clock from the server's response rather than from the device.
        currentTime = info.getServerTime();
        updateSaleState();
    }

    public void goOrderPage(View v) {
        if (ensureLoggedIn()) {
            // The order flow continues in ServerTimeCallback; nothing is posted when
            // ensureLoggedIn returns false.
            HttpHelper.post(this, AppConfig.baseUrl + "getSerTime", new ServerTimeCallback(this, this), params);
        }
    }

    public void showDetail(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", info.getActivitydetailhtml5());
        jumpWithExtras(MagicalDetailActivity.class, bundle);
    }

    public void callService(View v) {
        Intent phoneIntent = new Intent();
        phoneIntent.setAction(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("" + info.getServicePhone()));
        startActivity(phoneIntent);
        if (callLayout.getVisibility() == View.VISIBLE) {
            callLayout.setVisibility(View.GONE);
        }
    }

    public void cancleCall(View v) {
        // Acts only while the panel is shown, restoring booking and scrolling before hiding it.
        if (callLayout.getVisibility() == View.VISIBLE) {
            setBookingEnabled(true);
            callLayout.setVisibility(View.GONE);
        }
    }

    public void call(View v) {
        if (callLayout.getVisibility() == View.GONE) {
            setBookingEnabled(false);
            Animation a = AnimationUtils.loadAnimation(this, R.anim.magical_phone_call_show_anim);
            callLayout.setVisibility(View.VISIBLE);
            toCallView.startAnimation(a);
            cancelCallView.startAnimation(a);
        }
    }

    /**
     * Toggles the detail link, pay button and page scrolling together. While the panel is up,
     * NoTouchListener consumes every touch on the scroll view; setting null restores normal
     * handling.
     */
    private void setBookingEnabled(boolean enabled) {
        detailLayout.setClickable(enabled);
        payButton.setClickable(enabled);
        if (!enabled) {
            scrollView.setOnTouchListener(new NoTouchListener(this));
        } else {
            scrollView.setOnTouchListener(null);
        }
    }
}
