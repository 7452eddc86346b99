/*
 * Adds playback state to AudioInfoBean: status, downloaded length, local-file flag, seconds played
 * and repeat count.
 */
package com.tornevel.eagle.model;

public class AudioPlayStatusBean extends AudioInfoBean {
	
	public int status;
	public long downloadedLength;
	public boolean playLocalAudio;
	public int playedSeconds;
	public int repeatTimes;
}
