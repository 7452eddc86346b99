/*
 * Wraps a single share URL string as its only field.
 */
package com.tornevel.eagle.model;

/**
 * 分享
 * 
 * 
 */
public class ShareUrlBean {
	public String url; // 分享Url
}
