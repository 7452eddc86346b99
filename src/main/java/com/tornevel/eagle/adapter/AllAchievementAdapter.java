/*
 * Lists achievement records from all plans, one row per AllAchievementBean, and owns one popup
 * Dialog that every row shares. The popup's share, edit and delete buttons are wired once in the
 * constructor, and each row's More button gets a new AllAchievementMenuClickListener with that
 * row's position and bean. The selected fields are package-visible so those listeners can work on
 * the chosen record. deleteAchievement sends the delete request for selectedBean and leaves the
 * reply to AchievementDeleteResponseCallback.
 */
package com.tornevel.eagle.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.BitmapSizeTransformation;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.model.AllAchievementBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.view.PicGridView;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 所有计划的成就记录。每行的“更多”弹出同一个菜单（分享、编辑、删除），菜单作用于selectedBean。
 */
public class AllAchievementAdapter extends BaseAdapter {
	Context context;
	ArrayList<AllAchievementBean> items;
	XListView listView;
	private LayoutInflater inflater;
	/**
	 * The dialog is built once and reused; a tap outside it closes it.
	 */
	Dialog dialog;
	/**
	 * This holds the record the popup acts on, and it must be set before deleteAchievement runs.
	 */
	AllAchievementBean selectedBean;
	Bitmap selectedBitmap;
	int selectedPosition;

	public AllAchievementAdapter(Context context, ArrayList<AllAchievementBean> items, XListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		inflater = LayoutInflater.from(context);
		dialog = new Dialog(context, R.style.MyDialog);
		// The view is inflated without a parent, so its root layout params are not applied, and
		// the dialog takes its size from the window.
		View dialogView = inflater.inflate(R.layout.achievement_dailog, null);
		dialogView.findViewById(R.id.shareBtn).setOnClickListener(new ShareClickListener2(this));
		dialogView.findViewById(R.id.editBtn).setOnClickListener(new AchievementEditClickListener(this));
		dialogView.findViewById(R.id.deleteBtn).setOnClickListener(new AllAchievementDeleteClickListener(this));
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows have no holder, so every view is looked up again and every field is set on
		// each bind; nothing from the row's earlier record may be left behind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_record, null);
		}
		AllAchievementBean achievement = items.get(position);
		((TextView) convertView.findViewById(R.id.planNameTv)).setText(achievement.planName);
		((TextView) convertView.findViewById(R.id.weekTv)).setText(DateUtils2.getWeekday(achievement.date));
		((TextView) convertView.findViewById(R.id.spendTimeTv)).setText(achievement.spendTime
				+ context.getResources().getString(R.string.time_unit));
		((TextView) convertView.findViewById(R.id.commentTv)).setText(achievement.comment);
		((TextView) convertView.findViewById(R.id.dateTv)).setText(DateUtils2.formatWithPattern(achievement.createDate, "HH:mm"));
		// Every row shows the same avatar, taken from the stored headIcon preference rather than
		// from the record, with a default picture while it loads.
		Picasso.with(context).load(Prefs.getString2("headIcon")).placeholder(R.drawable.default_avatar)
				.transform(new BitmapSizeTransformation()).into((ImageView) convertView.findViewById(R.id.avatarImg));
		ImageView stateImg = (ImageView) convertView.findViewById(R.id.recordStateImg);
		// performanceFlag chooses the state icon: "2" and "1" each get their own drawable. Any
		// other value, including null, clears the icon so a recycled row drops its old one.
		// Calling equals on the literal keeps a null flag from throwing.
		if ("2".equals(achievement.performanceFlag)) {
			stateImg.setImageResource(R.drawable.richen_icon_hua_60);
		} else if ("1".equals(achievement.performanceFlag)) {
			stateImg.setImageResource(R.drawable.richen_icon_wancheng_60);
		} else {
			stateImg.setImageDrawable(null);
		}
		// A new listener on each bind captures this row's position and bean, replacing the one the
		// recycled view had.
		convertView.findViewById(R.id.moreImg).setOnClickListener(new AllAchievementMenuClickListener(this, position, achievement));
		PicGridView picGrid = (PicGridView) convertView.findViewById(R.id.picGridView);
		// Setting null when there are no pictures clears a grid left over from a recycled row.
		picGrid.setAdapter(achievement.pics != null ? new AchievementPicAdapter(context, achievement.pics) : null);
		return convertView;
	}

	/** 删除selectedBean */
	final void deleteAchievement() {
		// The request sends the stored user id, the app version, a fixed ctype of "1", the
		// selected record's plan and achievement ids, and the refresh time kept in SchedulePrefs.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("planId", selectedBean.planId);
		params.put("achId", selectedBean.achId);
		params.put("plantime", SchedulePrefs.getRefreshTime());
		// The post runs asynchronously; this method never changes items, which is left to the
		// callback.
		HttpUtil.postRequest(context, AppConfig.baseUrl + "deleteMyAchievement", new AchievementDeleteResponseCallback(this), params);
	}
}
