/*
 * Learning list item with timing values, audio URL, id, index, title flag and name.
 */
package com.tornevel.eagle.model;

public class LearnItemVO {
	public int allTime;
	public String audioUrl = "";
	public String id;
	public int index; // 在lessonList中的所有
	public boolean isTitle;
	public String name = "";// si:_2,si:_13
	public long totalLength;
}
