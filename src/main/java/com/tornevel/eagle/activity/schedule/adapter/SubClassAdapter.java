/*
 * Lists schedule plan templates by name, one recycled row each. A tap goes through
 * SubClassClickListener, which reads the plan at that position from planList and hands its name
 * and id to the host activity. planList is package-visible and shared with that listener, so
 * swapping it with setPlanList changes what later taps read.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.NetBaseActivity;
import com.tornevel.eagle.activity.schedule.database.ScheduleDbHelper;
import com.tornevel.eagle.model.SchedulePlanBeanForDB;
import com.tornevel.eagle.model.SchedulePlanDetailBean;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class SubClassAdapter extends BaseAdapter {

    public static final String TAG      = SubClassAdapter.class.getSimpleName();
    List<SchedulePlanDetailBean> planList;
    /**
     * Stays null when the database read fails; getView checks for this.
     */
    private List<SchedulePlanBeanForDB> dbPlans = null;
    private LayoutInflater      inflater;
    NetBaseActivity             activity;

    public SubClassAdapter(List<SchedulePlanDetailBean> plans, NetBaseActivity activity) {
        this.planList = plans;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Saved plans are read only here, so plans stored later are not seen until a new adapter
        // is built.
        try {
			dbPlans = ScheduleDbHelper.getInstance(activity).findAllSchedulePlans();
		} catch (DbException e) {
			e.printStackTrace();
		}
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setPlanList(List<SchedulePlanDetailBean> plans) {
        this.planList = plans;
    }

    @Override
    public int getCount() {
        return planList.size();
    }

    @Override
    public Object getItem(int pos) {
        return planList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        SubClassViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_schedule_sub_class, null);
            holder = new SubClassViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.scheduleName);
            holder.gotoBtn = (ImageView) convertView.findViewById(R.id.gotoSetPlanBtn);
            holder.subClass = (RelativeLayout) convertView.findViewById(R.id.subClass);
            convertView.setTag(holder);
        } else {
            holder = (SubClassViewHolder) convertView.getTag();
        }
        // The name is reset on each bind because the row may be recycled.
        holder.nameText.setText(planList.get(pos).getPlanName());
        if(dbPlans != null) {
	    	for(SchedulePlanBeanForDB item : dbPlans) {
	    		if(item.getRefTmpId().equals(planList.get(pos).getId())) {
	    			break;
	    		}
	    	}
    	}
        // A new listener on each bind ties the tap to this row's current position.
        holder.subClass.setOnClickListener(new SubClassClickListener(this, pos));
        return convertView;
    }

    public final class SubClassViewHolder {

        public TextView   nameText;
        public ImageView gotoBtn;
        public RelativeLayout subClass;

    }

}
