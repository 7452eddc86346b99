/*
 * List adapter showing one row per schedule plan, with each row a single text view holding the
 * plan name. Callers pass in the plan list through setPlans. Rows are inflated once and then
 * reused through a view holder kept in the view's tag.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.model.SchedulePlanDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SchedulePlanAdapter extends BaseAdapter {

    private Context context;

    private List<SchedulePlanDetailBean> plans = new ArrayList<SchedulePlanDetailBean>();

    private LayoutInflater inflater;

    public SchedulePlanAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * A null list is ignored and the previous plans stay; otherwise the given list itself is kept,
     * so later edits to it by the caller change what this adapter reports.
     */
    public void setPlans(List<SchedulePlanDetailBean> plans) {
        if (plans != null) {
            this.plans = plans;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        return getPlan(position);
    }

    public SchedulePlanDetailBean getPlan(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with a plan when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_schedule_sub_class, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.scheduleName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(plans.get(position).getPlanName());
        return convertView;
    }

    private class ViewHolder {
        TextView name;
    }
}
