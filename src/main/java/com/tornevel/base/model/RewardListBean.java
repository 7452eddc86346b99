package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 每期 奖励
 * 
 * 
 */

public class RewardListBean {

    public String awardTitle;//标题 图片的标题
    public ArrayList<RewardBean> awardDetailList;//列表
}
