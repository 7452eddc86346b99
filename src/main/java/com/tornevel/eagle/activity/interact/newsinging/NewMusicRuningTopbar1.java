/*
 * Shows the current song's singer, age, cover image, and download and praise counts, and lets the
 * user open the singer page, download the song or praise it. The song is found by matching
 * MainActivity.currentUrl against InfoNews.rows, or is taken from SelfInfoActivity1.currentSong
 * when that list is empty. A download first checks NewMusicDao for the same songPath. It then
 * records the song in NewMusic2Dao and runs a DownloadTask on a new thread. DownloadHandler gets
 * progress and failure messages on the main thread, and on completion it moves the record into
 * NewMusicDao with the local path.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Intent;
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
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.advert.NewMusic2Dao;
import com.tornevel.eagle.advert.NewMusicDao;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.model.NewMusciListItem2Bean;
import com.example.android.bitmapfun.util.ImageFetcher;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 点唱首页播放界面一
 * @File NewMusicRuningTopbar1.java
 */
public class NewMusicRuningTopbar1 extends TopBaseActivity {

	TextView nameText;  // 歌手名字

	TextView ageText;   // 歌手年龄

	ImageView headImage;  // 头像图片

	ImageView singerImage; // 带名字与出生时间歌手图片

	ImageView downloadImage;  // 下载图片按钮

	ImageView voteImage;  // 投票图片按钮

	ImageView bgImage;   // 背景图片

	Animation rotateAnimation;

	TextView downloadCountText;

	TextView praiseCountText;

	String songDetailPath = "";

	String headIconSmall = "";

	String songId = "";

	String singerName = "";

	String birthDate = "";

	/**
	 * Static, so the last song loaded by any instance is shared. The download paths and the
	 * handler all read it.
	 */
	static NewMusciListItem2Bean currentSong;

	ImageFetcher imageFetcher;

	ImageFetcher singerImageFetcher;

	private DownloadTask downloadTask;

	private ProgressBar progressBar;

	 /**
	  * Created during instance construction on the main thread, so its messages are handled there
	  * even when they are sent from DownloadTask's thread.
	  */
	 Handler handler = new DownloadHandler();

	 public String downloadPath = "";

	MediaPlayer mediaPlayer;

	private BroadcastReceiver playReceiver = new TopbarMusicReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver for the action that NewMusicRuning.sendBroadcastWithType sends is
		// registered before the layout is set, and is removed again in onDestroy.
		registerReceiver2();
		setContentView(R.layout.newmusicruningtopbar1);

