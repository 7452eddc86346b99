/*
 * Backs the list of kids still open to pick, one avatar tile each. A tap hands that kid's name to
 * KidSelectListener.onKidSelected and leaves the list unchanged, so the host must update it and
 * call notifyDataSetChanged. Avatars come from each ScheduleInfo remark through FinalBitmap, or a
 * default image.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.entity.ScheduleInfo;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class KidSelectorAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context        context;
    /**
     * Package-visible so that KidSelectorClickListener can look up the name at a tapped position.
     */
    ArrayList<ScheduleInfo> kids;
    private FinalBitmap imageLoader = null;
    /**
     * Null is allowed; taps are then ignored.
     */
    KidSelectListener listener = null;

    public final class KidSelectorViewHolder {

        public FrameLayout frame;
        public ImageView icon;

    }

    public KidSelectorAdapter(Context c, ArrayList<ScheduleInfo> ks, KidSelectListener l) {
        this.context = c;
        this.kids = ks;
        this.inflater = LayoutInflater.from(context);
        imageLoader = FinalBitmap.create(this.context);
        this.listener = l;
    }

    @Override
    public int getCount() {
        return kids.size();
    }

    @Override
    public Object getItem(int pos) {
        return kids.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        KidSelectorViewHolder holder;
        // Child views are inflated and cached only when the list offers no recycled row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_kid_selector_for_select, null);
            holder = new KidSelectorViewHolder();
            holder.frame = (FrameLayout) convertView.findViewById(R.id.kidForSelect);
            holder.icon = (ImageView) convertView.findViewById(R.id.kidIcon);
            convertView.setTag(holder);
        } else {
            holder = (KidSelectorViewHolder) convertView.getTag();
        }
        // only http urls are loaded; anything else falls back to the default avatar
        if(!TextUtils.isEmpty(kids.get(pos).getRemark()) && kids.get(pos).getRemark().toLowerCase().startsWith("http://")) {
            imageLoader.display(holder.icon, kids.get(pos).getRemark());
        }
        else {
        	// Needed on recycled tiles so that an earlier kid's avatar does not linger.
        	holder.icon.setImageResource(R.drawable.default_avatar);
        }
        
        // A fresh listener on each bind ties the tap to the kid now at this position.
        holder.frame.setOnClickListener(new KidSelectorClickListener(this, pos));
        return convertView;
    }
}
