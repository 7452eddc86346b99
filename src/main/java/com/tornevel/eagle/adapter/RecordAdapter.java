/*
 * Shows a plan's achievement records in a list and drives the per-record menu dialog. getView
 * binds each row and gives its more button a listener that carries the row's position and record.
 * The one dialog built in the constructor holds share, edit and delete buttons whose listeners
 * receive this adapter and work through its package-visible fields such as achievement,
 * selectedPosition and shareBitmap. deleteAchievement and captureItem act on that shared state, so
 * the record to act on has to be stored before they run.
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

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.tornevel.eagle.common.AppConfig;
import com.tornevel.eagle.common.PreferenceUtil;
import com.tornevel.eagle.model.AchievementBean;
import com.tornevel.eagle.net.HttpUtil;
import com.tornevel.eagle.util.AppUtils;
import com.tornevel.eagle.util.DateUtils2;
import com.tornevel.eagle.view.PicGridView;
import com.tornevel.eagle.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	Context context;
	ArrayList<AchievementBean> achievements;

	String planId;
	String planDate;

	private XListView listView;
	/**
	 * 标题，头部
	 */
	private View listHeader;
	public TextView titleView;
	
	/**
	 * Image of a captured row, set by captureItem.
	 */
	Bitmap shareBitmap;
	Dialog dialog;
	/**
	 * The record the menu dialog currently acts on; deleteAchievement reads its id.
	 */
	AchievementBean achievement;
	int selectedPosition;

	private class RecordViewHolder {
		TextView planName;// 计划日期
		TextView week;// 周几
		TextView spendTime;// 耗时
		TextView comment;// 心情
		TextView date;// 达成时间
		ImageView stateImage;// 状态图标
		ImageView moreImage;// 更多按钮
		PicGridView picGrid;// 计划达成图片View
	}

	public RecordAdapter(Context context, ArrayList<AchievementBean> achievements, String planId, String planDate,
			TextView titleView, XListView listView, View header) {
		this.context = context;
		this.achievements = achievements;
		inflater = LayoutInflater.from(context);
		this.planId = planId;
		this.planDate = planDate;

		this.titleView = titleView;
		this.listView = listView;
		this.listHeader = header;
		initDialog();
	}

	/**
	 * Built once per adapter and shared by every row. The button listeners get only this adapter,
	 * so they find the chosen record through its fields.
	 */
	private void initDialog() {
		dialog = new Dialog(context, R.style.MyDialog);
		View diaLayout = inflater.inflate(R.layout.achievement_dailog, null);
		TextView shareBtn = (TextView) diaLayout.findViewById(R.id.shareBtn);
		TextView editBtn = (TextView) diaLayout.findViewById(R.id.editBtn);
		TextView deleteBtn = (TextView) diaLayout.findViewById(R.id.deleteBtn);

		shareBtn.setOnClickListener(new ShareClickListener(this));
		editBtn.setOnClickListener(new RecordEditClickListener(this));
		deleteBtn.setOnClickListener(new RecordDeleteClickListener(this));

		dialog.setContentView(diaLayout);
		dialog.setCanceledOnTouchOutside(true);

	}

	@Override
	public int getCount() {
		return achievements.size();
	}

	@Override
	public Object getItem(int position) {
		return achievements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_record, null);
			holder = new RecordViewHolder();
			holder.planName = (TextView) convertView.findViewById(R.id.planNameTv);
			holder.week = (TextView) convertView.findViewById(R.id.weekTv);
			holder.spendTime = (TextView) convertView.findViewById(R.id.spendTimeTv);
			holder.comment = (TextView) convertView.findViewById(R.id.commentTv);
			holder.date = (TextView) convertView.findViewById(R.id.dateTv);
			holder.stateImage = (ImageView) convertView.findViewById(R.id.recordStateImg);
			holder.moreImage = (ImageView) convertView.findViewById(R.id.moreImg);
			holder.picGrid = (PicGridView) convertView.findViewById(R.id.picGridView);

			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}

		AchievementBean achi = achievements.get(position);
		holder.planName.setText(achi.date);
		holder.week.setText(DateUtils2.getWeekday(achi.date));
		holder.spendTime.setText("" + achi.spendTime + context.getResources().getString(R.string.time_unit));
		holder.comment.setText(achi.comment);

		holder.date.setText(DateUtils2.formatWithPattern(achi.createDate, ""));

		// Flags "2" and "1" pick their icons. Any other value clears the image, so a recycled row
		// does not keep its previous record's icon.
		if ("2".equals(achi.performanceFlag)) {
			holder.stateImage.setImageResource(R.drawable.richen_icon_hua_60);
		} else if ("1".equals(achi.performanceFlag)) {
			holder.stateImage.setImageResource(R.drawable.richen_icon_wancheng_60);
		} else {
			holder.stateImage.setImageDrawable(null);
		}
		
		// A new listener is made on each bind, so a recycled row's button refers to its current
		// position and record.
		holder.moreImage.setOnClickListener(new AchievementMenuClickListener(this, position, achi));
		
		// A null pics list clears the grid adapter, so a recycled row does not show another
		// record's pictures.
		if (achi.pics != null) {
			AchievementPicAdapter picAdapter = new AchievementPicAdapter(context, achi.pics);
			holder.picGrid.setAdapter(picAdapter);
		} else {
			holder.picGrid.setAdapter(null);
		}

		return convertView;
	}

	/**
	 * Posts the delete request for the stored achievement with the plan id and the refresh time
	 * from SchedulePrefs. The response goes to AchievementDeleteCallback along with this adapter.
	 */
	final void deleteAchievement() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PreferenceUtil.getString2("uid"));
		params.put("", AppConfig.VERSION_NAME);
		params.put("ctype", "1");
		params.put("planId", planId);
		params.put("", achievement.id);
		params.put("plantime", SchedulePrefs.getRefreshTime());
		HttpUtil.postRequest(context, AppConfig.BASE_URL + "deleteMyAchievement", new AchievementDeleteCallback(this),
				params);
	}

	// 截取列表中该条目的内容视图
	final void captureItem(int position) {
		// The +1 treats the list as having one header row before the adapter's items, and
		// subtracting the first visible position turns the list position into a child index. For
		// example, position 4 with first visible 2 takes the child at index 3. The row must be on
		// screen, otherwise getChildAt gives null.
		ViewGroup childView = (ViewGroup) listView.getChildAt(position + 1 - listView.getFirstVisiblePosition());
		shareBitmap = AppUtils.captureView(childView.getChildAt(1));
	}

}
