package com.tornevel.base.model;

/**
 * One school per entry of SchoolsBean.list; every value, including id, is a string.
 */
public class SchoolBean {
	public String id;//学校Id
	public String area_name;//学校所属区域
	public String city_name;//学校所属城市
	public String provice_name;//学校所属省
	public String school_name;//学校名称
	public String school_level;
}
