/*
 * Table-annotated singer profile: names, origin, height and weight, birth details, occupation,
 * pictures, praise count and description. Every string starts empty rather than null, while the
 * songpics list starts null.
 */
package com.tornevel.eagle.model;

import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;

@Table(name="NewMusciSelfItemBean")
public class NewMusciSelfItemBean{
	public String chineseName="";
	public String forignName="";
	public String country="";
	public String constellation="";
	public String blood="";
	public String height="";
	public String weight="";
	public String birthPlace="";
	public String birthDate="";
	public String occupation="";
	public String pic="";
	public String picSmall="";
	public ArrayList<String> songpics;
	public String aliaseName="";
	public String brokerageFirm="";
	public String praiseNum="";
	
	public String desc="";
}
