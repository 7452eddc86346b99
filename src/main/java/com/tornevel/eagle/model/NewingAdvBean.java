/*
 * Advert entry with id, jump and browser types, picture, url and title, each starting empty.
 */
package com.tornevel.eagle.model;

public class NewingAdvBean {

	public String id="";
	public String jumpType="";
	public String pic="";
	public String browerType="";
	public String url="";
	public String title="";
}
