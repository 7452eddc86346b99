/*
 * A result flag and message, with one singer's details and that singer's song and video lists.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class NewMusciSelfBean {
	public boolean success;
	public String msg;
	public NewMusciSelfItemBean singerInfo;
	public ArrayList<NewMusciSelf2Bean> songList;
	public ArrayList<NewMusciSelf3Bean> videosList;
}
