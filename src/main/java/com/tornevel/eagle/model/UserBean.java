/*
 * A mutable profile of the signed-in user: identity and contact, home region, school, credit and
 * flowers, a receiver address, registration and login state, and the children list. Each field has
 * its own getter and setter, and the four getters at the end read existing fields under other
 * names. Nothing here validates a value or keeps two fields in step, so a setter stores exactly
 * what it is given, null included.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 用户信息实体
 * 
 */
public class UserBean {
	/**
	 * Some String getters below turn null into "", and others return the raw field; check each
	 * getter.
	 */
	private String uid;
	/**
	 * Starts empty, but setPhone can still store null; getPhone turns that back into "".
	 */
	private String phone = "";
	private String nickName;// 昵称
	private String headIcon;// 头像
	private String proviceName;// 省
	/**
	 * getCityName maps null to "", while getCity at the end returns this field as stored.
	 */
	private String cityName;// 市
	private String areaName;// 区
	private int credit;// 总积分
	/**
	 * childid and childId are separate fields with their own accessors, and setting one leaves the
	 * other unchanged.
	 */
	private String childid;
	private String schoolLevel;// 年级(小学、初中、高中)
	private String grade;// 年级(1、2、3）
	private String schoolClasses;// 班级
	private String school;// 学校
	private String birth;// 生日
	private String sex;// 性别
	/**
	 * A String kept apart from the int credit above; neither is derived from the other.
	 */
	private String creditValue;
	/**
	 * Read by both getUserName and getUsername, and neither maps null.
	 */
	private String userName;
	private String dadFlag;
	/**
	 * An int with no limits in its setter, so a negative count is stored as given. getFlowers and
	 * getTotalflowers both read it.
	 */
	private int flowers;
	private String childId;
	// 收件人姓名
	private String rcvName;
	/**
	 * Read by getInviterCode and getFriendInviterCode alike.
	 */
	private String inviterCode;
	// 收件人地址
	private String rcvAddress;
	// 收件人邮编
	private String rcvPost;
	// 省
	private String rProvice;
	// 市
	private String rCity;
	// 区
	private String rArea;
	// Qq号
	private String rQq;
	// 手机号码
	private String rcvPhone;
	/** 是否是注册用户 true 是 false否 */
	private boolean isRegistUser;
	// 注册是否未完成
	private boolean unFinishRegist;
	// 登录类型
	private String loginType;

	/**
	 * creditLevel, creditLevelDesc and nextLevelStar are plain strings. Nothing here derives one
	 * from another or from credit.
	 */
	private String creditLevel;
	/** 手机号码来源 */
	private String phoneBelong;
	private String creditLevelDesc;
	private String nextLevelStar;
	private String schoolDesc;
	private String command;
	/**
	 * Null until setChildren is given a list. getChildren hides the null, and setChildren(null)
	 * brings that state back.
	 */
	private ArrayList<ChildrenBean> children;
	private String longNum;

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	/**
	 * Has the same effect as setIsRegistUser: both write isRegistUser, which getIsRegistUser
	 * reads.
	 */
	public void setRegistUser(boolean isRegistUser) {
		this.isRegistUser = isRegistUser;
	}

	/**
	 * Returns false until setRegistUser or setIsRegistUser stores true.
	 */
	public boolean getIsRegistUser() {
		return isRegistUser;
	}

	public void setIsRegistUser(boolean registUser) {
		this.isRegistUser = registUser;

	}

	public String getRcvPhone() {
		return rcvPhone;
	}

	public void setRcvPhone(String rcvPhone) {
		this.rcvPhone = rcvPhone;
	}

