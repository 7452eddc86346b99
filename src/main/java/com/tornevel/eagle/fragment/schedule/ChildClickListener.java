/*
 * Handles a tap on one child's header entry. It hides the view at index 1 of every header item,
 * shows this entry's image, then asks the fragment to load counts for the child's id.
 */
package com.tornevel.eagle.fragment.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tornevel.eagle.model.ChildrenBean;

class ChildClickListener implements View.OnClickListener {
	final StatisticalFragment fragment;
	private final ChildrenBean child;
	private final ImageView view;

	ChildClickListener(StatisticalFragment fragment2, ImageView imageView, ChildrenBean childrenBean) {
		this.fragment = fragment2;
		this.view = imageView;
		this.child = childrenBean;
	}

	@Override
	public void onClick(View view2) {
		// Each header child is cast to RelativeLayout and must hold a view at index 1, or this
		// loop throws.
		int childCount = this.fragment.headerLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			((RelativeLayout) this.fragment.headerLayout.getChildAt(i)).getChildAt(1).setVisibility(View.GONE);
		}
		this.view.setVisibility(View.VISIBLE);
		this.fragment.loadCount(this.child.getChildId());
	}
}
