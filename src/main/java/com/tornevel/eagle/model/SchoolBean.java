/*
 * Holds one school's id, level, name and location names as public fields.
 */
package com.tornevel.eagle.model;

/**
 * <p>学校实体类</p>
 * 
 */
public class SchoolBean 
{
	public String id;
	public String school_level;
	public String school_name;
	public String provice_name;
	public String city_name;
	public String area_name;

}
