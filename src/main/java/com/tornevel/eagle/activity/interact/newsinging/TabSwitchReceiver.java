/*
 * On a 次一级页面 broadcast with runbar 1, rebuilds the song page: it sets the title to the current
 * song id, binds the shared player's progress to the seek bar and time text, and fills the
 * ViewPager with fresh views of NewMusicRuningTopbar1 and NewMusicRuningTopbar2. It then resets to
 * the first tab, closes the loading dialog and broadcasts type 1.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;

import java.util.ArrayList;

class TabSwitchReceiver extends BroadcastReceiver {
	final NewMusicRuning activity;

	TabSwitchReceiver(NewMusicRuning activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("次一级页面")){ 
			if(intent.getStringExtra("runbar").equals("1")){
				activity.topTitleText.setText(MainActivity.currentSongId);

				MainActivity.player.bindProgress(NewMusicRuning.seekBar,activity.timeText);
				//取得tabview
				ArrayList<View> view = new ArrayList<View>();
				Intent intent1 = new Intent(context, NewMusicRuningTopbar1.class);
				// ++lastIndex gives each tab a new id on every rebuild: with lastIndex 4 the ids
				// become newmusictab15 and newmusictab26, and lastIndex ends at 6.
				view.add(activity.startTabView("newmusictab1"+ (++activity.lastIndex), intent1));  
				intent1 = new Intent(context, NewMusicRuningTopbar2.class);
				view.add(activity.startTabView("newmusictab2"+ (++activity.lastIndex), intent1)); 
				//填充
				NewMusicRuning.MyPagerAdapter mPagerAdapter= activity.new MyPagerAdapter(view);
				activity.viewPager.setAdapter(mPagerAdapter);

				activity.viewPager.setCurrentItem(0);
				//监听器
				activity.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

				mPagerAdapter.notifyDataSetChanged();
				activity.topBarImage1.setBackgroundResource(R.drawable.newmusictopbar1);
				activity.topBarImage2.setBackgroundResource(R.drawable.newmusictopbar2);
				// The dialog opened by Next, Previous or the seek bar's end handling is closed
				// only if it is still showing.
				if(activity.progressDialog.isShowing()){
					activity.progressDialog.cancel();
				}	
				activity.sendBroadcastWithType(1);
			}
			if(action.equals("关闭跳转")){
				// 添加跳转
				String kidid = intent.getStringExtra("kidid");
				Intent intent1 = new Intent();
				intent1.putExtra("kidid", kidid);
				intent1.setClass(activity.getApplicationContext(), SelfInfoActivity1.class);
				activity.startActivity(intent1);
				activity.isPlaying = true;
				activity.finish();	
			}
		}
	}

}
