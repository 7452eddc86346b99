/*
 * Shows details of the song being played: the singer's name, an age worked out from a birth
 * timestamp, a small avatar, a spinning cover image, and the download and praise counts. It also
 * lets the user download or praise that song. loaddata picks the song from InfoNews.rows by
 * matching songPath against MainActivity.currentUrl, or from SelfInfoActivity1.currentSong when
 * that list is null or empty, and stores it in the static currentSong. The click listener,
 * MyHandler and DownloadTask all read currentSong. A download saves the song to NewMusic2Dao, runs
 * a DownloadTask on its own thread and reports back through MyHandler, which on success moves the
 * record into NewMusicDao together with its local path.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.advert.NewMusic2Dao;
import com.tornevel.eagle.advert.NewMusicDao;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.tornevel.eagle.net.HttpUtil;
import com.example.android.bitmapfun.util.ImageFetcher;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewMusicRuningTopbar4 extends TopBaseActivity {
	ImageView tou;
	ImageView imageView1;
	ImageView imageView2;
	ImageView imageView3;
	ImageView imageView4;
	TextView textView1;
	TextView textView2;
	TextView textView3;
	TextView textView4;
	ImageFetcher headfetcher;
	ImageFetcher imagefetcher;
	Animation pushAnim;
	String fileUrl = "";
	/**
	 * An empty value hides the singer views; it is compared with equals, so it must never be null.
	 */
	String headIconSmall = "";
	String id = "";
	String singerName = "";
	/**
	 * Parsed with Long.parseLong as a millisecond timestamp whenever headIconSmall is non-empty.
	 */
	String birthDate = "";
	MediaPlayer mediaPlayer;
	private ProgressBar progressBar;
	private DownloadTask downloadTask;
	/**
	 * Built during construction on the main thread, so messages posted from the download thread
	 * are handled on the UI thread.
	 */
	Handler handler = new MyHandler();
	public String bendibofang = "";
	/**
	 * Receives the broadcast that NewMusicRuninglinshi sends each time its pager changes page.
	 */
	private BroadcastReceiver mMessageReceiver = new Topbar4AnimationReceiver(
			this);
	Handler uiHandler = new Topbar4MusicHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the layout is set; the matching unregister is in onDestroy.
		registerMessageReceiver();
		setContentView(R.layout.newmusicruningtopbar1);
		tou = (ImageView) findViewById(R.id.tou);
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView3 = (ImageView) findViewById(R.id.imageView3);
		imageView4 = (ImageView) findViewById(R.id.imageView4);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		loaddata();
	}

	public void registerMessageReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("次一级音乐");
		registerReceiver(mMessageReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	public void loaddata() {
		// The loop never breaks, so if several rows match the last one wins; if none match, the
		// fields keep their previous values, including the static currentSong left by an earlier
		// screen.
		if (InfoNews.rows != null && InfoNews.rows.size() != 0) {
			for (int i = 0; i < InfoNews.rows.size(); i++) {
				if(InfoNews.rows.get(i).songPath.equals(
						MainActivity.currentUrl.toString())){
					fileUrl = InfoNews.rows.get(i).songDetailPath;
					headIconSmall = InfoNews.rows.get(i).headIconSmall;
					id = InfoNews.rows.get(i).id;
					singerId = InfoNews.rows.get(i).singerId;
					singerName = InfoNews.rows.get(i).singerName;
					birthDate = InfoNews.rows.get(i).birthDate;
					songPath = InfoNews.rows.get(i).songPath;
					currentSong = InfoNews.rows.get(i);
					downloadTimes = InfoNews.rows.get(i).downloadTimes;
					praiseTimes = InfoNews.rows.get(i).praiseTimes;
					
				}
			}
		} else if (SelfInfoActivity1.currentSong != null) {
			fileUrl = SelfInfoActivity1.currentSong.songDetailPath;
			headIconSmall = SelfInfoActivity1.currentSong.headIconSmall;
			id = SelfInfoActivity1.currentSong.id;
			singerId = SelfInfoActivity1.currentSong.singerId;
			singerName = SelfInfoActivity1.currentSong.singerName;
			birthDate = SelfInfoActivity1.currentSong.birthDate;
			songPath = SelfInfoActivity1.currentSong.songPath;
			currentSong = SelfInfoActivity1.currentSong;
			downloadTimes = SelfInfoActivity1.currentSong.downloadTimes;
			praiseTimes = SelfInfoActivity1.currentSong.praiseTimes;
		}
		if (!headIconSmall.equals("")) {
			textView1.setText(singerName);
			// The timestamp is turned into a yyyy-MM-dd string because calculateAge splits its
			// input on '-'.
			Date date = new Date(Long.parseLong(birthDate));
			SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");
			String ageb = calculateAge(dff.format(date));
			textView2.setText(ageb + "岁");
			imagefetcher = new ImageFetcher(this, imageView1.getMeasuredWidth(),
					imageView1.getMeasuredHeight());
			imagefetcher.setExitTasksEarly(false);
			imagefetcher.loadImage(headIconSmall, imageView1);
			imageView1.setOnClickListener(new ImageClickListener());
		} else {
			textView2.setVisibility(View.INVISIBLE);
			textView1.setVisibility(View.INVISIBLE);
			imageView1.setVisibility(View.INVISIBLE);
		}
		headfetcher = new ImageFetcher(this, tou.getMeasuredWidth(),
				tou.getMeasuredHeight());
		headfetcher.setExitTasksEarly(false);
		headfetcher.loadImage(fileUrl, tou);
		textView3.setText(downloadTimes);
		textView4.setText(praiseTimes);
		// imageView1 also gets this listener, but its id falls to the default case, so clicks on
		// it do nothing.
		imageView3.setOnClickListener(new ImageClickListener());
		imageView4.setOnClickListener(new ImageClickListener());
		// The linear interpolator gives a constant rotation speed; lin is a field initializer, so
		// it is already set when this runs.
		pushAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
		pushAnim.setInterpolator(lin);
		tou.startAnimation(pushAnim);
	}

	LinearInterpolator lin = new LinearInterpolator();

	/**
	 * Works out completed years the way manual subtraction does: it borrows days from the previous
	 * month, then months from the year. Example with today at month 3 day 5 and birth at month 8
	 * day 20: day 5-20 is negative, so the previous month's length is added and the month becomes
	 * 2; month 2-8=-6 becomes 6 and the year drops by one. Only the year difference is returned,
	 * and any parse failure returns "0".
	 */
	private String calculateAge(String startDate) {
		Integer[] les = { 0, 0, 0 };
		try {
			String tempDate = "";
			SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date();
			tempDate = dff.format(date);
			String[] times = startDate.split("-");
			String[] currentTime = tempDate.split("-");
			int result = Integer.valueOf(currentTime[2])
					- Integer.valueOf(times[2]);
			if (result >= 0) {
				les[2] = result;
			} else {
				Calendar a = Calendar.getInstance();
				a.set(Calendar.YEAR, Integer.valueOf(currentTime[0]));
				a.set(Calendar.MONTH, Integer.valueOf(currentTime[1]) - 1);
				a.add(Calendar.MONTH, -1);
				result = a.getActualMaximum(Calendar.DAY_OF_MONTH)
						+ Integer.valueOf(currentTime[2])
						- Integer.valueOf(times[2]);
				les[2] = result;
				currentTime[0] = String.valueOf(a.get(Calendar.YEAR));
				currentTime[1] = String.valueOf(a.get(Calendar.MONTH) + 1);
			}
			result = Integer.valueOf(currentTime[1])
					- Integer.valueOf(times[1]);
			// A negative month difference borrows 12 months from the year.
			if (result >= 0) {
				les[1] = result;
			} else {
				result += 12;
				les[1] = result;
				currentTime[0] = String
						.valueOf(Integer.valueOf(currentTime[0]) - 1);
			}
			result = Integer.valueOf(currentTime[0])
					- Integer.valueOf(times[0]);
			les[0] = result;
		} catch (Exception e) {
		}
		return les[0] + "";
	}

	/**
	 * Posts a praise for the given song id, with the user id and version. Topbar4ResponseCallback
	 * handles the reply.
	 */
	private void praiseSong(String id) {
		String url = AppConfig.BASE_URL + "praiseForSongs";// 赞歌曲
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("songId", id);
		Log.e("params", params.toString() + "");
		HttpUtil.postRequest(this, url, new Topbar4ResponseCallback(this, this), params);
	}

	/**
	 * Shared by the download and praise buttons, which it tells apart by view id.
	 */
	private final class ImageClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			boolean flag = false;
			switch (v.getId()) {
			case R.id.imageView3:
				// currentSong is null when neither InfoNews.rows nor SelfInfoActivity1.currentSong
				// supplied a song.
				if (currentSong == null) {
					break;
				}
				// The server's download count is updated before the local check, so it goes up
				// even when the song is already stored.
				updateDownloadTimes(currentSong.id);
				NewMusicDao newMusicDao = NewMusicDao.getInstance(getApplicationContext());
				try {
					// flag becomes true if any completed download stored in NewMusicDao has the
					// same songPath.
					if (newMusicDao.loadMusicItems() != null && newMusicDao.loadMusicItems().size() > 0) {
						for (int j = 0; j < newMusicDao.loadMusicItems().size(); j++) {
							if (newMusicDao.loadMusicItems().get(j).songPath.equals(currentSong.songPath)) {
								flag = true;
							}
						}
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
				if(!flag){
				Toast.makeText(getApplicationContext(), "开始下载！",
						Toast.LENGTH_LONG).show();
				// Only one DownloadTask reference is kept, so a running task is paused before it
				// is replaced.
				cancelDownload();
				String file = songPath.substring(songPath.lastIndexOf('/') + 1);
				NewMusic2Dao newMusic2Dao = NewMusic2Dao.getInstance(getApplicationContext());
				// Recorded as in progress; MyHandler removes this record on failure or on
				// completion.
				newMusic2Dao.saveMusicItem(currentSong);
				try {
					// Only the file name is URL-encoded, so the directory slashes survive; "a/b
					// c.mp3" becomes "a/b%20c.mp3".
					file = java.net.URLEncoder.encode(file, "UTF-8").replace("+", "%20");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The songPath field itself now holds the encoded URL that is passed to the
				// downloader.
				songPath = songPath.substring(0, songPath.lastIndexOf("/") + 1)
						+ file;
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					File path = Environment.getExternalStorageDirectory();
					startDownload(songPath, path);

				} else {
					Toast.makeText(getApplicationContext(), "SD卡异常！",
							Toast.LENGTH_LONG).show();
				}
				// The button is disabled even when storage was not mounted, so this screen cannot
				// start the download again.
				imageView3.setEnabled(false);
			}else{
				Toast.makeText(getApplicationContext(), "已经下载！",
						Toast.LENGTH_LONG).show();
			}
				break;
			case R.id.imageView4:
				// The song id comes from the id field that loaddata filled, which has the same
				// value as currentSong.id.
				praiseSong(id);
				break;
			default:
				break;
			}
		}

	}
	/**
	 * Static, so its value outlives this activity and is shared by every instance of it.
	 */
	static NewMusciListItem2Bean currentSong;
	
	private void updateDownloadTimes(String id){
		String url =AppConfig.BASE_URL+"updateSongDownloadTimes";// 加下载次数
		Map<String,String> params = new HashMap<String,String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn",AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("songId",  id);
		Log.e("params", params.toString() + "");
		HttpUtil.postRequest(NewMusicRuningTopbar4.this, url, new Topbar4LogCallback(this, this), params);
	}
	String songPath = "";

	/**
	 * Makes sure completion is handled only once, even if another full-size progress message
	 * arrives.
	 */
	boolean firstLoad = true;

	@SuppressLint("HandlerLeak")
	private final class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1:
				Toast.makeText(getApplicationContext(), "下载失败！",
						Toast.LENGTH_LONG).show();
				NewMusic2Dao newMusicDao = NewMusic2Dao.getInstance(getApplicationContext());
				Log.e("path", bendibofang);
				try {
					// Removes the in-progress record so a failed song is not left marked as
					// downloading.
					newMusicDao.deleteMusicItem(currentSong);
				} catch (DbException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				int size = msg.getData().getInt("size");
				progressBar.setProgress(size);
				float res = (float)progressBar.getProgress() / (float)progressBar.getMax();
				 
				 // Completion is when progress reaches the max, which DownloadTask set to the file
				 // length; for example, a max of 4000000 and a size of 4000000 finishes it.
				 if (progressBar.getProgress() == progressBar.getMax() && firstLoad) {
					 Toast.makeText(getApplicationContext(),
					 "已完成下载！", Toast.LENGTH_SHORT)
					 .show();
					 firstLoad = false;
					 try {
					 NewMusic2Dao newMusic2Dao = NewMusic2Dao.getInstance(getApplicationContext());
					 newMusic2Dao.deleteMusicItem(currentSong);
					 NewMusicDao n = NewMusicDao.getInstance(getApplicationContext());
					 // downloader was assigned on the download thread before any progress could be
					 // reported, so it is set when this runs.
					 currentSong.bendibofang = downloadTask.downloader.getLocalPath();
					 Log.e("path", downloadTask.downloader.getLocalPath());
					 n.saveMusicItem(currentSong);
					 } catch (DbException e) {
					 e.printStackTrace();
					 }
					 }
				break;
			default:
				break;
			}
		}
	}

	private void cancelDownload() {
		if (downloadTask != null)
			downloadTask.pause();
	}

	private void startDownload(String path, File dir) {
		// Each call replaces the previous task; cancelDownload must run first, or the old task
		// keeps going without a reference to it.
		this.downloadTask = new DownloadTask(path, dir);
		new Thread(this.downloadTask).start();
	}

	final class DownloadTask implements Runnable {
		private String url;
		private File dir;
		private FileDownloader downloader;

		public DownloadTask(String url, File dir) {
			this.url = url;
			this.dir = dir;
		}

		/**
		 * Does nothing if run has not created the downloader yet.
		 */
		public void pause() {
			if (this.downloader != null)
				this.downloader.pause();
		}

		/**
		 * Bound to the activity's handler, so progress reports end up in MyHandler case 1.
		 */
		PlayIndexListener listener = new DownloadProgressListener(handler);

		@Override
		public void run() {
			try {
				this.downloader = new FileDownloader(
						getApplicationContext(), this.url, this.dir, 3, currentSong);//创建文件下载器
				// Sets the bar's max to the file length, so the progress values in MyHandler
				// compare against the same unit.
				progressBar.setMax(this.downloader.getFileLength());
				this.downloader.download(listener);

			} catch (Exception e) {
				e.printStackTrace();

				// Any exception from creating the downloader or from the download itself is
				// reported as a failure message.
				handler.sendMessage(handler.obtainMessage(-1));
			}
		}
	}
String singerId = "";
String downloadTimes = "";
String praiseTimes = "";
}
