/*
 * Response bean for another user's profile. It extends the shared response base and adds a friend
 * flag, identity fields, school details and credit level fields.
 */
package com.tornevel.eagle.model;

/**
 * 他人用户信息
 */
public class OtherUserInfo extends BaseSeverResponseBean{
	public boolean isAlreadyFriend;//是否已加好友
	public String otherUid;//对方的uid
	public String nickName;
	public String sex;
	public String headIcon;//头像
	public String school;//学校
	public String schoolClasses;//班级
	public String grade;//年级
	public String schoolDesc;
	public String creditLevel;
	public String creditLevelDesc;
}
