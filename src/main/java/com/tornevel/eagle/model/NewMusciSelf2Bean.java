/*
 * One song and one video reference, each with an id, a name and a path, and every field starting
 * as an empty string.
 */
package com.tornevel.eagle.model;

public class NewMusciSelf2Bean{
	public String songId="";
	public String songName="";
	public String musicPath="";
	public String vodId="";
	public String videoName="";
	public String videoPath="";
}
