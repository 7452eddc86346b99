/*
 * Wraps the list of video beans for the video list.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 获取视频列表
 *
 */
public class VideoListBean {
	public ArrayList<VideoBean> videos;
}
