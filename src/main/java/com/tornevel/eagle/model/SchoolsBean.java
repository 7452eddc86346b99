/*
 * Holds a list of SchoolBean entries in the public field list, with no logic.
 */
package com.tornevel.eagle.model;

import java.util.List;

/**
 * <p>学校备选列表请求的JSON数据的Bean
 * </p>
 * 
 */
public class SchoolsBean 
{
	public List<SchoolBean> list;

}
