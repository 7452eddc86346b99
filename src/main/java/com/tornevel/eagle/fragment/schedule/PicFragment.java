/*
 * Shows a view built in code: a background image with a picture centred on top, both loaded from
 * URLs through xUtils BitmapUtils. newInstance sets the two URLs. They are written to the
 * saved-state bundle and read back in onCreate, so a recreated fragment shows the same images.
 * Tapping the view finishes the hosting activity.
 */
package com.tornevel.eagle.fragment.schedule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lidroid.xutils.BitmapUtils;

public final class PicFragment extends Fragment {
	/**
	 * Defaults used when neither newInstance nor saved state supplies a URL.
	 */
	private String picUrl = "";
	private String backgroundUrl = "";

	/**
	 * Sets the fields directly. Both are saved and restored across recreation, under the
	 * "PIC" and "BACKGROUND" keys.
	 */
	public static PicFragment newInstance(String picUrl, String backgroundUrl) {
		PicFragment f = new PicFragment();
		f.picUrl = picUrl;
		f.backgroundUrl = backgroundUrl;
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state supplies the URLs when the system recreates the fragment through its
		// no-argument constructor, which skips newInstance.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("PIC")) {
				picUrl = savedInstanceState.getString("PIC");
			}
			if (savedInstanceState.containsKey("BACKGROUND")) {
				backgroundUrl = savedInstanceState.getString("BACKGROUND");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A new BitmapUtils is made on each view creation, with three loader threads and both disk
		// and memory caches enabled.
		BitmapUtils bitmapUtil = new BitmapUtils(getActivity());
		bitmapUtil.configThreadPoolSize(3);
		bitmapUtil.configDiskCacheEnabled(true);
		bitmapUtil.configMemoryCacheEnabled(true);
		
		// Both images use wrap-content size and are centred, so the picture sits over the middle
		// of the background.
		RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		backLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	
        RelativeLayout.LayoutParams picLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        picLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        
		ImageView backgroundImage = new ImageView(getActivity());
		bitmapUtil.display(backgroundImage, backgroundUrl);
		
		ImageView picImage = new ImageView(getActivity());
		bitmapUtil.display(picImage, picUrl);
		
		RelativeLayout backLayout = new RelativeLayout(getActivity());
		backLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
        // The background is added first and the picture second, so the picture is drawn above it.
        backLayout.addView(backgroundImage, backLayoutParams);
        backLayout.addView(picImage, picLayoutParams);
        backLayout.setOnClickListener(new PicClickListener(this));
		return backLayout;
	}

	/**
	 * These keys must match the ones read in onCreate.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("PIC", picUrl);
		outState.putString("BACKGROUND", backgroundUrl);
	}
}
