/*
 * Holds the list of VideoBean entries under videos.
 */
package com.tornevel.eagle.model;

import java.util.ArrayList;

/**
 * 视频列表实体类
 * 
 * 
 */
public class VideoListBean {

    public ArrayList<VideoBean> videos;// 视频列表
}
