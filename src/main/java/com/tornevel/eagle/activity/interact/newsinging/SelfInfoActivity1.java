/*
 * Shows one performer's details, plays their songs through a shared LocalMusicPlayer, and
 * downloads a chosen song to external storage. onCreate registers a broadcast receiver, binds
 * views and click listeners, builds the player and posts a detail request for the id taken from
 * the intent, whose reply goes to SongInfoCallback. playSong releases a player that is already
 * playing before startPlayback records the new source and starts a worker thread. Downloads run on
 * their own thread and report back through DownloadHandler, which moves the song from NewMusic2Dao
 * to NewMusicDao once progress reaches the maximum.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.advert.NewMusic2Dao;
import com.tornevel.eagle.advert.NewMusicDao;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.model.NewMusciSelf2Bean;
import com.tornevel.eagle.model.NewMusciSelf3Bean;
import com.tornevel.eagle.model.NewMusciSelf4Bean;
import com.tornevel.eagle.model.NewMusciSelfBean;
import com.tornevel.eagle.model.NewMusciSelfItemBean;
import com.tornevel.eagle.net.HttpUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfInfoActivity1 extends TopBaseActivity{
	/**
	 * These static fields belong to the class rather than to one screen, so their values are
	 * shared by every instance and survive onDestroy.
	 */
	static ListView songListView;
	public static ArrayList<NewMusciSelf2Bean> selfList;
	static boolean loaded = false;
	static String lastSongPath = "";
	static String songUrl = "";

	ProgressDialog progressDialog;
	/**
	 * Public and static; it is replaced here in onCreate and again in startPlayback whenever
	 * playerReset is set.
	 */
	public static LocalMusicPlayer player;
	ImageView backImage,kidImage;
	com.tornevel.eagle.adapter.SelfSongAdapter adapter;
	com.example.android.bitmapfun.util.ImageFetcher imageWorker;
	ImageView archiveButton,albumButton,shareButton;
	TextView titleView,infoView;	
	List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
	List<NewMusciSelf4Bean> songList = new ArrayList<NewMusciSelf4Bean>();
	boolean firstLoad = true;
	public boolean autoPlay = true;
	String pendingUrl = "";
	boolean paused = false,cacheEnabled = false;
	MediaPlayer mediaPlayer;
	/**
	 * Registered at the start of onCreate and unregistered in onDestroy; the two calls must stay
	 * paired.
	 */
	private BroadcastReceiver receiver = new SongBroadcastReceiver(this);
	String[] labels = new String[]{"姓名","外文名","国籍","年龄","星座","身高","体重","血型","出生地","星路历程"};
	String kidName = "",sourceText = "";
	boolean playerReset = false,playlistMode = false,loop = false,hasNewSource = false;
	Handler infoHandler = new SelfInfoHandler(this);
	static NewMusciListItem2Bean currentSong;
	boolean ready = true;
	/**
	 * startPlayback overwrites this with any non-empty url it is given.
	 */
	String defaultAudioUrl = "http://203.0.113.10:8080/jyktdata//app/singkids-quiz-putword-q/2014/06/08/1402167380243.mp3";
	String imageUrl = "",kidId = "",songPath = "";
	NewMusciSelfBean selfBean;
	public NewMusciSelfItemBean selfItem;
	public ArrayList<NewMusciSelf3Bean> selfItems;
	private DownloadTask downloadTask;
	Handler downloadHandler = new DownloadHandler();
	private ProgressBar progressBar;
	/**
	 * Set true before each download and cleared after the first completion toast, so the
	 * completion work runs once per download.
	 */
	boolean notifyComplete = true;
	ScrollView scrollView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerDownloadReceiver();
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
		setContentView(R.layout.newself_info);
		titleView = (TextView) this.findViewById(R.id.guanshutop);
		
		infoView = (TextView) this.findViewById(R.id.textView1);
		
		scrollView = (ScrollView) findViewById(R.id.sllid);
		songListView = (ListView) this.findViewById(R.id.listView2);
		
		kidImage = (ImageView) findViewById(R.id.imageView1);
		
		
		archiveButton = (ImageView) findViewById(R.id.imageView3);
		
		albumButton = (ImageView) findViewById(R.id.imageView4);
		
		shareButton = (ImageView) findViewById(R.id.imageView2);
		backImage = (ImageView) findViewById(R.id.backimage);
		Intent intent = getIntent();
		kidId = intent.getStringExtra("kidid");
		titleView.setText(intent.getStringExtra("name"));
		backImage.setOnClickListener(new BackClickListener(this));
		archiveButton.setOnClickListener(new ArchiveTabClickListener(this));
		albumButton.setOnClickListener(new AlbumTabClickListener(this));
		shareButton.setOnClickListener(new VoteClickListener(this));
		player = new LocalMusicPlayer(this, progressDialog,playerReset,loop);
		archiveButton.setImageResource(R.drawable.newmusicdanganbuttonblue);
		albumButton.setImageResource(R.drawable.newmusiczhuanjibuttonyellow);
		// The screen opens on the song list, with the scrolling details view hidden.
		songListView.setVisibility(ListView.VISIBLE);
        scrollView.setVisibility(ScrollView.GONE);
		// Any exception while building the detail request is only logged, so the activity still
		// opens.
		try {
			loadKidDetail();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Posts the song id to updateSongDownloadTimes; LogCallback handles the reply.
	 */
	void updateDownloadTimes(String songId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("songId", songId);
		Log.e("params", params.toString());
		HttpUtil.postRequest(this, AppConfig.BASE_URL
				+ "updateSongDownloadTimes", new LogCallback(this, this), params);

	}
	public void registerDownloadReceiver() {
		// The receiver hears these three actions only.
		IntentFilter filter = new IntentFilter();
		filter.addAction("个人广播下载");
		filter.addAction("个人广播音乐2");
		filter.addAction("次一级音乐");
		registerReceiver(receiver, filter);

	}
	public void playSong(String musicurl,String imageurl)
	{
		// A playing player is released first, and playback starts only if that release left
		// mediaPlayer null; otherwise the request is dropped. A player that is idle, or has no
		// MediaPlayer, starts right away.
		if(player.mediaPlayer!=null&&player.mediaPlayer.isPlaying())
		{
			player.release();
			if(player.mediaPlayer==null)
			{
				startPlayback(musicurl, imageurl);
			}
		}
		else
		{
			startPlayback(musicurl, imageurl);
		}
	}
	private void startPlayback(String musicurl,String imageurl)
	{
		// An empty url keeps the previous source and image, so the same song can be restarted.
		if(!musicurl.equals("")){
			hasNewSource=true;
			defaultAudioUrl = musicurl;
			imageUrl = imageurl;
			songUrl = musicurl;
			Log.e("surlsong", songUrl);
			Log.e("surlimag", imageUrl);
		}
		// Shows an indeterminate dialog that the user can cancel.
		progressDialog = ProgressDialog.show(SelfInfoActivity1.this, "", "加载中 …", true, true);
		// A pending reset builds a fresh player with the new dialog, then clears both the reset
		// flag and loop so the next call reuses that player.
		if(playerReset)
		{
			player = new LocalMusicPlayer(SelfInfoActivity1.this, progressDialog, playerReset,loop);
			playerReset = false;
			loop  = false;
		}
		if(playlistMode){
			new Thread(new PlayStartRunnable(this)).start();
		}else{
			new Thread(new PlayStopRunnable(this)).start();
		}
		ready = true;
	}
	// 每三位插入逗号，末尾追加空格
	public static String formatNumber(int num) {
        // The space goes in first, and commas are then inserted from right to left so earlier
        // offsets stay valid; for 1234567 the length is 7, giving "1234567 ", then "1234,567 " at
        // 4, then "1,234,567 " at 1, and then j is -2 and the loop stops.
        StringBuilder b = new StringBuilder(String.valueOf(num));
        int i = b.length();
        b.insert(i, ' ');
        int j = i - 3;
        while (j > 0) {
            b.insert(j, ',');
            j -= 3;
        }

        return "" + b;
    }	
	// 根据 yyyy-MM-dd 格式的日期计算到今天的整年数
	String yearsSince(String birthday){

		// The array holds years, months and days, but only years is returned; a malformed date
		// throws before the year is stored, so the result is "0".
		Integer[] timeArray = new Integer[]{0,0,0};
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String todayString = simpleDateFormat.format(new Date());
			String[] beforeStrings = birthday.split("-");
			String[] todayStrings = todayString.split("-");
			
			// A negative day count borrows the length of the month before today and steps today
			// back one month; with today's day 5, birth day 20 and a 29-day previous month, the
			// days become 14.
			int days=Integer.valueOf(todayStrings[2])-Integer.valueOf(beforeStrings[2]);
			if(days>=0){
				timeArray[2]=days;
			}else{
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR,Integer.valueOf(todayStrings[0]));
				calendar.set(Calendar.MONTH,Integer.valueOf(todayStrings[1])-1);
				calendar.add(Calendar.MONTH, -1);
				int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				days=maxDay+Integer.valueOf(todayStrings[2])-Integer.valueOf(beforeStrings[2]);
				timeArray[2]=days;
				todayStrings[0]=String.valueOf(calendar.get(Calendar.YEAR));
				todayStrings[1]=String.valueOf(calendar.get(Calendar.MONTH)+1);
			}
			int month=Integer.valueOf(todayStrings[1])-Integer.valueOf(beforeStrings[1]);
			// A negative month count borrows a year; a month of 2 less a birth month of 3 gives
			// -1, which becomes 11 months and one year fewer.
			if(month>=0){
				timeArray[1]=month;
			}else{
				month=12+month;
				timeArray[1]=month;
				todayStrings[0]=String.valueOf(Integer.valueOf(todayStrings[0])-1);
			}
			int year=Integer.valueOf(todayStrings[0])-Integer.valueOf(beforeStrings[0]);
			timeArray[0]=year;
		} catch (Exception e) {
		}
		return timeArray[0]+"";
	}
	@Override
	protected void onDestroy() {
		if(cacheEnabled)
			imageWorker.setExitTasksEarly(true);
		// The player is released only when it still holds a MediaPlayer.
		if(player.mediaPlayer!=null){
			player.release();
		}
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Sends the kid id from the intent to singkidsDetail; SongInfoCallback receives the result.
	 */
	private void loadKidDetail(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("kidId", kidId);
		Log.e("params", params.toString());
		HttpUtil.postRequest(this, AppConfig.BASE_URL
				+ "singkidsDetail", new SongInfoCallback(this, this), params);

	}
	/**
	 * Posts a praise for the given id; SongListCallback2 handles the reply.
	 */
	final void praiseKid(String id){
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("kidId", id);
		Log.e("params", params.toString());
		HttpUtil.postRequest(this, AppConfig.BASE_URL
				+ "praiseForKids", new SongListCallback2(this, this), params);		
	}
	/**
	 * Requests one song's details, which go to SongDetailCallback2.
	 */
	final void loadSongDetail(String songId){
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("songId", songId);
		Log.e("params", params.toString());
		HttpUtil.postRequest(this, AppConfig.BASE_URL
				+ "songDetail", new SongDetailCallback2(this, this), params);		
	}
	/**
	 * A song counts as downloaded when its songPath matches an item in NewMusicDao; otherwise the
	 * song is saved to NewMusic2Dao and the download starts.
	 */
	public void startDownload(){
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		songPath = currentSong.songPath;
		
		NewMusicDao dao = NewMusicDao.getInstance(getApplicationContext());
		boolean yxz = false;
		try {
			// loadMusicItems is queried again on each check and each loop pass; a DbException
			// leaves yxz false, so the download goes ahead.
			if (dao.loadMusicItems() != null && dao.loadMusicItems().size() > 0) {
				for (int i = 0; i < dao.loadMusicItems().size(); i++) {
					if (dao.loadMusicItems().get(i).songPath.equals(currentSong.songPath)) {
						yxz = true;
					}
				}
			}
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
		if(!yxz){
			Toast.makeText(getApplicationContext(), "开始下载！", Toast.LENGTH_LONG).show();
			// Pauses any earlier download so only one task writes progress at a time.
			cancelDownload();
			String filePath = songPath;
			filePath=filePath.substring(filePath.lastIndexOf('/')+1);
			NewMusic2Dao dao2 = NewMusic2Dao.getInstance(getApplicationContext());
			dao2.saveMusicItem(currentSong);
			try {
				// Only the file name is encoded, and URLEncoder's "+" for a space becomes "%20" so
				// the name is valid in a URL path; "my song.mp3" becomes "my%20song.mp3".
				filePath=URLEncoder.encode(filePath, "UTF-8").replace("+", "%20");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			songPath=songPath.substring(0, songPath.lastIndexOf("/")+1);
			songPath+=filePath;
			// When storage is not mounted, only a toast is shown, and the entry saved in
			// NewMusic2Dao remains.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				File fileDir = android.os.Environment.getExternalStorageDirectory();
				notifyComplete = true;
				startDownloadTask(songPath,fileDir);
			}else{
		 		Toast.makeText(getApplicationContext(), "SD卡异常！", Toast.LENGTH_LONG).show();
			}
		}else{
			Toast.makeText(getApplicationContext(), "已经下载！", Toast.LENGTH_LONG).show();
		}
	}
	private void cancelDownload() {
		// downloadTask is null before the first download, and its downloader stays null until run
		// has built it.
		if (downloadTask != null){
			downloadTask.cancel();
		}
	}
	private void startDownloadTask(String downPath,File fileDir) {
		downloadTask = new DownloadTask(downPath,fileDir);
		new Thread(downloadTask).start();
	}
	/**
	 * Runnable that builds the FileDownloader on its worker thread and streams progress to
	 * downloadHandler.
	 */
	final class DownloadTask implements Runnable {
		private String url;
		private File targetDir;
		private FileDownloader downloader;
		public DownloadTask(String url,File targetDir) {
			this.url = url;
			this.targetDir = targetDir;
		}
		public void cancel() {
			if (downloader != null) {
				downloader.pause();
			}
		}
		@Override
		public void run() {
			try {
				// Because the downloader is created here, a cancel that arrives before this line
				// has no effect.
				downloader = new FileDownloader(getApplicationContext(), url, targetDir, 3,currentSong);
				// The maximum is set before downloading, so each progress size is measured against
				// the file length.
				progressBar.setMax(downloader.getFileLength());
				downloader.download(progressListener);
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, including one while building the downloader, is reported to the
				// handler as what -1.
				downloadHandler.sendMessage(downloadHandler.obtainMessage(-1));
			}
		}
		/**
		 * Field initializers run when the task is constructed, so the listener exists before run
		 * starts.
		 */
		PlayIndexListener progressListener = new DownloadProgressListener(downloadHandler);
	}
	/**
	 * Runs on the main thread: what 1 carries the byte count under "size", and what -1 signals
	 * failure.
	 */
	private final class DownloadHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				int size = msg.getData().getInt("size");
				progressBar.setProgress(size);
				float result = (float) progressBar.getProgress()
						/ (float) progressBar.getMax();
				// Completion requires progress equal to the maximum while notifyComplete is still
				// true; the song then leaves NewMusic2Dao and is saved in NewMusicDao with its
				// local path, so a later startDownload reports it as downloaded.
				if (progressBar.getProgress() == progressBar.getMax() && notifyComplete) {
					Toast.makeText(getApplicationContext(), "已完成下载！", Toast.LENGTH_SHORT).show();
					notifyComplete = false;
					try{
						NewMusic2Dao dao = NewMusic2Dao.getInstance(getApplicationContext());
						dao.deleteMusicItem(currentSong);
						NewMusicDao dao2 = NewMusicDao.getInstance(getApplicationContext());
						currentSong.bendibofang = downloadTask.downloader.getLocalPath();
						Log.e("path", downloadTask.downloader.getLocalPath());
						dao2.saveMusicItem(currentSong);
					}catch (com.lidroid.xutils.exception.DbException e) {
						e.printStackTrace();
					}
				}
				break;
			case -1:
				// On failure the pending entry is removed from NewMusic2Dao, so a later attempt
				// starts again.
				Toast.makeText(getApplicationContext(), "下载失败！", Toast.LENGTH_LONG).show();
				NewMusic2Dao dao = NewMusic2Dao.getInstance(getApplicationContext());
				try {
					dao.deleteMusicItem(currentSong);
				} catch (com.lidroid.xutils.exception.DbException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}
}
