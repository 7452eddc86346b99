/*
 * Wraps a list of SchoolBean entries in the public field list.
 */
package com.tornevel.base.model;

import java.util.List;

public class SchoolsBean {
	public List<SchoolBean> list;

}
