/*
 * Shows a photo-wall event as a paged XListView of PicBean items, with an event header, a
 * participant-count row and a slide-in sort menu. loadPage requests one page from activityDetail
 * and hands the reply to OnlineRefreshCallback. onRefresh and onLoadMore prepare the shared state
 * first: currentPage, isRefresh and picList. Each sort button stores an orderType, toggles the
 * sort panel and restarts from page 1. Pictures picked or taken through the camera dialog come
 * back in onActivityResult and are forwarded to UploadPhotoActivity.
 */
package com.tornevel.eagle.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.SNSActivity;
import com.tornevel.eagle.adapter.SortAdapter;
import com.tornevel.eagle.adapter.WaterfallPicAdapter;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.dialog.CameraDialog;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.PicBean;
import com.tornevel.eagle.model.SortBean;
import com.tornevel.eagle.util.DialogUtils;
import com.tornevel.eagle.widget.EventTop;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import com.tornevel.eagle.widget.XListView;

import net.tsz.afinal.FinalBitmap;

/**
 * 在线瀑布流活动
 *
 */
public class OnlineActivity extends SNSActivity implements XListView.RefreshListener {

	XListView listView = null;
	WaterfallPicAdapter adapter = null;
	/**
	 * Last page requested. onRefresh resets it to 1 and onLoadMore pre-increments it, so from the
	 * initial 0 a first load-more asks for page 1.
	 */
	private int currentPage = 0;
	/**
	 * Sent as pageNum on every page request.
	 */
	int pageSize = 20;
	int itemCount = 0;

