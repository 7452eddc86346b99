/*
 * A result flag and message, with lists of songs, phase names and videos, plus the selected phase.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class NewMusciListBean {
	public boolean success;
	public String msg;
	public String selectedPhases;
	public ArrayList<NewMusciListItem2Bean> songs;
	public ArrayList<String> phases;
	public ArrayList<NewVideoListItemBean> videos;
	
}
