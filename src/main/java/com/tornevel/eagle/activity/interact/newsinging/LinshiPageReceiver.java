/*
 * Rebuilds the playback screen when a "次一级页面" broadcast carries runbar "1". It sets the title to
 * SelfInfoActivity1.lastSongPath, binds the shared player's progress to the seek bar and time
 * text, and creates two tab pages, NewMusicRuningTopbar4 first and NewMusicRuningTopbar3 second. A
 * new MyPagerAdapter is installed showing page 0 with the matching top-bar images, the loading
 * dialog opened by a click listener is cancelled, and switch broadcast 1 is sent last, after the
 * page is ready.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevel.eagle.R;

import java.util.ArrayList;
import java.util.List;

class LinshiPageReceiver extends BroadcastReceiver {
	final NewMusicRuninglinshi linshi;

	LinshiPageReceiver(NewMusicRuninglinshi linshi) {
		this.linshi = linshi;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (action.equals("次一级页面")) {
			String temp = intent.getStringExtra("runbar");
			if (temp.equals("1")) {
				linshi.titleText.setText(SelfInfoActivity1.lastSongPath);
				SelfInfoActivity1.player.bindProgress(linshi.seekBar,
						linshi.timeText);
				ArrayList<View> topbarList = new ArrayList<View>();
				// 第一页
				Intent topbarIntent1 = new Intent(context,
						NewMusicRuningTopbar4.class);
				// Pre-incrementing progress gives each tab a new id on every broadcast; if
				// progress is 0 the ids are newmusictab11 and newmusictab22, and the next
				// broadcast gives newmusictab13 and newmusictab24.
				topbarList.add(linshi
						.startTab("newmusictab1" + (++linshi.progress), topbarIntent1));
				// 第二页
				Intent topbarIntent2 = new Intent(context,
						NewMusicRuningTopbar3.class);
				topbarList.add(linshi
						.startTab("newmusictab2" + (++linshi.progress), topbarIntent2));
				// MyPagerAdapter is an inner class of the activity, so it is created through the
				// linshi instance.
				NewMusicRuninglinshi.MyPagerAdapter adapter = linshi.new MyPagerAdapter(topbarList);
				linshi.viewPager.setAdapter(adapter);
				linshi.viewPager
						.setCurrentItem(0);
				// The listener is replaced on each rebuild; LinshiReceiverPageListener applies the
				// same image swap as LinshiPageChangeListener.
				linshi.viewPager
						.setOnPageChangeListener(new LinshiReceiverPageListener(this));
				adapter.notifyDataSetChanged();
				// The images are reset explicitly because setCurrentItem(0) does not necessarily
				// fire onPageSelected.
				linshi.topbarImage1
						.setBackgroundResource(R.drawable.newmusictopbar1);
				linshi.topbarImage2
						.setBackgroundResource(R.drawable.newmusictopbar2);
				//loading
				
				if (linshi.loadingDialog.isShowing()) {
					linshi.loadingDialog.cancel();
				}
				
				// Broadcast 1 is the same code the play/pause listener sends to resume.
				linshi.sendSwitchBroadcast(1);
			}
			if (action.equals("关闭跳转")) {
				String kidid = intent.getStringExtra("kidid");
				Intent intent2 = new Intent();
				
				
				intent2.putExtra("kidid", kidid);
				intent2.setClass(linshi.getApplicationContext(), SelfInfoActivity1.class);
				linshi.startActivity(intent2);
				linshi.isPlaying=true;
				linshi.finish();
			}
		}

	}
}
