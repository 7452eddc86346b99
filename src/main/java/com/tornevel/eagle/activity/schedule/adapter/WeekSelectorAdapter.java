/*
 * Shows one image button per ScheduleTimeSlot for choosing weekdays. Each tap flips the slot's
 * enabled flag through WeekClickListener, and the row is redrawn. The slots themselves hold the
 * choice, so the caller reads the result from the list it passed in.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.entity.ScheduleTimeSlot;

import java.util.List;

public class WeekSelectorAdapter extends BaseAdapter {

    public static final String TAG = WeekSelectorAdapter.class.getSimpleName();
    private Context context;
    /**
     * Shared with WeekClickListener, which changes the slots in place.
     */
    List<ScheduleTimeSlot> weeks;
    private LayoutInflater inflater;

    
    public final class WeekSelectorViewHolder {

        public ImageButton  weekButton;

    }

    public WeekSelectorAdapter(Context cxt, List<ScheduleTimeSlot> w) {
        this.context = cxt;
        this.weeks = w;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return weeks.size();
    }

    @Override
    public Object getItem(int pos) {
        return weeks.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        WeekSelectorViewHolder holder;
        if (convertView == null) {
        	convertView = inflater.inflate(R.layout.item_schedule_week_selector, null);
            holder = new WeekSelectorViewHolder();
            holder.weekButton = (ImageButton) convertView.findViewById(R.id.weekName);
            convertView.setTag(holder);
        } else {
            holder = (WeekSelectorViewHolder) convertView.getTag();
        }
        // The hour fields are passed to setImageResource, so each slot here must hold drawable
        // ids: endHour gives the enabled image and startHour the disabled one.
        if(weeks.get(pos).isEnabled()) {
        	holder.weekButton.setImageResource(weeks.get(pos).getEndHour());
        }
        else {
        	holder.weekButton.setImageResource(weeks.get(pos).getStartHour());
        }
        // Replaced on each bind so that a recycled button toggles the slot now at this position.
        holder.weekButton.setOnClickListener(new WeekClickListener(this, pos));
        return convertView;
    }
}
