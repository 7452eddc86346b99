/*
 * Serializable reply of the add-friend start screen: a success flag, two timestamps, an invite
 * code and a list of people the user may know.
 */
package com.tornevel.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**@info: 对应于FriendDao 里面的friendInit 方法
 * @FileName: AddFriendInitBean.java
 */
public class AddFriendInitBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public boolean success;//返回查询是否成功
	public long likeWallDate; // 可能认识的人墙时间戳
	public long applyTime; // 添加好友申请时间戳
	public String inviterCode;//邀请码
	public ArrayList<FriendItemBean> friends;//可能认识的人
}
