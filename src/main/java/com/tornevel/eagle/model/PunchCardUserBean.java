/*
 * One user's punch-card entry: nickname, icon, uid and two counts held as strings.
 */
package com.tornevel.eagle.model;

public class PunchCardUserBean {
	public String nickName;
	public String headIcon;
	public String uid;
	public String totalPunchCount;
	public String cmPunchCount;
}
