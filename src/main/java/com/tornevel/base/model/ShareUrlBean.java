/*
 * Carries a single share url in a public field.
 */
package com.tornevel.base.model;

public class ShareUrlBean {
	public String url;//分享路径

}
