/*
 * Extends the clip description with live playback state: length cached so far, local-play flag,
 * seconds played, repeat count and a status code.
 */
package com.tornevel.base.model;

/**@info: 将最新的音频信息实时上报下来
 * @FileName: AudioPlayStatusBean.java
 */
public class AudioPlayStatusBean extends AudioInfoBean{
  public long downloadedLength;//从缓存上报下来的音频长度
  public boolean playLocalAudio;
  public int playedSeconds;
  public int repeatTimes;
  public int status;
}
