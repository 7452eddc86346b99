/*
 * Holds a class name with two public boolean flags. The constructor sets all three, and they stay
 * writable afterward as public fields.
 */
package com.tornevel.eagle.model;

/**
 * <p>班级实体类
 * </p>
 * 
 */
public class SchoolClass 
{
	/**
	 * <p>班级名字
	 * </p>
	 */
	public String name;
	/**
	 * <p>是否被选中
	 * </p>
	 */
	public boolean selected;
	public boolean yesorno;

	public SchoolClass(String name, boolean selected, boolean yesorno) 
	{
		this.name = name;
		this.selected = selected;
		this.yesorno = yesorno;
	}

}
