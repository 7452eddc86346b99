/*
 * Single-method callback that receives a boolean checked state.
 */
package com.tornevel.eagle.view;

public abstract interface FlagCallback {
	public abstract void onToggle(boolean checked);
}