	/**
	 * Backing list handed to WaterfallPicAdapter; onRefresh empties it in place and notifies the
	 * adapter.
	 */
	public ArrayList<PicBean> picList = new ArrayList<PicBean>();
	/**
	 * Set to true by onRefresh and to false by onLoadMore before each request goes out.
	 */
	boolean isRefresh = true;
	private CameraDialog cameraDialog;
	TextView personNumText;
	/**
	 * Sent as picOrderType. It starts at 1, and the three sort methods set it to 1, 2 or 3.
	 */
	private int orderType = 1;
	private Button sortButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online);

		// initViews must run first, because it assigns listView, which the adapter binding below
		// uses.
		initViews();

		adapter = new WaterfallPicAdapter(this, picList);
		listView.setAdapter(adapter);

		// 未开始 状态为1 正在进行为2
		if (event.status == 1) {
			listView.getFooterView().setVisibility(View.GONE);
			findViewById(R.id.notStartTv).setVisibility(View.VISIBLE);
		} else {
			// For any other status, the footer is clicked programmatically to start the first
			// load.
			listView.getFooterView().performClick();
		}
	}

	private void initViews() {
		// 只在活动进行中显示拍照
		if (event.status == 2) {
			findViewById(R.id.camera_img).setVisibility(View.VISIBLE);
		}
		this.listView = (XListView) findViewById(R.id.list);
		this.listView.setPullLoadEnable(true);
		this.listView.setXListViewListener(this);

		// Both header views are added here, before onCreate sets the adapter on the list.
		EventTop top = new EventTop(this);
		top.setData(event);
		listView.addHeaderView(top);

		// 参与人数
		View additionView = LayoutInflater.from(this).inflate(
				R.layout.layout_event_addition, null);
		this.personNumText = (TextView) additionView
				.findViewById(R.id.personnumTv);
		sortButton = (Button) additionView.findViewById(R.id.sortBtn);
		listView.addHeaderView(additionView);

		// 菜单
		ArrayList<SortBean> sortList = new ArrayList<SortBean>();
		sortList.add(new SortBean("", true));
		sortList.add(new SortBean("", false));
		sortList.add(new SortBean("", false));
		SortAdapter sortAdapter = new SortAdapter(this, sortList);
		ListView sortListView = (ListView) findViewById(R.id.sort_lv);
		sortListView.addHeaderView(LayoutInflater.from(this).inflate(
				R.layout.sort_lv_top, null));
		sortListView.setAdapter(sortAdapter);
		sortListView.setOnItemClickListener(new SortItemClickListener(this,
				sortList, sortAdapter));

	}

	/**
	 * Builds one page request. uid falls back to "0" when none is stored, and page, pageSize and
	 * the current orderType are sent as strings.
	 */
	public void loadPage(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringOrDefault("uid", "0"));
		params.put("", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("activityId", event.activityId);
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(pageSize));
		params.put("picOrderType", String.valueOf(orderType));
		HttpHelper.request(this, AppConfig.baseUrl + "activityDetail",
				new OnlineRefreshCallback(this), params);
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(false);
		currentPage = 1;
		picList.clear();
		adapter.notifyDataSetChanged();
		isRefresh = true;
		CharSequence time = DateFormat.format("yyyy:MM:dd kk:mm:ss",
				System.currentTimeMillis());
		listView.setRefreshTime(time.toString());
		loadPage(currentPage);
	}

	@Override
	public void onLoadMore() {
		listView.setPullRefreshEnable(false);
		isRefresh = false;
		loadPage(++currentPage);
	}

	public void doCamera(View arg0) {
		// Only logged-in users get the camera dialog; it is created on first use and reused
		// afterwards.
		if (ensureLoggedIn()) {
			if (cameraDialog == null) {
				cameraDialog = new CameraDialog(this, R.style.dialog);
			}
			cameraDialog.show();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, but the superclass receives every call.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 33250) {
				// 需要注意的是部分手机的选择相册问题导致的返回路径不一致：
				// 一些手机返回的带有file://路径。
				String pathResult = data.getDataString();
				if (!TextUtils.isEmpty(pathResult)
						&& pathResult.contains("file://")) {
					String picturePath = pathResult.replaceFirst("file://", "");
					startUploadActivity(picturePath, true);
				} else {
					// 一些手机返回的是content://media路径。
					Uri selectedImage = data.getData();
					// Otherwise the content URI is resolved through the MediaStore DATA column. A
					// null cursor, an empty cursor or a null path opens no upload screen.
					String[] filePathColumn = { MediaColumns.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					String picturePath = null;
					if (cursor != null) {
						if (cursor.moveToFirst()) {
							picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
						}
						cursor.close();
					}
					if (picturePath != null) {
						startUploadActivity(picturePath, false);
					}
				}

			} else if (requestCode == 11250) {
				// For request 11250 a usage event is logged, and the picture is taken from
				// AppConfig.tempImagePath.
				MobclickAgent.onEvent(this, "userCamera");
				startUploadActivity(AppConfig.tempImagePath, true);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	private void startUploadActivity(String picturePath, boolean isCamera) {
		// Hands activityId, the picture path and the isCamera flag to UploadPhotoActivity, which
		// uses the flag to choose between tempImagePath and picturePath.
		Intent intent = new Intent(this, UploadPhotoActivity.class);
		intent.putExtra("activityId", event.activityId);
		intent.putExtra("picturePath", picturePath);
		intent.putExtra("isCamera", isCamera);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Clears the loading and load-failure placeholder bitmaps on a FinalBitmap instance before
		// the normal back handling.
		FinalBitmap loader = FinalBitmap.create(this);
		loader.configLoadingImage((Bitmap) null);
		loader.configLoadfailImage((Bitmap) null);
		super.onBackPressed();
	}

	private boolean sortShown;

	public void showSortLayout(View view) {
		View tView = findViewById(R.id.content_layout);
		int left = tView.getLeft();
		int top = tView.getTop();
		int moveX = DialogUtils.dpToPx(this, 120.0f);
		// Alternates between scrolling content_layout to its left offset plus 120dp and back to
		// its left offset. For example, with left 0 and 120dp equal to 360px, the first call
		// scrolls to x=360 and the next back to 0.
		tView.scrollTo((sortShown ? 0 : moveX) + left, top);
		sortShown = !sortShown;
		sortButton.setText(sortShown ? "" : "");
	}

	/**
	 * Each sort button stores its order, toggles the sort panel and reloads from page 1 with the
	 * new picOrderType.
	 */
	public void sortByDefault(View view) {
		orderType = 1;
		showSortLayout(view);
		onRefresh();
	}

	public void sortByFlower(View view) {
		orderType = 2;
		showSortLayout(view);
		onRefresh();
	}

	public void sortByTime(View view) {
		orderType = 3;
		showSortLayout(view);
		onRefresh();
	}

}
