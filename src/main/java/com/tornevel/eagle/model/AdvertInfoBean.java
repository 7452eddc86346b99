/*
 * Advert descriptor holding an id, a browse type and a URL prefix as strings.
 */
package com.tornevel.eagle.model;

public class AdvertInfoBean {
	public String id;
	public String browseType;
	public String prefixUrl;
}
