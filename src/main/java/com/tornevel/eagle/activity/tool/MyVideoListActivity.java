/*
 * Shows the user's own videos in a paged XListView and talks to two server endpoints. onCreate
 * registers the broadcast receiver, then gives one shared videos list to both the adapter and the
 * load-more listener, along with the list view and pageSize. onResume requests the page held in
 * the page field from videos/myVideos, and the reply goes to VideoListCallback. updateWatchTimes
 * posts a video id and a 0/1 vType to videos/updateVideoWatchTimes. The receiver registered in
 * onCreate is unregistered in onDestroy, so those two calls must stay paired.
 */
package com.tornevel.eagle.activity.tool;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.adapter.NewVideoListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PagedListController;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.model.NewVideoListItemBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的视频列表页
 */
public class MyVideoListActivity extends NetBaseActivity {
    private final String actionName = "视频广播sing2";
    NewMusciListBean musicListBean;
    ArrayList<NewVideoListItemBean> videos = new ArrayList<NewVideoListItemBean>();
    private int pageSize = 10;
    NewVideoListAdapter videoAdapter;
    static XListView listView;
    int page = 0;
    PagedListController<NewVideoListItemBean> listLoadMoreListener;
    Handler handler = new VideoHandler(this);
    int lastPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // title is assigned before super.onCreate, so it is already set while the base class's
        // onCreate runs.
        title = "我的订购";
        super.onCreate(savedInstanceState);
        // receiver comes from a field initializer, so it is already built here even though it is
        // declared further down.
        registerVideoReceiver();
        setContentView(R.layout.videolistpage_info);

        listView = (XListView) findViewById(R.id.listView1);
        // The adapter and the load-more listener below hold the same videos list object.
        videoAdapter = new NewVideoListAdapter(this, videos, "2");
        listView.setPullLoadEnable(true);
        listLoadMoreListener = new VideoLoadMoreListener(this, videos, listView, pageSize);

        listView.setXListViewListener(listLoadMoreListener);
        listView.setAdapter(videoAdapter);
        // Taps the footer in code right after the adapter is attached.
        listView.getFooterView().performClick();
        gestureDetector = new GestureDetector(this, gestureListener);//滑动的事件
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one after onCreate, using the page field;
            // any exception is printed and dropped.
            loadVideos(page);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 加载视频列表
     *
     * @param page 加载的页码
     */
    final void loadVideos(int page) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        // This is the method parameter, which hides the page field.
        params.put("page", String.valueOf(page));
        params.put("pageNum", String.valueOf(pageSize));
        Log.e("params", params.toString() + "");
        HttpUtil.postRequest(this, AppConfig.BASE_URL + "videos/myVideos", new VideoListCallback(this, this), params);
    }


    /**
     * 注册视频广播
     */
    public void registerVideoReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(actionName);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerVideoReceiver in onCreate; without it the receiver stays registered
        // after the activity is gone.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private BroadcastReceiver receiver = new VideoReceiver(this);

    /**
     * 更新视频观看次数
     */
    final void updateWatchTimes(String vsingId, final String name, Boolean flag) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PreferenceUtil.getString2("uid"));
        params.put("vsn", AppConfig.VERSION_NAME);
        params.put("ctype", "1");
        params.put("vodId", vsingId);
        // true sends vType 1 and false sends 0; flag is a Boolean, so null throws
        // NullPointerException when unboxed.
        if (flag) {
            params.put("vType", "1");
        } else {
            params.put("vType", "0");
        }
        Log.e("params", params.toString() + "");
        // The video id is also handed to the callback along with the request.
        HttpUtil.postRequest(
                this,
                AppConfig.BASE_URL + "videos/updateVideoWatchTimes",
                new UpdateWatchCallback(this, this, vsingId), params);
    }

    private static GestureDetector gestureDetector;//滑动监听器
    /**
     * 滑动效果
     */
    private GestureDetector.OnGestureListener gestureListener = new VideoGestureListener(this);

}
