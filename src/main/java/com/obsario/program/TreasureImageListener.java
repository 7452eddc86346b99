/*
 * Handles image loader events for the chest screen's reward switcher. It blanks the switcher when
 * a load starts, shows the bitmap on success and shows a transparent fill on failure. Either
 * outcome calls scheduleRewardOf with the image's URI, so the sequence of reward images moves on
 * even past an image that fails.
 */
package com.obsario.program;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.obsario.module.tjl.activity.OpenTreasureChestActivity;

import java.util.ArrayList;

/**
 * Shows a loaded reward image on the chest screen and schedules the next one.
 */
public class TreasureImageListener extends BaseImageLoadingListener {
	final OpenTreasureChestActivity activity;
	final ArrayList<String> rewardImages;

	public TreasureImageListener(OpenTreasureChestActivity activity, ArrayList<String> rewardImages) {
		this.activity = activity;
		this.rewardImages = rewardImages;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Clears the switcher so the previous reward is not shown while the next one loads.
		OpenTreasureChestActivity.getRewardSwitcher(activity).setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * The bitmap is wrapped with the activity's resources, so it is scaled for the screen density,
	 * and placed into the switcher's current view.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		((ImageView) OpenTreasureChestActivity.getRewardSwitcher(activity).getCurrentView())
				.setImageDrawable(new BitmapDrawable(activity.getContext().getResources(), loadedImage));
		OpenTreasureChestActivity.scheduleRewardOf(activity, rewardImages, imageUri);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, LoadFailureReason failReason) {
		((ImageView) OpenTreasureChestActivity.getRewardSwitcher(activity).getCurrentView())
				.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
		OpenTreasureChestActivity.scheduleRewardOf(activity, rewardImages, imageUri);
	}
}
