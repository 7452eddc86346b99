/*
 * Holds one song entry, mapping every field as text to a column of the newmuscilistitem2bean table
 * through xUtils annotations, and can be passed through Java serialization. Fields left unset stay
 * null, while the last three start with set values.
 */
package com.tornevel.base.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "newmuscilistitem2bean")
public class NewMusciListItem2Bean implements Serializable {

    @Column(column = "id")
    public String id;//歌曲id

    @Column(column = "songName")
    public String songName;//歌曲名

    @Column(column = "pic")
    public String pic;//照片路径

    @Column(column = "singerId")
    public String singerId;//歌手id

    @Column(column = "singerName")
    public String singerName;//歌手姓名

    @Column(column = "songPath")
    public String songPath;//音乐路径

    @Column(column = "praiseTimes")
    public String praiseTimes;//赞的次数

    @Column(column = "lyric")
    public String lyric;//歌词路径

    @Column(column = "headIconSmall")
    public String headIconSmall;//头像，原headIcon字段，原字段存在干乱行为，暂时另起新字段

    @Column(column = "watchedTimes")
    public String watchedTimes;//观看次数

    @Column(column = "songDetailPath")
    public String songDetailPath;//点击跳转路径

    @Column(column = "isChorus")
    public String isChorus;//是否是合唱歌曲

    @Column(column = "birthDate")
    public String birthDate;//生日，用于判断是否在生日期间使用

    @Column(column = "playPath")
    public String playPath;//缩小播放，弹窗界面播放使用

    /**
     * Starts empty rather than null, as does downloadTimes below.
     */
    @Column(column = "bendibofang")
    public String bendibofang = "";//本地播放,弹窗界面选中使用

    @Column(column = "downloadTimes")
    public String downloadTimes = "";// 下载次数

    /**
     * Starts at "0", so a freshly built entry is in normal mode until set to "1" or "2".
     */
    @Column(column = "shifou")
    public String shifou = "0";// 是否暂停/停止继续下一首使用，0为正常模式，1为暂停，2为停止
    
    private static final long serialVersionUID = -488941306736049573L;

}
