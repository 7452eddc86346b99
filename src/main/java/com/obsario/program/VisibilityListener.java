/*
 * The visibility argument carries View's VISIBLE, INVISIBLE or GONE value for changedView.
 */
package com.obsario.program;

import android.view.View;

/**
 * Told when a view is attached to or detached from its window and when its visibility changes.
 */
public interface VisibilityListener {
	void onAttached();

	void onDetached();

	void onVisibilityChanged(View changedView, int visibility);
}
