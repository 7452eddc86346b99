/*
 * The user's rank and two punch counts, plus the ranked list of punch-card users.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

public class PunchCardUserListBean {
	public String myRank;
	public String totalPunchCount;
	public String cmPunchCount;
	public ArrayList<PunchCardUserBean> rankList;
}
