/*
 * The same fields and defaults as NewMusciSelf3Bean, declared in the same order.
 */
package com.tornevel.eagle.model;

public class NewMusciSelf4Bean {
public String vodId="";
public String videoName="";
public String videoPath="";
public String songId="";
public String songName="";
public String musicPath="";

}
