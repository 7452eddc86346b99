/*
 * Hosts two message lists, system messages and @-mentions, behind a pair of text tabs that swap
 * two fragments in R.id.fragment_place. initViews registers one broadcast receiver per tab, labels
 * the tabs from unread counts stored in Prefs, and selects the system tab first. Each receiver
 * later rewrites its tab label from the count carried by the broadcast. selectTab restyles both
 * tabs, adds the chosen fragment the first time and afterwards only shows it and hides the other.
 * The receivers registered in initViews are unregistered in onDestroy, so the two must stay
 * paired.
 */
package com.tornevel.eagle.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.fragment.home.AtMeMessageFragment;
import com.tornevel.eagle.fragment.home.SystemMessageFragment;

import java.util.List;

/**
 * @dw 消息首页
 * @name MessageActivity
 */
public class MessageActivity extends NetBaseActivity {

	// 系统消息
	private TextView systemTab;
	// @我的tab
	private TextView atMeTab;
	
	//@我的消息广播接收器
	private AtMeReceiver atMeReceiver = new AtMeReceiver();
	//系统消息广播接收器
	private SysMessageReceiver sysReceiver = new SysMessageReceiver();
	//系统消息列表
	private SystemMessageFragment systemFragment;
	//@我的消息列表
	private AtMeMessageFragment atMeFragment;
	// 当前fragment
	private Fragment currentFragment;
	// 另一个fragment
	private Fragment otherFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "消息";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_new);
		initViews();
	}
	
	//初始化，设置事件
	private void initViews() {
		systemTab = (TextView) findViewSafe(R.id.sysTv);
		atMeTab = (TextView) findViewSafe(R.id.myTv);
		systemFragment = new SystemMessageFragment();
		atMeFragment = new AtMeMessageFragment();
		//注册广播接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tornevel.eagle.action.ATMESSAGECOUNT");
		// Each receiver has its own filter and action, so a count broadcast updates only its own
		// tab.
		registerReceiver(atMeReceiver, filter);
		IntentFilter sysfilter = new IntentFilter();
		sysfilter.addAction("com.tornevel.eagle.action.SYSMESSAGECOUNT");
		registerReceiver(sysReceiver, sysfilter);
		systemTab.setOnClickListener(tabClickListener);
		atMeTab.setOnClickListener(tabClickListener);
		// The stored counts give the starting labels. While the screen is open, the broadcasts
		// replace them.
		int count1 = Prefs.getInt2("messageSysCount");
		int count2 = Prefs.getInt2("messgeAtMeCount");
		systemTab.setText("系统" + formatCount(count1));
		atMeTab.setText("@我" + formatCount(count2));
		selectTab(true);
	}
	
	private View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Defaults to the system tab, so any clicked view other than myTv selects the system
			// list.
			boolean selectSysTab = true;
			switch (v.getId()) {
			case R.id.sysTv:
				break;
			case R.id.myTv:
				selectSysTab = false;
				break;
			}
			selectTab(selectSysTab);
		}
	};
	
	/**
	 * 选择TAB
	 * @param selectSysTab
	 */
	void selectTab(boolean selectSysTab) {
		// The selected tab gets white text and its selected background drawable; the other gets
		// main_tab_color and its plain drawable.
		systemTab.setTextColor(selectSysTab ? getResources().getColor(R.color.white) : getResources().getColor(R.color.main_tab_color));
		atMeTab.setTextColor(selectSysTab ? getResources().getColor(R.color.main_tab_color) : getResources().getColor(R.color.white));
		systemTab.setBackgroundResource(selectSysTab ? R.drawable.tab_btn_left_selected : R.drawable.tab_btn_left);
		atMeTab.setBackgroundResource(selectSysTab ? R.drawable.tab_btn_right : R.drawable.tab_btn_right_selected);
		FragmentManager fragmentManager = getSupportFragmentManager();
		List<Fragment> list = fragmentManager.getFragments();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		currentFragment = selectSysTab ? systemFragment : atMeFragment;
		otherFragment = selectSysTab ? atMeFragment : systemFragment;
		// A fragment the manager already holds is only shown, and the other is hidden. Otherwise
		// the chosen one is added, and the other is hidden only when getFragments returned a list.
		// For example, the first call adds the system fragment; the first switch to @我 adds the @
		// fragment and hides the system one.
		if(list != null && list.contains(currentFragment)) {
			ft.show(currentFragment);
			ft.hide(otherFragment);
		} else {
			ft.add(R.id.fragment_place, currentFragment);
			if(list != null) {
				ft.hide(otherFragment);
			}
		}
		ft.commit();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(atMeReceiver);
		unregisterReceiver(sysReceiver);
		super.onDestroy();
	}
	
	// @我的广播接收器
	private class AtMeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The @ count arrives in the extra unwatchednum. A missing extra gives 0, which
			// removes the count from the label.
			int count = intent.getIntExtra("unwatchednum", 0);
			atMeTab.setText("@我" + formatCount(count));
		}
	}
	
	private class SysMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Reads the extra messageSysCount, the same name as the Prefs key used for the
			// starting label.
			int count = intent.getIntExtra("messageSysCount", 0);
			systemTab.setText("系统" + formatCount(count));
		}
	}
	
	/**
	 * Formats a count as a label suffix. Zero or a negative count gives an empty string, 1 to 99
	 * give "(n)" such as "(7)", and anything above 99 gives "(99+)".
	 */
	private String formatCount(int count){
		if (count <= 0) {
			return "";
		}
		if (count > 99) {
			return "(99+)";
		}
		return String.format("(%d)", count);
	}
	
}
