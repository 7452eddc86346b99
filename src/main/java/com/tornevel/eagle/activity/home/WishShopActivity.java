/*
 * Two-tab screen that switches between the wish-list and exchanged-wish fragments, plus a menu
 * item for adding a wish. switchTab recolors both tabs, then in one transaction shows the chosen
 * fragment and hides the other, adding the chosen fragment the first time it is needed. The first
 * child record, loaded in onCreate and again after a successful result with code 0x6d, decides
 * whether the add item opens WishAddActivity or a dialog with OpenEditChildListener.
 */
package com.tornevel.eagle.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.fragment.home.WishExchangedFragment;
import com.tornevel.eagle.fragment.home.WishListFragment;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.util.DialogUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 愿望宝盒界面
 */
public class WishShopActivity extends NetBaseActivity {
	private WishListFragment wishListFragment;
	private WishExchangedFragment exchangedFragment;
	private TextView wishTab, exchangedTab;
	/**
	 * Both are reassigned on every tab switch.
	 */
	private Fragment currentFragment, otherFragment;
	private ChildrenBean child;

	private View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Any click source other than wishTab selects the exchanged tab.
			switchTab(wishTab == v);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "愿望宝盒";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wish);
		initViews();
		ChildrenDao childDao = ChildrenDao.getInstance(this);
		try {
			// On a database error child stays null, so the add item later shows the dialog.
			child = childDao.loadFirstChild();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		wishTab = (TextView) findViewSafe(R.id.wishTv);
		exchangedTab = (TextView) findViewSafe(R.id.exchangedTv);
		wishListFragment = new WishListFragment();
		exchangedFragment = new WishExchangedFragment();
		wishTab.setOnClickListener(tabClickListener);
		exchangedTab.setOnClickListener(tabClickListener);
		// The first call adds the wish-list fragment, so the screen opens on that tab.
		this.switchTab(true);
	}

	void switchTab(boolean isWishTab) {
		wishTab.setTextColor(isWishTab ? getResources().getColor(R.color.white) : getResources().getColor(
				R.color.main_tab_color));
		exchangedTab.setTextColor(isWishTab ? getResources().getColor(R.color.main_tab_color) : getResources().getColor(
				R.color.white));

		wishTab.setBackgroundResource(isWishTab ? R.drawable.tab_btn_left_selected : R.drawable.tab_btn_left);
		exchangedTab.setBackgroundResource(isWishTab ? R.drawable.tab_btn_right : R.drawable.tab_btn_right_selected);

		FragmentManager manager = getSupportFragmentManager();
		// Null is handled below and means no fragment has been added yet.
		List<Fragment> list = manager.getFragments();
		FragmentTransaction transaction = manager.beginTransaction();
		currentFragment = isWishTab ? wishListFragment : exchangedFragment;
		otherFragment = isWishTab ? exchangedFragment : wishListFragment;

		// Trace: start → wish list added; first tap on exchanged → exchanged added, wish list
		// hidden; later taps → show one, hide the other.
		if (list != null && list.contains(currentFragment)) {
			transaction.show(currentFragment);
			transaction.hide(otherFragment);
		} else {
			transaction.add(R.id.fragment_place, currentFragment);
			// When the list is null, the other fragment was never added, so it is not hidden.
			if (list != null) transaction.hide(otherFragment);
		}
		transaction.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.onBackPressed();
			break;
		case R.id.item1:
			// A missing child or an empty child name blocks adding a wish.
			if (child == null || TextUtils.isEmpty(child.getChildName())) {
				DialogUtils.showMessageDialogCallback("请先完善小孩信息！", this, new OpenEditChildListener(this));
			} else jumpTo(WishAddActivity.class);
			break;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.feedback, menu);
		menu.findItem(R.id.item1).setIcon(R.drawable.icon_add);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result with request code 0x6d reloads the child, so the next add tap sees the
		// updated record.
		if (resultCode == RESULT_OK && requestCode == 0x6d) {
			ChildrenDao childDao = ChildrenDao.getInstance(this);
			try {
				child = childDao.loadFirstChild();
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
}
