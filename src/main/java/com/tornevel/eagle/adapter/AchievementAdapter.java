/*
 * Binds AchievementBean records to item_record rows through a view holder, and owns one
 * edit/delete dialog shared by all rows. Each row's more button gets an
 * AchievementMoreClickListener holding its record, while the dialog's buttons get listeners
 * holding this adapter. selectedAchievement links the two: it must be set before deleteAchievement
 * runs, which sends the delete request and hands the response to DeleteAchievementCallback.
 */
package com.tornevel.eagle.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tornevel.eagle.R;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.BitmapSizeTransformation;
import com.tornevel.eagle.common.Prefs;
import com.tornevel.eagle.net.HttpHelper;
import com.tornevel.eagle.model.AchievementBean;
import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.view.PicGridView;

import java.util.ArrayList;
import java.util.HashMap;

public class AchievementAdapter extends BaseAdapter{
	Context context;
	ArrayList<AchievementBean> achievements;

	private LayoutInflater inflater;
	/**
	 * Plan id sent with every delete request.
	 */
	String planId;

	/**
	 * View supplied by the caller; nothing in this class writes to it.
	 */
	public TextView titleView;
	String   secondaryText;
	
	/**
	 * Record the dialog acts on; deleteAchievement reads its id, so a call while this is still
	 * null throws.
	 */
	AchievementBean selectedAchievement;
	Dialog dialog;

	public AchievementAdapter(Context context, ArrayList<AchievementBean> achievements, String planId,
			String secondaryText, TextView recordTitleTv) {
		super();
		this.context = context;
		this.achievements = achievements;
		inflater = LayoutInflater.from(context);
		this.planId = planId;
		this.secondaryText = secondaryText;
		this.titleView = recordTitleTv;
		// The dialog is built once here and reused for every row.
		setupDialog();
	}

	private void setupDialog() {
		dialog = new Dialog(context, R.style.MyDialog);
		View dialogView = inflater.inflate(R.layout.achievement_dailog, null);
		TextView editBtn = (TextView) dialogView.findViewById(R.id.editBtn);
		TextView deleteBtn = (TextView) dialogView.findViewById(R.id.deleteBtn);
		editBtn.setOnClickListener(new AchievementModifyClickListener(this));
		deleteBtn.setOnClickListener(new AchievementDeleteClickListener(this));
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(true);
	}

	public int getCount() {
		return achievements.size();
	}

	public Object getItem(int position) {
		return achievements.get(position);
	}

	public long getItemId(int position) {
		// Ids are just positions, so they change when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AchievementViewHolder holder;
		if (convertView == null) {
			// Inflated only when the list offers no recycled row; otherwise the holder stored in
			// the tag saves the findViewById calls.
			convertView = inflater.inflate(R.layout.item_record, null);
			holder = new AchievementViewHolder();

			holder.planNameView = (TextView) convertView
					.findViewById(R.id.planNameTv);
			holder.weekView = (TextView) convertView
					.findViewById(R.id.weekTv);
			holder.spendTimeView = (TextView) convertView
					.findViewById(R.id.spendTimeTv);
			holder.commentView = (TextView) convertView
					.findViewById(R.id.commentTv);
			holder.dateView = (TextView) convertView.findViewById(R.id.dateTv);
			holder.avatarImg = (ImageView) convertView
					.findViewById(R.id.avatarImg);
			holder.stateImg = (ImageView) convertView
					.findViewById(R.id.recordStateImg);
			holder.moreImg = (ImageView) convertView.findViewById(R.id.moreImg);
			holder.picGrid = (PicGridView) convertView
					.findViewById(R.id.picGridView);

			convertView.setTag(holder);
		} else {
			holder = (AchievementViewHolder) convertView.getTag();
		}

		AchievementBean achievement = achievements.get(position);
		holder.planNameView.setText(achievement.date);
		// Weekday label derived from the record's date string.
		holder.weekView.setText(DateUtils2.getWeekday(achievement.date));
		// Time spent, followed by the unit text from resources.
		holder.spendTimeView.setText(achievement.spendTime
				+ context.getResources().getString(R.string.time_unit));
		holder.commentView.setText(achievement.comment);
		// Only the hour and minute of the creation time are shown.
		holder.dateView.setText(DateUtils2.formatWithPattern(achievement.createDate,
				"HH:mm"));

		// Every row shows the current user's avatar URL from preferences, with the default avatar
		// while loading.
		Picasso.with(context)
		.load(Prefs.getString2("headIcon"))
		.placeholder(R.drawable.default_avatar).transform(new BitmapSizeTransformation())
		.into(holder.avatarImg);

		// Flags "2" and "1" pick two icons; any other value, including null, clears the image so a
		// recycled row keeps no stale icon.
		if ("2".equals(achievement.performanceFlag)) {
			holder.stateImg.setImageResource(R.drawable.richen_icon_hua_60);
		} else if("1".equals(achievement.performanceFlag)){
			holder.stateImg.setImageResource(R.drawable.richen_icon_wancheng_60);
		} else {
			holder.stateImg.setImageDrawable(null);
		}

		// A new listener on each bind ties the button to the record now shown, not to the one the
		// recycled row held before.
		holder.moreImg.setOnClickListener(new AchievementMoreClickListener(this, achievement));

		if (achievement.pics !=null ) {
			AchievementPicAdapter adapter = new AchievementPicAdapter(context, achievement.pics);
			holder.picGrid.setAdapter(adapter);
		} else {
			// Clearing the adapter stops a recycled row from showing another record's pictures.
			holder.picGrid.setAdapter(null);
		}

		return convertView;
	}

	final void deleteAchievement() {

		// Form fields for the delete call; ctype is fixed at "1".
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString2("uid"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.put("planId", planId);
		params.put("achId", selectedAchievement.id);
		// The response is handled asynchronously by DeleteAchievementCallback.
		HttpHelper.request(context, AppConfig.baseUrl + "deleteMyAchievement",
				new DeleteAchievementCallback(this), params);

	}
	/**
	 * Caches a row's child views; stored as that row's tag.
	 */
	private class AchievementViewHolder {
		TextView planNameView;
		TextView weekView;
		TextView spendTimeView;
		TextView commentView;
		TextView dateView;
		ImageView avatarImg;
		ImageView stateImg;
		ImageView moreImg;
		PicGridView picGrid;
	}
}
