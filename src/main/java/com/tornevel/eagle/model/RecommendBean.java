/*
 * Wraps the list of AppBean entries; the list stays null until it is assigned.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * @description 应用推荐bean
 */
public class RecommendBean {
	public ArrayList<AppBean> apps;//	app集合
}
