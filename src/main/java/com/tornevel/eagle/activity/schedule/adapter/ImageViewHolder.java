/*
 * Holds a row's two image views so they are looked up only once.
 */
package com.tornevel.eagle.activity.schedule.adapter;

import android.widget.ImageView;

class ImageViewHolder {
	public ImageView primaryIcon;
	public ImageView secondaryIcon;
}
