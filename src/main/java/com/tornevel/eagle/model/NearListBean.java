/*
 * Wraps a list of nearby users; the list stays null until it is assigned.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class NearListBean {
	public ArrayList<NearBean> users;
}
