package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 互动节目类表单
 */
public class InteractListBean {
    // 服务器现在的时间
    public String                currentTime;
    // 回显提示
    public String                msg;
    // 是否成功
    public boolean               success;

    // 节目单列表
    public ArrayList<InteractBean> programs;
}
