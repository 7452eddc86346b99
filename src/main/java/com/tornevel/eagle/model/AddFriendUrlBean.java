/*
 * Holds a single URL string used for adding a friend.
 */
package com.tornevel.eagle.model;

public class AddFriendUrlBean {
	public String url;
}
