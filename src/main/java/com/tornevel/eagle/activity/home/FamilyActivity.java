/*
 * Shows the signed-in user's name and the first stored child record, and picks the options menu
 * based on whether that child has a name. loadChildInfo reads the children from the local database
 * through ChildrenDao, fills the views and sets hasChild. It runs on create and again on every
 * restart, so changes made in EditChildActivity show when the user comes back. onRestart then asks
 * for the menu to be rebuilt, and onPrepareOptionsMenu reads hasChild to choose between two menu
 * resources.
 */
package com.tornevel.eagle.activity.home;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.advert.ChildrenDao;
import com.tornevel.eagle.model.ChildrenBean;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * @dw 家庭成员界面
 * @name FamilyActivity
 */
public class FamilyActivity extends NetBaseActivity {

	// 儿童头像
	@ViewInject(R.id.avatarImg)
	private ImageView avatarView;
	// 用户名称
	@ViewInject(R.id.userNameTv)
	private TextView userNameView;
	// 儿童生日
	@ViewInject(R.id.birthdayTv)
	private TextView birthdayView;
	// 儿童年龄
	@ViewInject(R.id.ageTv)
	private TextView ageView;
	// 儿童性别
	@ViewInject(R.id.sexTv)
	private TextView sexView;
	// 儿童名称
	@ViewInject(R.id.childNameTv)
	private TextView childNameView;
	// 小红花个数
	@ViewInject(R.id.countTv)
	private TextView countView;
	
	/**
	 * Set only in loadChildInfo's else branch; if the list is empty or the first child has no
	 * name, it keeps its previous value, which starts as false.
	 */
	private boolean hasChild;
	private FinalBitmap bitmapUtils;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "家庭成员";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family);
		com.lidroid.xutils.ViewUtils.inject(this);
		// The default avatar serves both while an image loads and when loading fails, so a missing
		// or unreachable head icon still shows a picture.
		bitmapUtils = FinalBitmap.create(this);
		bitmapUtils.configLoadingImage(R.drawable.default_avatar);
		bitmapUtils.configLoadfailImage(R.drawable.default_avatar);
		// A database error is only printed. The user name has already been set by then, but the
		// child views are left as they were.
		try {
			loadChildInfo();
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 加载儿童信息
	 * @throws com.lidroid.xutils.exception.DbException
	 */
	private void loadChildInfo() throws com.lidroid.xutils.exception.DbException {
		userNameView.setText(Prefs.getString2("user_name"));
		List<ChildrenBean> dataList = ChildrenDao.getInstance(this).loadChildren();
		int age;
		// Only the first record is used. A null or empty list, or a first child with an empty
		// name, hides both the child heading and the child section.
		if(dataList == null || dataList.size() <= 0 || TextUtils.isEmpty(dataList.get(0).getChildName())) {
			findViewById(R.id.childTv).setVisibility(View.GONE);
			findViewById(R.id.childLayout).setVisibility(View.GONE);
		} else {
			ChildrenBean children = dataList.get(0);
			// Kept for onPrepareOptionsMenu, which chooses the menu resource from it.
			hasChild = !TextUtils.isEmpty(children.getChildName());
			if(hasChild) {
				bitmapUtils.display(avatarView, children.getHeadIcon());
				childNameView.setText(children.getChildName());
				countView.setText(String.valueOf(children.getFlowers()));
				birthdayView.setText(children.getChildBirth());
				// Rewrites the year and month units of the age text into age wording, one pair at
				// a time: for example "3年2月" becomes "3岁2个月".
				String ageStr = TextUtils.replace(children.getAgedesc(), new String[]{"年", "月"},new String[]{"岁", "个月"}).toString();
				ageView.setText(ageStr);
				// getChildSex holds a numeric string: 1 maps to 男孩 and every other number to 女孩. A
				// non-numeric value throws NumberFormatException.
				age = Integer.parseInt(children.getChildSex());
				sexView.setText(age == 1 ? "男孩" : "女孩");
				findViewById(R.id.childTv).setVisibility(View.VISIBLE);
				findViewById(R.id.childLayout).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.childTv).setVisibility(View.GONE);
				findViewById(R.id.childLayout).setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// 返回事件
		case android.R.id.home:
			onBackPressed();
			break;
		// 添加儿童
		case R.id.item1:
			openActivity(EditChildActivity.class);
			break;
		default:
			break;
		}
		// Returns true for every item, including unmatched ones, so the selection is always
		// reported as handled.
		return true;
	}
	
	/**
	 * 进入修改儿童成员信息
	 * @param v
	 */
	public void jumpEditChild(View v) {
		openActivity(EditChildActivity.class);
	}

	@Override
	protected void onRestart() {
		try {
			loadChildInfo();
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
		// invalidateOptionsMenu exists only from API 11 (HONEYCOMB). There the menu is rebuilt
		// through onPrepareOptionsMenu so it matches the hasChild value loaded just above.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			invalidateOptionsMenu();
		}
		super.onRestart();
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// The menu is cleared before each inflate, so switching between the two resources does not
		// stack items. Without a child, the feedback menu is used and its item1 gets the add icon;
		// onOptionsItemSelected routes item1 to EditChildActivity.
		if(hasChild) {
			menu.clear();
			inflater.inflate(R.menu.custom, menu);
		} else {
			menu.clear();
			inflater.inflate(R.menu.feedback, menu);
			menu.findItem(R.id.item1).setIcon(R.drawable.icon_add);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		// Builds a FinalBitmap for this context and clears its loading and failure placeholder
		// bitmaps before the activity is destroyed.
		FinalBitmap bitmapUtils = FinalBitmap.create(this);
		bitmapUtils.configLoadingImage((Bitmap) null);
		bitmapUtils.configLoadfailImage((Bitmap) null);
		super.onDestroy();
	}
	
}
