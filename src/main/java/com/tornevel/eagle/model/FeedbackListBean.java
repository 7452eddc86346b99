/*
 * Holds the list of FeedbackBean entries in a field named opinions.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class FeedbackListBean {
	public ArrayList<FeedbackBean> opinions;
}