	public String getChildId() {
		return childId;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getLongNum() {
		return longNum;
	}

	public void setLongNum(String longNum) {
		this.longNum = longNum;
	}

	public String getUid() {
		// Returns "" rather than null, so callers cannot tell an unset value from an empty one.
		return uid == null ? "" : uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPhone() {
		return phone == null ? "" : phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * From here down to getrArea, every String getter maps null to "". One empty check therefore
	 * covers both unset and blank values.
	 */
	public String getNickName() {
		return nickName == null ? "" : nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Because null reads as "", compare the flag with equals instead of testing it for null.
	 */
	public String getDadFlag() {
		return dadFlag == null ? "" : dadFlag;
	}

	public void setDadFlag(String dadFlag) {
		this.dadFlag = dadFlag;
	}

	public String getProviceName() {
		return proviceName == null ? "" : proviceName;
	}

	public void setProviceName(String proviceName) {
		this.proviceName = proviceName;
	}

	public String getCityName() {
		return cityName == null ? "" : cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName == null ? "" : areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getHeadIcon() {
		return headIcon == null ? "" : headIcon;
	}

	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}

	public int getCredit() {
		// A plain int, so it reads 0 when never set.
		return credit;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	/**
	 * Reads childid with null mapped to "", whereas getChildId above returns childId raw.
	 */
	public String getChildid() {
		return childid == null ? "" : childid;
	}

	public void setChildid(String childid) {
		this.childid = childid;
	}

	public ArrayList<ChildrenBean> getChildren() {
		// When unset, each call returns a new empty list, and items added to it are not kept in
		// this bean.
		return children == null ? new ArrayList<ChildrenBean>() : children;
	}

	public void setChildren(ArrayList<ChildrenBean> children) {
		this.children = children;
	}

	public String getRcvName() {
		return rcvName == null ? "" : rcvName;
	}

	public void setRcvName(String rcvName) {
		this.rcvName = rcvName;
	}

	public String getRcvAddress() {
		return rcvAddress == null ? "" : rcvAddress;
	}

	public void setRcvAddress(String rcvAddress) {
		this.rcvAddress = rcvAddress;
	}

	public String getRcvPost() {
		return rcvPost == null ? "" : rcvPost;
	}

	public void setRcvPost(String rcvPost) {
		this.rcvPost = rcvPost;
	}

	/**
	 * A primitive, so it reads false when never set.
	 */
	public boolean isUnFinishRegist() {
		return unFinishRegist;
	}

	public void setUnFinishRegist(boolean unFinishRegist) {
		this.unFinishRegist = unFinishRegist;
	}

	/**
	 * Reads 0 when never set, and getTotalflowers returns the same value.
	 */
	public int getFlowers() {
		return flowers;
	}

	public void setFlowers(int flowers) {
		this.flowers = flowers;
	}

	/**
	 * The r-prefixed fields belong to the receiver address and are separate from proviceName,
	 * cityName and areaName above. Setting one group leaves the other unchanged.
	 */
	public String getrProvice() {
		return rProvice == null ? "" : rProvice;
	}

	public void setrProvice(String rProvice) {
		this.rProvice = rProvice;
	}

	public String getrCity() {
		return rCity == null ? "" : rCity;
	}

	public void setrCity(String rCity) {
		this.rCity = rCity;
	}

	public String getrArea() {
		return rArea == null ? "" : rArea;
	}

	public void setrArea(String rArea) {
		this.rArea = rArea;
	}

	public String getrQq() {
		// Unlike the other receiver address getters, this one can return null.
		return rQq;
	}

	public void setrQq(String rQq) {
		this.rQq = rQq;
	}

	public String getSchoolLevel() {
		// From here on, getters return the field as it is, including null.
		return schoolLevel;
	}

	public void setSchoolLevel(String schoolLevel) {
		this.schoolLevel = schoolLevel;
	}

	/**
	 * Returns grade raw. It is a separate string from schoolLevel and schoolClasses, and nothing
	 * checks that they agree.
	 */
	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCreditLevel() {
		return creditLevel;
	}

	public void setCreditLevel(String creditLevel) {
		this.creditLevel = creditLevel;
	}

	public String getInviterCode() {
		return inviterCode;
	}

	public void setInviterCode(String inviterCode) {
		this.inviterCode = inviterCode;
	}

	public String getCreditValue() {
		return creditValue;
	}

	public void setCreditValue(String creditValue) {
		this.creditValue = creditValue;
	}

	public String getSchoolClasses() {
		return schoolClasses;
	}

	public void setSchoolClasses(String schoolClasses) {
		this.schoolClasses = schoolClasses;
	}

	public String getPhoneBelong() {
		return phoneBelong;
	}

	public void setPhoneBelong(String phoneBelong) {
		this.phoneBelong = phoneBelong;
	}

	public String getCreditLevelDesc() {
		return creditLevelDesc;
	}

	public void setCreditLevelDesc(String creditLevelDesc) {
		this.creditLevelDesc = creditLevelDesc;
	}

	public String getNextLevelStar() {
		return nextLevelStar;
	}

	public void setNextLevelStar(String nextLevelStar) {
		this.nextLevelStar = nextLevelStar;
	}

	public String getSchoolDesc() {
		return schoolDesc;
	}

	public void setSchoolDesc(String schoolDesc) {
		this.schoolDesc = schoolDesc;
	}


	/**
	 * Same field as getUserName, so both names give the same result, null included.
	 */
	public String getUsername() {
		return userName;
	}

	/**
	 * Same raw inviterCode as getInviterCode.
	 */
	public String getFriendInviterCode() {
		return inviterCode;
	}

	/**
	 * Example: with cityName unset, getCity() returns null while getCityName() returns "".
	 */
	public String getCity() {
		return cityName;
	}

	/**
	 * Same value as getFlowers, which is 0 when never set.
	 */
	public int getTotalflowers() {
		return flowers;
	}
}
