/*
 * Full detail of an online activity, extending EventBean with sign-up fields, vote options, media,
 * counters and popup flags.
 */
package com.tornevel.base.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 网络活动详情
 */
public class EventDetailBean extends EventBean {

    public ArrayList<FieldBean> fields;// 报名活动，报名字段
    public ArrayList<ChooseBean> chooseItems;//具体选项
    public boolean firstFlag;//更改字段之后的标志，用于点击之后弹窗提示
    public ArrayList<VideoBean> videos;// 视频 集合
    public ArrayList<PicBean> pics;// 图片地址集合

    public ArrayList<UserInfoBean> joinUser; // (报名) 参加活动的用户列表
    public int pt;//浏览次数
    public int pv;//访问次数
    public String activityDetailRich; // 网络活动富文本
    public String htmlLink; // 网络活动内部连接
    public boolean needPopFillInfo;//是否需要弹框 填写用户信息(家长信息),通用报名表单弹窗所需信息
    public boolean needPopUserDefineInfo;// 填写报名信息弹窗出现页面
    /**
     * Gson fills this field from the JSON key currentStar, not from currentPt.
     */
    @SerializedName("currentStar")
    public int currentPt;// 用户当前的数量，报名的时候需用服务器返回的数据，准确！这里仅供确认报名的时候再次确认数量是否足够
    public String action;//点赞或投票
    private String bigActivityId;//活动大ID
    public String tip;
    public boolean isMultiItemVote;//是否可以多选
    public int maxMultiVote;//最多多选个数

    /**
     * Returns "" for both null and empty, so callers never see null.
     */
    public String getBigActivityId() {
        return TextUtils.isEmpty(bigActivityId) ? "" : bigActivityId;
    }

    public void setBigActivityId(String bigActivityId) {
        this.bigActivityId = bigActivityId;
    }

    public boolean multiDayVote;//1 代表每天多选一次
}
