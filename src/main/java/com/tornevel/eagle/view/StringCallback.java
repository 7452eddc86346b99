/*
 * Single-method callback that receives a String, which DialogCallback extends.
 */
package com.tornevel.eagle.view;

public interface StringCallback {
	
	void onMessage(String string);
	
}
