/*
 * An award title together with its list of award detail entries.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 奖励详情
 */
public class RewardListBean {

	public String awardTitle; //	奖品标题
	public ArrayList<RewardBean> awardDetailList;//	奖品详情集合
}
