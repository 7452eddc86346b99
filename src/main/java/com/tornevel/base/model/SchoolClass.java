/*
 * A selectable entry with a name, a selected flag and the yesorno flag, all set through the
 * constructor.
 */
package com.tornevel.base.model;

public class SchoolClass {
	public String name;
	public boolean selected;
	public boolean yesorno;//是否是班级
	
	public SchoolClass(String name, boolean selected,boolean yesorno) {
		super();
		this.name = name;
		this.selected = selected;
		this.yesorno = yesorno;
	}
}
