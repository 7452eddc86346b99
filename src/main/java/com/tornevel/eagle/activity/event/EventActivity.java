/*
 * Hosts two tabs in a FragmentTabHost, with OnlineFragment and OfflineFragment swapped inside the
 * fragment_place container. Each tab indicator is a view inflated from tab_view that has its own
 * title and down-arrow. setTabSelected shows the arrow and a white title on the chosen tab and
 * gives the other tab the default text colour with no arrow. Tab changes go to an
 * EventTabChangeListener that is built with this activity.
 */
package com.tornevel.eagle.activity.event;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.TopBaseActivity;
import com.tornevel.eagle.fragment.event.OfflineFragment;
import com.tornevel.eagle.fragment.event.OnlineFragment;

/**
 * 活动界面，包含线上活动和同城活动两个标签
 */
public class EventActivity extends TopBaseActivity {

	private View onlineTab;

	private View offlineTab;

	private ImageView onlineArrow;

	private ImageView offlineArrow;

	private TextView onlineTitle;

	private TextView offlineTitle;

	/**
	 * Created along with the activity, before onCreate registers it on the tab host.
	 */
	private OnTabChangeListener tabListener = new EventTabChangeListener(this);
	private FragmentTabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and tabs are built on every create, also when recreated from saved state.
		{
			setContentView(R.layout.activity_event);
			tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
			tabHost.setup(this, getSupportFragmentManager(), R.id.fragment_place);
			// A null divider drawable removes the separators between the custom indicators.
			tabHost.getTabWidget().setDividerDrawable(null);
			onlineTab = createTabView(1, "线上活动");
			tabHost.addTab(tabHost.newTabSpec("online").setIndicator(onlineTab), OnlineFragment.class, null);
			offlineTab = createTabView(2, "同城活动");
			tabHost.addTab(tabHost.newTabSpec("offline").setIndicator(offlineTab), OfflineFragment.class, null);
			tabHost.setOnTabChangedListener(tabListener);
			// Must run after both indicators exist, since it searches inside onlineTab and
			// offlineTab; setTabSelected in turn needs the views found here.
			findTabViews();
			// Online is the first tab added, so it starts highlighted.
			setTabSelected(true);
		}
	}

	private void findTabViews() {
		onlineArrow = (ImageView) onlineTab.findViewById(R.id.arrow_down_img);
		offlineArrow = (ImageView) offlineTab.findViewById(R.id.arrow_down_img);
		onlineTitle = (TextView) onlineTab.findViewById(R.id.tab_title);
		offlineTitle = (TextView) offlineTab.findViewById(R.id.tab_title);
	}

	void setTabSelected(boolean isOnline) {
		onlineArrow.setVisibility(isOnline ? View.VISIBLE : View.GONE);
		offlineArrow.setVisibility(isOnline ? View.GONE : View.VISIBLE);
		onlineTitle.setTextColor(isOnline ? getResources().getColor(R.color.white) : getResources().getColor(
				R.color.text_color_default));
		offlineTitle.setTextColor(isOnline ? getResources().getColor(R.color.text_color_default) : getResources()
				.getColor(R.color.white));
	}

	private View createTabView(int tabType, String title) {
		// Inflated without a parent; addTab then attaches it as the tab's indicator.
		View view = LayoutInflater.from(this).inflate(R.layout.tab_view, null);
		TextView text = (TextView) view.findViewById(R.id.tab_title);
		text.setText(title);
		return view;
	}

}
