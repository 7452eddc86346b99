/*
 * Shows the user's events in two tabs of a FragmentTabHost: 已参与 backed by OnlineFragment and 已报名
 * by OfflineFragment, both placed in R.id.fragment_place. onCreate builds each tab's indicator
 * view, then initTabViews pulls the arrow and title views out of them. updateTabIndicators depends
 * on those fields, so it can only run after initTabViews. The tab-change listener turns the tab
 * tag into a boolean, so the tags passed to newTabSpec must stay in step with it.
 */
package com.tornevel.eagle.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.fragment.event.OfflineFragment;
import com.tornevel.eagle.fragment.event.OnlineFragment;

/**
 * @dw 我的活动
 * @name MyEventActivity
 */
public class MyEventActivity extends NetBaseActivity {

	// fragments
	private FragmentTabHost tabHost;
	
	// 第一个TAB
	private View onlineTabView;
	// 第二个TAB
	private View offlineTabView;
	// 指示器
	private ImageView onlineArrow;
	// 指示器
	private ImageView offlineArrow;
	// tab标题
	private TextView onlineTitle;
	// tab标题
	private TextView offlineTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "我的活动";
		super.onCreate(savedInstanceState);
		// The layout and tabs are built on every create, also when savedInstanceState is
		// non-null.
		{
			setContentView(R.layout.activity_event);
			findViewById(R.id.titleTv).setVisibility(View.GONE);
			tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
			// setup must run before any addTab. It binds the host to the support fragment manager
			// and to the container that holds the tab fragments.
			tabHost.setup(this, getSupportFragmentManager(), R.id.fragment_place);
			// A null divider drawable removes the lines drawn between tab indicators.
			tabHost.getTabWidget().setDividerDrawable(null);
			//创建两个tab
			onlineTabView = createTabView(1, "已参与");
			tabHost.addTab(tabHost.newTabSpec("online").setIndicator(onlineTabView), OnlineFragment.class, null);
			offlineTabView = createTabView(2, "已报名");
			tabHost.addTab(tabHost.newTabSpec("offline").setIndicator(offlineTabView), OfflineFragment.class, null);
			tabHost.setOnTabChangedListener(tabChangeListener);
			initTabViews();
			// The listener is attached only after the tabs are added, so the starting
			// online-selected state is applied directly here.
			updateTabIndicators(true);
		}
	}
	
	private void initTabViews() {
		onlineArrow = (ImageView) onlineTabView.findViewById(R.id.arrow_down_img);
		offlineArrow = (ImageView) offlineTabView.findViewById(R.id.arrow_down_img);
		onlineTitle = (TextView) onlineTabView.findViewById(R.id.tab_title);
		offlineTitle = (TextView) offlineTabView.findViewById(R.id.tab_title);
	}
	
	//事件tab切换
	private TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {
		@Override
		public void onTabChanged(String tab) {
			// Only the tag "online" selects the online styling; any other tag, including
			// "offline", selects the offline styling.
			updateTabIndicators("online".contentEquals(tab));
		}
	};
	
	/**
	 * 更新Tab
	 * @param selectOnlineTab
	 */
	void updateTabIndicators(boolean selectOnlineTab) {
		// Only the selected tab shows its arrow and a white title; the other title uses
		// text_color_default.
		onlineArrow.setVisibility(selectOnlineTab ? View.VISIBLE : View.GONE);
		offlineArrow.setVisibility(selectOnlineTab ? View.GONE : View.VISIBLE);
		onlineTitle.setTextColor(selectOnlineTab ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_color_default));
		offlineTitle.setTextColor(selectOnlineTab ? getResources().getColor(R.color.text_color_default) : getResources().getColor(R.color.white));
	}
	
	/**
	 * 创建tab视图
	 * @param imgResId tab序号，未使用
	 * @param title tab标题
	 * @return tab的view
	 */
	private View createTabView(int imgResId, String title) {
		// Inflated without a parent; the view is then given to the tab host as an indicator.
		View view = LayoutInflater.from(this).inflate(R.layout.tab_view, null);
		TextView tvTitle = (TextView) view.findViewById(R.id.tab_title);
		tvTitle.setText(title);
		return view;
	}
}
