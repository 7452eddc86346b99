package com.tornevel.eagle.callback;

/**
 * The interface Toggle callback.
 *
 */
public interface ToggleCallback {
	/**
	 * On toggle.
	 *
	 * @param enabled the enabled
	 */
	void onToggle(boolean enabled);
}
