/*
 * Serializable description of one audio clip: its url, its play length in seconds and its total
 * file length, both numbers starting at 0.
 */
package com.tornevel.base.model;

import java.io.Serializable;

/**@info: 音频的唯一参数
 * @FileName: AudioInfoBean.java
 */
public class AudioInfoBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public String url;//音频文件的url
	public int allTime=0;//当前播放音频的时长 单位秒
	public  long totalLength=0;//音频文件总长度
}
