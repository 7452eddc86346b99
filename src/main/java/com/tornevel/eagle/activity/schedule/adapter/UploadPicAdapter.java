/*
 * Adapter for a grid of picture cells built from ScheduleEntry items. A checked entry is drawn as
 * the add button, with its delete icon hidden and a click routed to onAddClicked. Every other
 * entry shows its image plus a delete icon routed to onDeleteClicked with its position. Both click
 * paths go through the package-visible listener field, which the click listener classes read. The
 * entry's title holds where the image comes from.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tornevel.eagle.R;
import com.tornevel.eagle.activity.schedule.bean.ScheduleEntry;
import com.tornevel.eagle.activity.schedule.plan.SchedulePrefs;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class UploadPicAdapter extends BaseAdapter {

	private Activity activity;

	public static final String TAG = UploadPicAdapter.class.getSimpleName();

	private List<ScheduleEntry> entries;
	/**
	 * Read directly by AddPicClickListener and DeletePicClickListener; it may be null, in which
	 * case clicks do nothing.
	 */
	PicActionListener listener;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;

	public UploadPicAdapter(Activity activity, List<ScheduleEntry> entries,
			PicActionListener listener) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.entries = entries;
		this.bitmapUtils = new BitmapUtils(
				this.activity);
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_schedule_upload_pic,
					null);
			holder = new ImageViewHolder();
			holder.secondaryIcon = (ImageView) convertView
					.findViewById(R.id.deletePic);
			holder.primaryIcon = (ImageView) convertView.findViewById(R.id.pic);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		if (entries.get(position).isChecked()) {
			holder.primaryIcon.setImageResource(R.drawable.richen_icon_tianiaimg);
			holder.secondaryIcon.setVisibility(View.GONE);
			holder.primaryIcon.setOnClickListener(new AddPicClickListener(this));
		} else {
			holder.primaryIcon.setClickable(false);
			holder.secondaryIcon.setVisibility(View.VISIBLE);
			// A new listener on each bind captures the current position; a recycled view would
			// otherwise report the position of the entry it last showed.
			holder.secondaryIcon.setOnClickListener(new DeletePicClickListener(
					this, position));
			if (entries.get(position).getTitle().toLowerCase()
					.startsWith("http://")) {
				bitmapUtils
						.display(holder.primaryIcon, entries.get(position)
								.getTitle());
			} else {
                // Enabled entries hold a file path directly; the others hold a URI string that is
                // first resolved to a file path.
                if(entries.get(position).isEnabled()){
                    Bitmap mBitmap = com.tornevel.eagle.util.BitmapUtils.loadSampledBitmap(entries.get(position)
                            .getTitle(), 200.0F, 120.0F, 20);
                    holder.primaryIcon.setImageDrawable(new BitmapDrawable(
                            mBitmap));
                }else{

                    Bitmap mBitmap = com.tornevel.eagle.util.BitmapUtils.loadSampledBitmap(SchedulePrefs
                                    .getRealPathFromUri(activity,
                                            Uri.parse(entries.get(position)
                                                    .getTitle())), 200.0F, 120.0F,
                            20);
				holder.primaryIcon.setImageDrawable(new BitmapDrawable(
                        mBitmap));
                }

            }
		}
		return convertView;
	}
}
