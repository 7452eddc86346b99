package com.tornevel.eagle.activity.schedule.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tornevel.eagle.R;
import android.app.Activity;
import com.tornevel.eagle.model.SchedulePlanGroupBean;

import java.util.List;

/**
 * Lists schedule plan groups. The list is held by reference, so a caller that changes it must call
 * notifyDataSetChanged.
 */
public class SchedulePlanGroupAdapter extends BaseAdapter {

    public static final String TAG           = SchedulePlanGroupAdapter.class.getSimpleName();
    ItemClickListener          listener      = null;
    private Activity           activity;
    private List<SchedulePlanGroupBean> groups;
    private LayoutInflater     inflater;
    private int[]              icons;

    public final class GroupViewHolder {

    	public TextView   nameText;
        public ImageView  icon;
        public LinearLayout frame;

    }

    /**
     * ic must hold at least six drawable ids, because rows pick icons[pos % 6]. l may be null;
     * the row frame then gets no click listener, so taps reach the list's item click listener.
     */
    public SchedulePlanGroupAdapter(List<SchedulePlanGroupBean> gs, Activity activity, int[] ic, ItemClickListener l) {
        this.activity = activity;
        this.groups = gs;
        this.inflater = LayoutInflater.from(activity);
        this.icons = ic;
        this.listener = l;
    }

    /**
     * For hosts that take row taps through the list's own item click listener: the six age-group
     * icons, and no listener on the row frame.
     */
    public SchedulePlanGroupAdapter(Activity activity, List<SchedulePlanGroupBean> gs) {
        this(gs, activity, new int[] { R.drawable.icon_fenlei_1, R.drawable.icon_fenlei_2, R.drawable.icon_fenlei_3,
                R.drawable.icon_fenlei_4, R.drawable.icon_fenlei_5, R.drawable.icon_fenlei_6 }, null);
    }

    /**
     * This only swaps the reference, so the caller must trigger the redraw.
     */
    public void setGroups(List<SchedulePlanGroupBean> gs) {
        this.groups = gs;
    }

    @Override
    public int getCount() {
    	return groups.size();
    }

    @Override
    public Object getItem(int pos) {
        return groups.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout params of the item's root view are not applied.
            convertView = inflater.inflate(R.layout.item_schedule_choice, null);
            holder = new GroupViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.scheduleName);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.frame = (LinearLayout) convertView.findViewById(R.id.classFrame);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // without a picture url the local icon is shown; otherwise it serves as placeholder and error image
        if(TextUtils.isEmpty(groups.get(pos).getPic())) {
        	// Icons repeat every six rows; for example, position 7 uses icons[1].
        	Picasso.with(activity).cancelRequest(holder.icon);
        	holder.icon.setImageResource(icons[pos % 6]);
        }
        else {
            Picasso.with(activity).load(groups.get(pos).getPic()).error(activity.getResources().getDrawable(icons[pos % 6])).placeholder
            			(activity.getResources().getDrawable(icons[pos % 6])).into(holder.icon);
        }
        holder.nameText.setText(groups.get(pos).getItemPlanName());
        // A new listener on each bind keeps the click position in step with recycled rows.
        if (listener != null) {
            holder.frame.setOnClickListener(new GroupClickListener(this, pos));
        }
        return convertView;
    }

}
