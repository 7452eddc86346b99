/*
 * Groups what is needed to place a showcase tip: the target view or its id, the host activity, tip
 * image resource, position and width, offsets, and a title-bar flag.
 */
package com.tornevel.eagle.model;

import android.app.Activity;
import android.view.View;

public class ShowcaseViewBean {

    public View view;
    public int viewId;
    public Activity activity;
    public long showcaseId;
    public int tipImageRecourceId;
    public int tipImagePositionX;
    public int tipImagePositionY;
    public int tipImageWidth;
    public int showcaseOffsetX;
    public int showcaseOffsetY;
    public boolean includeTitleBar;
}
