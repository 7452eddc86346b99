/*
 * Shows growth statistics for a plan under a row of child avatars. On each start it clears the
 * avatar row. If the hosting AchievementActivity has isSystemSelected set, it starts
 * StatisticalLoadThread to read children from the local database; otherwise it shows the empty
 * view. The thread posts the list to StatisticalHandler, which stores it and calls loadCount. A
 * later message with what 1 carrying a StatisticalBean adds avatars through addChildHeader.
 */
package com.tornevel.eagle.fragment.schedule;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.AchievementActivity;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.BitmapSizeTransformation;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.ChildrenBean;
import com.tornevel.eagle.view.DistributionMapView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class StatisticalFragment extends Fragment {
	/** 日程id */
	public String planId;

	/**
	 * Number of children in the latest statistics result; avatars get a done mark and a click
	 * listener only when it is above 1.
	 */
	int childCount;

	/** 子女列表 */
	ArrayList<ChildrenBean> children;

	/**
	 * Handler built with no Looper argument, so it handles messages on the thread that constructs
	 * the fragment; StatisticalLoadThread sends to it from its worker thread.
	 */
	Handler handler = new StatisticalHandler(this);

	/** 根视图 */
	private View rootView;
	// 头部容器
	@ViewInject(R.id.childHeader)
	LinearLayout headerLayout;
	// 创建日期
	@ViewInject(R.id.dateTv)
	TextView dateTextView;
	// 已坚持天数
	@ViewInject(R.id.persistDaysTv)
	TextView persistDaysTextView;
	// 总时长
	@ViewInject(R.id.totalTimeTv)
	TextView totalTimeTextView;
	// 获得小红花
	@ViewInject(R.id.flowerNumTv)
	TextView flowerNumTextView;
	// 总进度
	@ViewInject(R.id.rateLayout)
	RelativeLayout rateLayout;
	// 显示进度百分比
	@ViewInject(R.id.rateTv)
	TextView rateTextView;
	// 分布图
	@ViewInject(R.id.mapView)
	DistributionMapView mapView;
	@ViewInject(R.id.emptyView)
	private TextView emptyView;
	/** dataView */
	@ViewInject(R.id.dataView)
	private LinearLayout dataLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated fresh on each call, and ViewUtils fills the @ViewInject fields from
		// it, so those fields are usable only after this runs.
		rootView = inflater.inflate(R.layout.fragment_statistical, container,
				false);
		ViewUtils.inject(this, rootView);

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Cleared before loading so that repeated starts do not stack duplicate avatars.
		headerLayout.removeAllViews();
		loadData();
	}

	/**
	 * 加载子女成长统计
	 */
	private void loadData() {
		// The flag is set by RecordListCallback: false only when the first record page came back
		// empty, true otherwise.
		if (((AchievementActivity) getActivity()).isSystemSelected) {
			StatisticalLoadThread thread = new StatisticalLoadThread(this);
			thread.start();
		} else {
			emptyView.setVisibility(View.VISIBLE);
			dataLayout.setVisibility(View.GONE);
		}
		
	}

	/**
	 * 加载子女统计信息
	 * 
	 * @param childId
	 */
	final void loadCount(String childId) {
		FragmentActivity activity = getActivity();

		// The handler passes an empty childId when it requests counts.
		HashMap<String, String> params = new HashMap<>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("planId", planId);
		params.put("childId", childId);

		HttpHelper.post(activity, AppConfig.baseUrl + "countByPlanId",
				new StatisticsLoader(this), params);
	}

	/**
	 * Builds one avatar cell and appends it to headerLayout; status decides whether the done mark
	 * is visible.
	 */
	protected void addChildHeader(ChildrenBean child, boolean status) {
		if (getActivity() != null) {
			// 设置包含图片和对号的子女布局参数，因为有外边距，所以宽度加上10
			RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(
					(int) getActivity().getResources().getDimension(
							R.dimen.achievement_header_width) + 10, (int) getActivity().getResources().getDimension(
							R.dimen.achievement_header_height));
			headerLayoutParams.setMargins(5, 0, 5, 0);
			RelativeLayout headerRl = new RelativeLayout(getActivity());

			// 设置图片布局参数
			RelativeLayout.LayoutParams headerIvParams = new RelativeLayout.LayoutParams(
					(int) getActivity().getResources().getDimension(
							R.dimen.achievement_header_width), (int) getActivity().getResources().getDimension(
							R.dimen.achievement_header_height));

			// 对号布局参数
			RelativeLayout.LayoutParams doneIvParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			doneIvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			doneIvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			// 头像
			ImageView iconImg = new ImageView(getActivity());
			iconImg.setScaleType(ImageView.ScaleType.FIT_XY);
			headerRl.addView(iconImg, headerIvParams);

			// With one child or none, the cell has no done mark and no click listener, so the
			// single avatar cannot be selected.
			if (childCount > 1) {
				// 完成
				ImageView doneImg = new ImageView(getActivity());
				doneImg.setImageResource(R.drawable.richen_icon_wancheng);
				doneImg.setVisibility(status ? View.VISIBLE : View.GONE);
				headerRl.addView(doneImg, doneIvParams);

				headerRl.setOnClickListener(new ChildClickListener(this,
						doneImg, child));
			}

			headerLayout.addView(headerRl, headerLayoutParams);

			// childId is reused for the image to load. It takes child's head icon only when
			// children holds an entry with the same id.
			String childId = "";
			int count = children != null ? children.size() : 0;
			for (int i = 0; i < count; i++) {
				ChildrenBean childrenBean = children.get(i);
				if (child.getChildId().equals(childrenBean.getChildId())) {
					childId = child.getHeadIcon();
					break;
				}
			}

			// With no match or an empty icon, the headIcon stored in Prefs is loaded instead.
			if ("".equals(childId) || childId == null) {
				childId = Prefs.getString2("headIcon");
			}
			Picasso.with(getActivity()).load(childId)
					.transform(new BitmapSizeTransformation())
					.into(iconImg);
		}
	}

}
