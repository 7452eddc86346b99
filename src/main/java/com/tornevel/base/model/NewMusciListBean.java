/*
 * Holds song and video lists with phase choices, a success flag and a message.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class NewMusciListBean {

	public boolean success;
	public String selectedPhases;
	public ArrayList<String> phases;
	public ArrayList<NewMusciListItem2Bean> songs;
	public ArrayList<NewVideoListItemBean> videos;
	public String msg;
}
