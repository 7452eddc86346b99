/*
 * Pairs an invitee id with an inviter id, both as strings.
 */
package com.tornevel.eagle.model;

public class FriendsInfoBean {
	public String invitee_id;
	public String inviter_id;
}
