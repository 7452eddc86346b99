/*
 * The same six empty-string fields as NewMusciSelf2Bean, declared video first.
 */
package com.tornevel.eagle.model;

public class NewMusciSelf3Bean {
public String vodId="";
public String videoName="";
public String videoPath="";
public String songId="";
public String songName="";
public String musicPath="";

}