		headImage = (ImageView) findViewById(R.id.tou);
		singerImage = (ImageView) findViewById(R.id.imageView1);
		bgImage = (ImageView) findViewById(R.id.imageView2);
		downloadImage = (ImageView) findViewById(R.id.imageView3);
		voteImage = (ImageView) findViewById(R.id.imageView4);
		nameText = (TextView) findViewById(R.id.textView1);
		ageText = (TextView) findViewById(R.id.textView2);
		downloadCountText = (TextView) findViewById(R.id.textView3);
		praiseCountText = (TextView) findViewById(R.id.textView4);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		// This must follow the findViewById calls because it writes into those views.
		loadSongInfo();  // 加载歌曲信息

	}
	/**
     * 注册该页面相关广播接收器
     */
    public void registerReceiver2() {
        IntentFilter filter=new IntentFilter();
        filter.addAction("次一级音乐");
        registerReceiver(playReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(playReceiver);
        super.onDestroy();
    }


    /**
     * 获取歌曲信息并显示
     */
	public void loadSongInfo() {
		// The list is scanned in full with no break, so if several rows share the URL, the last
		// one wins. If none matches, every field keeps its empty-string default.
		if(InfoNews.rows != null && InfoNews.rows.size() != 0) { // 如果资讯列表中有数据
			for (int i = 0; i < InfoNews.rows.size(); i++) {   // 遍历资讯列表
				if(InfoNews.rows.get(i).songPath.equals(MainActivity.currentUrl.toString())) { // 如果歌曲url相同
					songDetailPath = InfoNews.rows.get(i).songDetailPath;   // 设置歌曲头像地址
					headIconSmall = InfoNews.rows.get(i).headIconSmall;   // 设置歌曲头像地址
					songId = InfoNews.rows.get(i).id;           // 得到歌曲id
					singerId = InfoNews.rows.get(i).singerId;   // 得到歌手id
					singerName = InfoNews.rows.get(i).singerName; // 歌手名字
					birthDate = InfoNews.rows.get(i).birthDate;  //歌手出生事件
					songPath = InfoNews.rows.get(i).songPath;  // 歌曲路径
					currentSong = InfoNews.rows.get(i);   // 存储当前歌曲信息
					downloadTimes = InfoNews.rows.get(i).downloadTimes;   // 下载次数
					praiseTimes = InfoNews.rows.get(i).praiseTimes;   // 点赞次数
				}
			}
		}else {  // 如果不是来自资讯列表
			if(SelfInfoActivity1.currentSong != null) {   // 如果轮播页面点击信息不为空
				songDetailPath = SelfInfoActivity1.currentSong.songDetailPath;   // 设置歌曲头像地址
				headIconSmall = SelfInfoActivity1.currentSong.headIconSmall;   // 设置歌曲头像地址
				songId = SelfInfoActivity1.currentSong.id;           // 得到歌曲id
				singerId = SelfInfoActivity1.currentSong.singerId;   // 得到歌手id
				singerName = SelfInfoActivity1.currentSong.singerName; // 歌手名字
				birthDate = SelfInfoActivity1.currentSong.birthDate;  //歌手出生事件
				songPath = SelfInfoActivity1.currentSong.songPath;  // 歌曲路径
				currentSong = SelfInfoActivity1.currentSong;
				downloadTimes = SelfInfoActivity1.currentSong.downloadTimes;   // 下载次数
				praiseTimes = SelfInfoActivity1.currentSong.praiseTimes;   // 点赞次数
			}
		}

		// Name, age and singer photo are shown only when a small head icon exists. Otherwise those
		// three views are hidden.
		if(!headIconSmall.equals("")) {  // 如果有歌手头像则显示
			nameText.setText(singerName);  // 设置歌手名字
			// birthDate holds epoch milliseconds, formatted to yyyy-MM-dd in the default time zone
			// before being handed to computeAge.
			Date date = new Date(Long.parseLong(birthDate));   // 初始化一个时间对象
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");     //设置时间格式
			String d=sdf.format(date);   //格式化时间对象
			ageText.setText(computeAge(d)+"岁");  //设置歌手年龄
			singerImageFetcher = new ImageFetcher(NewMusicRuningTopbar1.this,singerImage.getMeasuredWidth(),singerImage.getMeasuredHeight()); // 初始化加载图片工具
			singerImageFetcher.setExitTasksEarly(false);
			singerImageFetcher.loadImage(headIconSmall, singerImage);  //加载歌手照片
			singerImage.setOnClickListener(new TopbarClickListener()); //设置歌手图片点击事件监听
		}else {  // 无歌手头像，不显示
			ageText.setVisibility(View.INVISIBLE);
			nameText.setVisibility(View.INVISIBLE);
			singerImage.setVisibility(View.INVISIBLE);
		}
		// The cover image is loaded whether or not a singer icon exists.
		imageFetcher = new ImageFetcher(NewMusicRuningTopbar1.this,headImage.getMeasuredWidth(),headImage.getMeasuredHeight()); // 初始化加载图片工具
		imageFetcher.setExitTasksEarly(false);
		imageFetcher.loadImage(songDetailPath, headImage);  //加载歌曲图片

		// The counts are Strings, so setText takes them as text rather than as resource ids.
		downloadCountText.setText(downloadTimes);
		praiseCountText.setText(praiseTimes);

		downloadImage.setOnClickListener(new TopbarClickListener());   // 设置下载按钮点击事件监听
		voteImage.setOnClickListener(new TopbarClickListener());  // 设置投票按钮点击事件监听

		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);

		// A linear interpolator keeps the rotation speed constant instead of easing in and out.
		rotateAnimation.setInterpolator(interpolator); // 旋转匀速动画

		headImage.startAnimation(rotateAnimation);  // 开启歌手头像旋转动画
	}

	/**
	 * 根据出生日期计算周岁
	 * @param birthday 格式为yyyy-MM-dd的出生日期
	 * @return 年龄，解析失败时为0
	 */
	private String computeAge(String birthday) {
		// All parts start at 0, so any parse failure in the try block leaves the returned age as
		// 0.
		Integer[] ageParts = {0, 0, 0};  // 相差的年、月、日
		try {
			// Today is formatted with the same pattern as the birthday, so both split into year,
			// month and day strings at the same indexes.
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			String[] birthParts = birthday.split("-");
			String[] todayParts = today.split("-");
			int dayDiff = Integer.valueOf(todayParts[2]).intValue() - Integer.valueOf(birthParts[2]).intValue();
			if(dayDiff >= 0) {
				ageParts[2] = dayDiff;
			}else {  // 天数不够，向上个月借
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR, Integer.valueOf(todayParts[0]).intValue());
				calendar.set(Calendar.MONTH, Integer.valueOf(todayParts[1]).intValue() - 1);
				calendar.add(Calendar.MONTH, -1);
				ageParts[2] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + Integer.valueOf(todayParts[2]).intValue()
						- Integer.valueOf(birthParts[2]).intValue();
				todayParts[0] = String.valueOf(calendar.get(Calendar.YEAR));
				todayParts[1] = String.valueOf(calendar.get(Calendar.MONTH) + 1);
			}
			int monthDiff = Integer.valueOf(todayParts[1]).intValue() - Integer.valueOf(birthParts[1]).intValue();
			if(monthDiff >= 0) {
				ageParts[1] = monthDiff;
			}else {  // 月数不够，向上一年借
				// If the (possibly shifted) month is 2 and the birth month is 7, then -5 + 12
				// gives 7 months, and one year is borrowed. Only the year difference is returned.
				monthDiff += 12;
				ageParts[1] = monthDiff;
				todayParts[0] = String.valueOf(Integer.valueOf(todayParts[0]).intValue() - 1);
			}
			ageParts[0] = Integer.valueOf(todayParts[0]).intValue() - Integer.valueOf(birthParts[0]).intValue();
		} catch (Exception e) {
		}
		return "" + ageParts[0];
	}

	/**
	 * A single listener class serves the singer image, the download button and the vote button,
	 * branching on the clicked view's id.
	 */
	private final class TopbarClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageView1: //singerImage
				com.tornevel.eagle.util.LogUtils.reportControl(getApplicationContext(), "klj241xsdgq-02singer");
				Intent intent = new Intent();
				// The singer page receives the singer id and the name currently shown, and then
				// this activity finishes.
				intent.putExtra("kidid", singerId);
				intent.putExtra("name", nameText.getText().toString());
				intent.setClass(getApplicationContext(), com.tornevel.eagle.activity.interact.newsinging.SelfInfoActivity1.class);
				startActivity(intent);
				finish();
				break;
			case R.id.imageView3:  //downloadImage
				if (currentSong == null) {
					break;
				}
				com.tornevel.eagle.util.LogUtils.reportControl(NewMusicRuningTopbar1.this, "klj241xsdgq-03download");
				// The download count is reported to the server before the local database is
				// checked for an existing copy.
				updateDownloadCount(currentSong.id);  // 更新下载次数统计
				boolean isExist = false;
				final NewMusicDao musicDao = NewMusicDao.getInstance(getApplicationContext());  // 初始化本地数据库
				try {
					// isExist becomes true if any stored item has the same songPath as
					// currentSong.
					if(musicDao.loadMusicItems() != null && musicDao.loadMusicItems().size() > 0) {  // 如果有下载歌曲
						for (int i = 0; i < musicDao.loadMusicItems().size(); i++) {  // 遍历
							if(musicDao.loadMusicItems().get(i).songPath.equals(currentSong.songPath)) {  // 如果已经下载
								isExist = true;
							}
						}
					}
				} catch (DbException e1) {
					e1.printStackTrace();
				}
				if(isExist) {   // 如果存在相同数据
					Toast.makeText(getApplicationContext(), "已经下载！", Toast.LENGTH_LONG).show();
					break;
				}else {
					Toast.makeText(getApplicationContext(), "开始下载！", Toast.LENGTH_LONG).show();
					cancelDownload();  //停止当前下载
					// Only the last path segment is URL-encoded, and the directory part is kept as
					// is. For example, ".../a b.mp3" becomes ".../a%20b.mp3". With no '/', the whole
					// path is treated as the file name.
					String fileName = songPath.substring(songPath.lastIndexOf('/') + 1);   //截取下载文件名
					// The song is saved in NewMusic2Dao before the transfer starts.
					// DownloadHandler deletes that entry on completion or on failure.
					NewMusic2Dao.getInstance(getApplicationContext()).saveMusicItem(currentSong);
					try {
						// URLEncoder writes spaces as '+', so they are turned into %20 to keep a
						// valid path segment.
						fileName = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}  // URL编码文件名
					// The songPath field itself is overwritten with the encoded form.
					songPath = songPath.substring(0, songPath.lastIndexOf("/")+1)+fileName;
					// The download starts only when external storage is mounted, and files go to
					// its root directory.
					if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {   //判断SD卡
						File fileDir = Environment.getExternalStorageDirectory();   //获取SD卡目录
						startDownload(songPath, fileDir);   //开始下载
					}else {    // SD卡异常
						Toast.makeText(getApplicationContext(), "SD卡异常！", Toast.LENGTH_LONG).show();
					}
					// The button is disabled after any new attempt, including when no storage is
					// mounted.
					downloadImage.setEnabled(false);
					break;
				}
			case R.id.imageView4:  //voteImage
				com.tornevel.eagle.util.LogUtils.reportControl(NewMusicRuningTopbar1.this, "klj241xsdgq-04vote");
				praiseSong(songId);  //当前歌手点赞
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 今日歌手点赞
	 */
	private void praiseSong(String songId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("songId", songId);
		Log.e("params",params.toString());
		// This posts uid, vsn, ctype=1 and songId to the praiseForSongs endpoint, and the reply
		// goes to PraiseCallback.
		HttpUtil.postRequest(NewMusicRuningTopbar1.this,AppConfig.BASE_URL+"praiseForSongs",
				new PraiseCallback(this, this),params);
	}

	/**
	 * 更新下载次数统计
	 */
	private void updateDownloadCount(String songId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("vsn", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("songId", songId);
		Log.e("params",params.toString());
		// This sends the same parameters as praiseSong, but to updateSongDownloadTimes, with
		// PraiseErrorCallback handling the reply.
		HttpUtil.postRequest(NewMusicRuningTopbar1.this,AppConfig.BASE_URL+"updateSongDownloadTimes",
				new PraiseErrorCallback(this, this),params);
	}

	/**
	 * 停止当前下载
	 */
	private void cancelDownload() {
		if (downloadTask != null) {
			// This pauses the previous task's downloader, if one exists. The field is replaced by
			// the next startDownload.
			downloadTask.cancel();
		}
	}

	/**
	 * 开始下载
	 * @param path 下载路径
	 * @param fileDir 存储路径
	 */
	private void startDownload(String path, File fileDir) {
		downloadTask = new DownloadTask(path, fileDir);
		// Each call starts a new thread, and downloadTask then points at the newest task.
		new Thread(downloadTask).start();
	}

	private final class DownloadHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 1:
				// size is the amount downloaded so far. It is compared against the max that
				// DownloadTask.run set from the file length.
				int size = msg.getData().getInt("size");
				progressBar.setProgress(size);  // 设置进度
				float result = (float)progressBar.getProgress()/progressBar.getMax();  // 计算已下载百分比
				if(progressBar.getProgress() == progressBar.getMax()) {  // 如果已下载完成百分之百
					// The flag starts true and is cleared on the first completion, so the toast
					// and database move happen once per page instance.
					if(isDownloadNotified) {  // 控制下载完成通知次数
						Toast.makeText(getApplicationContext(), "已完成下载！", Toast.LENGTH_SHORT).show();
						isDownloadNotified = false;   // 禁止重复通知
						try {   	// 删除文件下载池文件，更新本地下载数据库
							NewMusic2Dao.getInstance(getApplicationContext()).deleteMusicItem(currentSong);
							NewMusicDao musicDao = NewMusicDao.getInstance(getApplicationContext());  // 获取数据库句柄
							// The local path from the finished downloader is stored on the song
							// before it is saved to the downloaded-songs table.
							currentSong.bendibofang = downloadTask.downloader.getLocalPath();  // 设置歌曲本地存储路径
							Log.e("path", downloadTask.downloader.getLocalPath());
							musicDao.saveMusicItem(currentSong);   // 将歌曲存储进数据库
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
				}
				break;
			case -1:
				// Message -1 comes from DownloadTask.run when creating or running the downloader
				// throws.
				Toast.makeText(getApplicationContext(), "下载失败！", Toast.LENGTH_LONG).show();
				 final NewMusic2Dao musicDao = NewMusic2Dao.getInstance(getApplicationContext());  // 获取数据库句柄
				 Log.e("path",downloadPath);
				 try {
					// On failure, the entry saved in NewMusic2Dao before the download is removed.
					musicDao.deleteMusicItem(currentSong);
				} catch (DbException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 * 异步下载线程
	 *
	 */
	final class DownloadTask implements Runnable {

		private String fileUrl;
		private File saveDir;
		private FileDownloader downloader;

		public DownloadTask(String fileUrl, File saveDir) {
			super();
			this.fileUrl = fileUrl;
			this.saveDir = saveDir;

		}

		public void cancel() {
			if (downloader != null) {
				downloader.pause();
			}
		}

		@Override
		public void run() {
			try {
				// The downloader gets the URL, target directory, the value 3 and the current song.
				// Its file length becomes the progress bar's max.
				downloader = new FileDownloader(getApplicationContext(),fileUrl, saveDir, 3,currentSong);
				progressBar.setMax(downloader.getFileLength());

				downloader
						.download(progressListener);

			} catch (Exception e) {
				e.printStackTrace();
				handler.sendMessage(handler.obtainMessage(-1));
			}
		}

		/**
		 * The listener is built with this page's handler, which is where the messages handled by
		 * DownloadHandler arrive.
		 */
		PlayIndexListener progressListener = new DownloadProgressListener(handler);
	}


	LinearInterpolator interpolator = new LinearInterpolator();  //插入器

	Handler progressHandler = new MediaPlayerHandler(this);

	/**
	 * songPath is filled by loadSongInfo and rewritten with the encoded file name when a download
	 * starts.
	 */
	String songPath = "";   // 歌曲路径

	String singerId = "";  // 歌手id

	String downloadTimes = ""; // 下载次数

	String praiseTimes = "";

	/**
	 * true means the completion toast has not been shown yet.
	 */
	boolean isDownloadNotified = true;
}
