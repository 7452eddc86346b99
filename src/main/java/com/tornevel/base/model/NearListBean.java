/*
 * Wraps the list of nearby users as one object.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class NearListBean {

	public  ArrayList<NearBean> users;
	
}
