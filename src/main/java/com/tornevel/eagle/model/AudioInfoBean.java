/*
 * Serializable audio source: a URL plus the length fields allTime and totalLength, both starting
 * at zero.
 */
package com.tornevel.eagle.model;

import java.io.Serializable;

public class AudioInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url;
	public int allTime = 0;
	public long totalLength = 0;
}
