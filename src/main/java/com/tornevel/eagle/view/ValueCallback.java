/*
 * Callback contract for receiving or being told of changes to a single int or String value.
 */
package com.tornevel.eagle.view;

public interface ValueCallback {
	public abstract void onIntReceived(int result);

	public abstract void onStringReceived(String result);

	public abstract void onIntChanged(int result);

	public abstract void onStringChanged(String result);
}
