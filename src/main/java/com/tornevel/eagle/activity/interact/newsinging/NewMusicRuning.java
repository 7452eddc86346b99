/*
 * Hosts the song playback detail screen. It wires the title, time text, seek bar and transport
 * buttons to listener objects, and embeds NewMusicRuningTopbar1 and NewMusicRuningTopbar2 as the
 * two ViewPager pages through a LocalActivityManager. The receiver is registered in onCreate and
 * unregistered in onDestroy, where the embedded activities are also torn down.
 * sendBroadcastWithType emits the action that NewMusicRuningTopbar1 listens for.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点唱歌曲播放详情页
 * @PackageName com.tornevel.eagle.activity.interact.newsinging
 * @File NewMusicRuning.java
 */
public class NewMusicRuning extends NetBaseActivity {

	LocalActivityManager localActivityManager;

	ViewPager viewPager;

	Context context = null;

	int pageCount = 5;

	int currentPage = 0;

	boolean isFirstLaunch = true;

	TextView topTitleText;  // 歌名

	TextView timeText;  // 播放时长

	public static SeekBar seekBar; // 进度条

	ImageView backImage;

	ImageView topBarImage1;   // Tab1按钮图片

	ImageView topBarImage2;   // Tab2按钮图片

	ImageView playModeImage;  // 播放模式按钮图片

	ImageView preImage;   // 上一首按钮图片

	ImageView playingButtonImage; // 暂停或继续按钮图片

	ImageView nextImage;   // 下一首按钮图片

	MyPagerAdapter pagerAdapter;

	ProgressDialog progressDialog;

	boolean isPlaying = false;

	int currentIndex = 0;

	int lastIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering this early works because the receiver field initializer runs when the
		// instance is constructed, before onCreate.
		registerReceivers();
		actionBar.hide();
		setContentView(R.layout.newmusicruning);
		context = this;
	 	viewPager = (ViewPager) findViewById(R.id.viewpagers);
	 	timeText = (TextView) findViewById(R.id.time1);
	 	seekBar = (SeekBar) findViewById(R.id.seekbar);
	 	topTitleText = (TextView) findViewById(R.id.guanshutop);
	 	backImage = (ImageView) findViewById(R.id.backimage);
	 	topBarImage1 = (ImageView) findViewById(R.id.newmusictopbar1);
	 	topBarImage2 = (ImageView) findViewById(R.id.newmusictopbar2);
	 	playModeImage = (ImageView) findViewById(R.id.play_mode1);
	 	preImage = (ImageView) findViewById(R.id.main_pre);
	 	playingButtonImage = (ImageView) findViewById(R.id.main_playing_button2);
	 	nextImage = (ImageView) findViewById(R.id.main_next);
        
	 	// The title shows the value of MainActivity.currentSongId as it stands.
	 	topTitleText.setText(MainActivity.currentSongId);  // 设置歌名
        
	 	// 返回按钮点击事件
	 	backImage.setOnClickListener(new ExitClickListener(this));
	 	
	 	// 播放模式选择按钮点击事件
	 	playModeImage.setOnClickListener(new ModeClickListener(this));
	 	
	 	// 上一首按钮点击事件
	 	preImage.setOnClickListener(new PreviousClickListener(this));
        
	 	// 继续或暂停按钮点击事件
	 	playingButtonImage.setOnClickListener(new PlayPauseClickListener(this));
        
	 	// 下一首按钮点击事件
	 	nextImage.setOnClickListener(new NextClickListener(this));
        
	 	/**
	 	 * 进度条
	 	 */ 
	 	seekBar.setMax(100);  // 设置最大值为100
	 	seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));  //添加拖动改变进度监听器

	 	// Passing true puts the manager in single mode. It must be created and given
	 	// dispatchCreate before startTabView starts any child through it.
	 	localActivityManager = new LocalActivityManager(this, true); 
	 	localActivityManager.dispatchCreate(savedInstanceState); 

	 	ArrayList<View> pages = new ArrayList<View>();
	 	// Each child activity is started under its own id, and its decor view becomes a page: page
	 	// 0 is Topbar1 and page 1 is Topbar2.
	 	View tabView1 = startTabView("newmusictab1", new Intent(context,NewMusicRuningTopbar1.class));
	 	pages.add(tabView1);
	 	View tabView2 = startTabView("newmusictab2", new Intent(context,NewMusicRuningTopbar2.class));
	 	pages.add(tabView2);
        
	 	pagerAdapter = new MyPagerAdapter(pages);
	 	viewPager.setAdapter(pagerAdapter);
	 	viewPager.setCurrentItem(0);
	 	// receiver is declared as BroadcastReceiver but built as a TabSwitchReceiver, so this cast
	 	// holds.
	 	viewPager.setOnPageChangeListener(new TabPageChangeListener((TabSwitchReceiver) receiver));
	 	MainActivity.player.bindProgress(seekBar,timeText);
	}

	// 接收播放器回调广播接收器
	private BroadcastReceiver receiver = new TabSwitchReceiver(this);

	/**
     * 注册该页面相关广播接收器
     */
    public void registerReceivers() {
        IntentFilter filter=new IntentFilter();
        // Only these two actions reach receiver. The music action sent by sendBroadcastWithType is
        // not among them.
        filter.addAction("次一级页面");
        filter.addAction("关闭跳转");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with registerReceivers in onCreate. dispatchDestroy then destroys
        // the embedded tab activities, passing whether this activity is finishing.
        unregisterReceiver(receiver);
        localActivityManager.dispatchDestroy(isFinishing());
        super.onDestroy();
    }
	
	/**
	 * 发送系统广播
	 * @param type 广播类型标志
	 */
	public void sendBroadcastWithType(int type){
        // NewMusicRuningTopbar1 registers for this action, so this is how the host signals the
        // first tab. The integer travels under the extra key leixing.
        Intent intent = new Intent("次一级音乐");
        intent.putExtra("leixing", type);
        sendBroadcast(intent);
    }
	
	/**
	 * 加载Tab路径
	 * @param id 选择器id
	 * @param intent 意图
	 * @return View
	 */
	final View startTabView(String id, Intent intent) { 
        // startActivity returns the child's Window. Its decor view is the child's whole view tree,
        // which can then be added to the pager.
        return localActivityManager.startActivity(id, intent).getDecorView(); 
    } 
	
	/** Pager适配器 */
	public class MyPagerAdapter extends PagerAdapter {
		
		List<View> pages = new ArrayList<View>();
		
		public MyPagerAdapter(ArrayList<View> pages) {
			this.pages = pages;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager)container).removeView(pages.get(position));  //移除当前页
		}
		@Override
		public int getItemPosition(Object object) {
			// With POSITION_NONE, the pager drops and rebuilds every page on notifyDataSetChanged
			// instead of keeping them.
			return POSITION_NONE;   // 总是重新加载页面
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so an identity check is enough to
			// match a view to its key.
			return view==object;
		}
		@Override
		public int getCount() {
			return pages.size();
		}
		@Override
		public Object instantiateItem(View view, int position) {
			((ViewPager)view).addView(pages.get(position));  //添加当前页
			return pages.get(position);
		}
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
		@Override
		public Parcelable saveState() {
			// Returning null means no pager state is kept when the activity is recreated.
			return null;
		}
		@Override
		public void startUpdate(View container) {
		}
	}
}
