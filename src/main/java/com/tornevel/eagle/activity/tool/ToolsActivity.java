/*
 * Tool screen: shows its layout and offers three View-argument handlers, each opening another
 * activity through the base class's openActivity.
 */
package com.tornevel.eagle.activity.tool;

import android.os.Bundle;
import android.view.View;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.QRCodeActivity;
import com.tornevel.eagle.activity.TaskActivity;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.activity.magicalmusic.MagicalMusicActivity;

/**
 * 工具页
 * 
 */
public class ToolsActivity extends TopBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tool);
	}

	/**
	 * 跳转到任务页（需登录）
	 */
	public void jumpTask(View v) {
		// The task screen opens only when checkLoginState returns true; otherwise nothing happens
		// here.
		if (checkLoginState()) {
			openActivity(TaskActivity.class);
		}
	}

	/**
	 * 跳转到神奇音乐页
	 */
	public void jumpShop(View v) {
		openActivity(MagicalMusicActivity.class);
	}

	/**
	 * 跳转到二维码扫描页
	 */
	public void jumpScan(View v) {
		openActivity(QRCodeActivity.class);
	}
}
