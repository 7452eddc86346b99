/*
 * Wraps the list of daily quiz questions, which stays null until it is assigned.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class NewSingingDailyQuizFirstListBean {
	public ArrayList<NewSingingDailyQuizFirstBean> questions;
}
