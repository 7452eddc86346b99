/*
 * Pairs an id with an Android package name and an iOS name, all strings.
 */
package com.tornevel.eagle.model;

public class AppDetectInfoBean {
	public String id;
	public String adroidNamePkg;
	public String iosName;
}
