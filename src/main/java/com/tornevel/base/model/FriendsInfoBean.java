/*
 * Pairs the inviter and invitee ids of one friend invitation.
 */
package com.tornevel.base.model;

public class FriendsInfoBean {

	public String invitee_id;
	public String inviter_id;

}
