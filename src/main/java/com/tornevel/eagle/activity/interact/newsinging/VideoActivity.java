/*
 * Shows the list of videos for one phase, which it reads from the "riqi" extra, in a list view.
 * VideoMainActivity starts it and embeds it as a page. On every resume it posts the phase, user
 * id, version and channel to the video list endpoint, and VideoActivityListCallback handles the
 * reply. A broadcast receiver stays registered from onCreate to onDestroy. Each touch goes first
 * to VideoMainActivity's static gesture detector and then to this class's own, so both see swipes
 * over the list.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.MimeTypeMap;
import android.widget.ListView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.adapter.VideoListAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.NewMusciListBean;
import com.tornevel.eagle.model.NewVideoListItemBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoActivity extends TopBaseActivity{
	/**
	 * Rows for the list view; onCreate builds the adapter over this list.
	 */
	ArrayList<NewVideoListItemBean> videoList = new ArrayList<NewVideoListItemBean>();
	VideoListAdapter adapter;
	NewMusciListBean musicList;
	String phase = "";
	Handler handler = new VideoHandler(VideoActivity.this);
	static ListView listView;
	int position = 0;
	/**
	 * Static so the static handleTouch can reach it; each new VideoActivity replaces the detector
	 * of the previous one.
	 */
	private static GestureDetector gestureDetector;
	private GestureDetector.OnGestureListener gestureListener = new VideoFlingListener(VideoActivity.this);
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the content is set; onDestroy unregisters the same receiver.
		initReceiver();
		setContentView(R.layout.newgepage_info_news);
		listView= (ListView) findViewById(R.id.listView1);
		adapter = new VideoListAdapter(this, videoList);
		listView.setAdapter(adapter);
		
		gestureDetector = new GestureDetector(this,gestureListener);
		
		// getExtras returns null when the intent has no extras, and the next line would then
		// throw; VideoMainActivity always puts "riqi" before starting this activity.
		Bundle bundle = getIntent().getExtras();
		phase = bundle.getString("riqi");
	};
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the list is fetched again each time the activity comes back to
		// the front; any exception while sending is only printed.
		try {
			loadVideos();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void loadVideos() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid",PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype","1");
		params.put("channel", AppUtils.getChannel(VideoActivity.this));
		params.put("phase", phase);
		Log.e("params", params.toString()+"");
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "singkidsVideos",new VideoActivityListCallback(this, VideoActivity.this), params);
	}
	
	private final String actionName="视频广播newsing";
	private BroadcastReceiver receiver = new VideoBroadcastReceiver(this);
	public void initReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(actionName);
		VideoActivity.this.registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	
	/**
	 * 打开视频
	 * @param url		视频连接
	 */
	public void openUrl(String url) {
		// The MIME type is guessed from the URL's file extension; when no type is known, mime is
		// null and the intent carries only the URI.
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		Intent intent	= new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mime);
		startActivity(intent);
	}
	/**
	 * 视频观看标记
	 */
	final void updateWatchFlag(String vodId, String playPath, Boolean playFlag) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid",PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype","1");
		params.put("vodId", vodId);
		// playFlag is unboxed here, so it must not be null; true sends vType "1" and false sends
		// "0".
		if (playFlag) {
			params.put("vType", "1");
		} else {
			params.put("vType", "0");
		}
		Log.e("params", params.toString()+"");
		HttpUtil.postRequest(this, AppConfig.BASE_URL + "singkidsVideosUpdateWatchFlag", new VideoPlayCheckCallback(VideoActivity.this, VideoActivity.this, playPath, vodId), params);
	}
	
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detectors' return values are ignored, so a gesture never consumes the event and the
		// views still get it through super.
		VideoMainActivity.handleTouch(ev);
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * VideoMainActivity calls this to feed its touches into this detector; it throws if no
	 * VideoActivity has run onCreate yet.
	 */
	public static boolean handleTouch(MotionEvent ev) {
		return gestureDetector.onTouchEvent(ev);
	}
}
