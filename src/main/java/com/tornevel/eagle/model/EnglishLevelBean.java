/*
 * Serializable grade entry with its id, description and picture, plus the books listed under it.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;
import java.util.ArrayList;

public class EnglishLevelBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList<LevelListBean> books;
	public String gradeDesc;
	public String gradeId;
	public String gradePic;
}
