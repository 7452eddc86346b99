/*
 * Binds today's plan list to list rows, one row per plan held in ScheduleTodayPlanListBean.
 * getView inflates or recycles a row through ViewHolder and fills in the name, reminder text and
 * icon. For opened plans it also shows a button area wired to the record, timer and achievement
 * listeners. Those listeners share the adapter's plans and context fields and index the plan list
 * by the row position they were created with.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.ScheduleTodayPlanListBean;
import com.lidroid.xutils.BitmapUtils;

public class ChosenPlanAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Shared with the click listeners, which read it when clicked; setPlanList replaces it
	 * wholesale.
	 */
	ScheduleTodayPlanListBean plans;
	private BitmapUtils imageLoader;

	Context context;

	/**
	 * Fallback icons: indices 0 to 5 cycle by position and index 6 marks user-defined plans, so at
	 * least seven entries are needed.
	 */
	private int[] iconResIds = null;
	
	public ChosenPlanAdapter(Context context, ScheduleTodayPlanListBean list,
			int[] iconResIds) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		plans = list;
		imageLoader = new BitmapUtils(context);
		this.iconResIds = iconResIds;
	}

	/**
	 * Only swaps the reference; the list redraws with the new data only after notifyDataSetChanged
	 * is called.
	 */
	public void setPlanList(ScheduleTodayPlanListBean list) {
		plans = list;
	}

	public int getCount() {
		return plans.getPlans().size();
	}

	public Object getItem(int position) {

		return plans.getPlans().get(position);
	}

	public long getItemId(int position) {

		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_schedule_chosed, null);
			holder = new ViewHolder();

			holder.movingLayout = (RelativeLayout) convertView
					.findViewById(R.id.movingLayout);
			holder.planName = (TextView) convertView
					.findViewById(R.id.scheduleName);
			holder.planTime = (TextView) convertView
					.findViewById(R.id.scheduleTime);

			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.openCloseButton = (ImageView) convertView
					.findViewById(R.id.scheduleOpenCloseBtn);
			holder.buttonsArea = (LinearLayout) convertView
					.findViewById(R.id.btnsArea);
			holder.recordButton = (LinearLayout) convertView
					.findViewById(R.id.recordBtn);
			holder.timerButton = (LinearLayout) convertView
					.findViewById(R.id.timerBtn);

			holder.planButton = (TextView) convertView
					.findViewById(R.id.planBtn);
			
			holder.achieveButton = (LinearLayout) convertView
					.findViewById(R.id.achieveBtn);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row still carries the previous plan's text, icon and expanded state, so
			// these are cleared before the new plan is bound.
			resetViewHolder(holder);
		}
		holder.planName.setText(plans.getPlans().get(position).getPlanName());
		// Without a reminder time the time line is hidden. With one, an explicit days value takes
		// precedence over the weekly or dated schedule.
		if (!TextUtils.isEmpty(plans.getPlans().get(position).getRemindTime())) {
			holder.planTime.setVisibility(View.VISIBLE);
			if (plans.getPlans().get(position).getDays() == null) {
				// Plan type "1" takes weekday numbers from getByWeekDays. A list printing as [2,
				// 4] becomes 周一 周三, with the brackets removed and each comma turned into a space,
				// leaving two spaces between the entries.
				if (plans.getPlans().get(position).getPlanType().equals("1")) {
					// 星期编号 1-7 转为周日到周六的文字
					holder.planTime.setText(plans.getPlans().get(position)
							.getByWeekDays().toString()
							.replace("2", "周一").replace("3", "周二")
							.replace("4", "周三").replace("5", "周四")
							.replace("6", "周五").replace("7", "周六")
							.replace("1", "周日").replace("]", "")
							.replace("[", "").replace(",", " "));
				} else {
					// For dated plans each yyyy-MM-dd entry loses its year and its dash becomes a
					// dot. A list printing as [yyyy-MM-dd, yyyy-MM-dd] therefore ends up as MM.dd,
					// MM.dd after the brackets are stripped and the result is trimmed.
					holder.planTime.setText(plans.getPlans().get(position)
							.getByDateDays().toString()
							.replaceAll("\\b\\d{4}-", " ").replace("-", ".")
							.replace("]", "").replace("[", "").trim());
				}
			} else {
				holder.planTime.setText(plans.getPlans().get(position)
						.getDays() + " "
						+ plans.getPlans().get(position).getRemindTime());
			}
		} else {
			holder.planTime.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(plans.getPlans().get(position).getPic())) {
			imageLoader.display(holder.icon, plans.getPlans().get(position)
					.getPic());
		} else {
			// Plans without a picture get a fallback icon that cycles every six rows; for example,
			// position 8 uses iconResIds[2].
			holder.icon.setImageResource(iconResIds[position%6]);
		}

		// User-defined plans get iconResIds[6], which is set after the picture or fallback chosen
		// above.
		if (plans.getPlans().get(position).isUserDefined()) {
			holder.icon.setImageResource(iconResIds[6]);
		}
		// Done plans show the completed icon. Other plans show the expand icon, which is kept
		// invisible but still takes up space for order type "10".
		if (plans.getPlans().get(position).isHasDone()) {
			holder.openCloseButton.setVisibility(View.VISIBLE);
			holder.openCloseButton
					.setImageResource(R.drawable.richen_icon_wancheng);
		} else {
			if (plans.getPlans().get(position).getOrderType().equals("10")) {
				holder.openCloseButton.setVisibility(View.INVISIBLE);
			} else {
				holder.openCloseButton.setVisibility(View.VISIBLE);
			}
			holder.openCloseButton
					.setImageResource(R.drawable.richen_icon_zhankai);
		}

		// Listeners are attached only for opened rows. A closed recycled row may keep earlier
		// listeners, but its button area is hidden, so they cannot be reached.
		if (plans.getPlans().get(position).isOpened()) {
			holder.buttonsArea.setVisibility(View.VISIBLE);
			holder.movingLayout
					.setBackgroundResource(R.drawable.half_circular_top);
			holder.recordButton.setOnClickListener(new RecordClickListener(ChosenPlanAdapter.this, position));
			holder.timerButton.setOnClickListener(new TimerClickListener(ChosenPlanAdapter.this, position));
			holder.achieveButton.setOnClickListener(new AchievementClickListener(ChosenPlanAdapter.this, position));
		} else {
			holder.movingLayout
					.setBackgroundResource(R.drawable.today_schedule_circular_withe_border);
			holder.buttonsArea.setVisibility(View.GONE);
		}
		// The plan button responds to clicks only when the plan is marked as slided.
		if (plans.getPlans().get(position).isSlided()) {
			holder.planButton.setClickable(true);
		} else {
			holder.planButton.setClickable(false);
		}
		return convertView;
	}

	/**
	 * Resets only what a recycled row may carry over visually; getView sets the visibility of the
	 * time line and the toggle again on every bind.
	 */
	private void resetViewHolder(ViewHolder holder) {
		holder.planName.setText(null);
		holder.planTime.setText(null);
		holder.icon.setImageResource(iconResIds[0]);
		holder.openCloseButton.setImageResource(R.drawable.richen_icon_wancheng);
		holder.movingLayout
				.setBackgroundResource(R.drawable.today_schedule_circular_withe_border);
		holder.buttonsArea.setVisibility(View.GONE);
	}

	/**
	 * Caches the row's child views in the row's tag so that recycling skips findViewById.
	 */
	public final class ViewHolder {
		public RelativeLayout movingLayout;
		public TextView planName;
		public TextView planTime;
		public ImageView icon;
		public ImageView openCloseButton;
		public LinearLayout buttonsArea;
		public LinearLayout recordButton;
		public LinearLayout timerButton;
		public TextView planButton;
		public LinearLayout achieveButton;
		public boolean selected = false;
	}

}
