/*
 * Holds one lyric line, its text and the time in milliseconds at which it starts, as filled in by
 * LrcParser.
 */
package com.tornevel.eagle.activity.interact.newsinging;

public class LrcLine {
	private String text;
	private int timeMs;

	public LrcLine() {
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getTimeMs() {
		return timeMs;
	}

	public void setTimeMs(int timeMs) {
		this.timeMs = timeMs;
	}

}
