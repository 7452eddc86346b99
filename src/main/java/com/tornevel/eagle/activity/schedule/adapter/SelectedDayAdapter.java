/*
 * Lists the day strings the user has picked, each row with the day text and a delete button. The
 * button's SelectedDayRemoveListener removes the entry from the list the adapter holds and
 * refreshes the adapter, so the caller's ArrayList changes in place.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tornevel.eagle.R;

import java.util.ArrayList;

public class SelectedDayAdapter extends BaseAdapter {

    public static final String TAG    = SelectedDayAdapter.class.getSimpleName();
    private LayoutInflater     inflater;
    /**
     * This is the caller's own list, so an edit on either side is seen by the other.
     */
    ArrayList<String>          days;

    public final class SelectedDayViewHolder {

        public TextView    dayText;
        public ImageButton deleteBtn;

    }

    public SelectedDayAdapter(Context context, ArrayList<String> ds) {
        inflater = LayoutInflater.from(context);
        this.days = ds;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int pos) {
        return days.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        SelectedDayViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_schedule_selected_day, null);
            holder = new SelectedDayViewHolder();
            holder.dayText = (TextView) convertView.findViewById(R.id.selectedDay);
            holder.deleteBtn = (ImageButton) convertView.findViewById(R.id.deleteDayBtn);
            convertView.setTag(holder);
        } else {
            holder = (SelectedDayViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled row still shows its previous day.
        holder.dayText.setText(days.get(pos));
        // A fresh listener on each bind keeps the stored index equal to the row's current
        // position.
        holder.deleteBtn.setOnClickListener(new SelectedDayRemoveListener(this, pos));
        return convertView;
    }
}
