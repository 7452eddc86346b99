/*
 * Gathers the settings for one showcase: the activity, the target view or view id, offsets, tip
 * image position and width, and the image resource id.
 */
package com.tornevel.base.model;

import android.app.Activity;
import android.view.View;

/**
 * ShowcaseView的属性集合
 */
public class ShowcaseViewBean {

	public Activity activity;
	public long showcaseId;
	public int viewId;
	public int showcaseOffsetX;
	public int showcaseOffsetY;
	public int tipImagePositionX;
	public int tipImagePositionY;
	public int tipImageWidth;
	/** 提示图片资源id */
	public int tipImageRecourceId;
	public View view;
	public boolean includeTitleBar;
}
