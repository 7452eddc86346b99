/*
 * Reads a UTF-8 lyrics file line by line into LrcLine objects holding text and a start time in
 * milliseconds. Each line's bracketed timestamp is split from its text and converted by
 * parseTimestamp, and the line is appended to lines, which getLines returns directly.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LrcParser {
	private LrcLine currentLine = new LrcLine();
	private List<LrcLine> lines = new ArrayList<LrcLine>();

	public LrcParser() {
	}

	public void loadFile(String fileName) throws FileNotFoundException,
			IOException {
		File file = new File(fileName);
		FileInputStream fin = new FileInputStream(file);
		InputStreamReader theInput = new InputStreamReader(fin, "UTF-8");

		BufferedReader reader = new BufferedReader(theInput);
		while (true) {
			String text = reader.readLine();
			if (text == null) {
				break;
			} else {
				String[] parsedLine;
				// '[' is dropped and ']' becomes '@', so "[01:02.34]Hello" splits into "01:02.34"
				// and "Hello"; a tag like "[ar:Name]" leaves one part and is skipped.
				text = text.replace("[", "");
				text = text.replace("]", "@");
				parsedLine = text.split("@");
				if (parsedLine.length > 1) {
					currentLine.setText(parsedLine[1]);
					int timestamp = parseTimestamp(parsedLine[0]);
					currentLine.setTimeMs(timestamp);
					lines.add(currentLine);
					// A new object per line keeps the entry just added from being overwritten by
					// the next line.
					currentLine = new LrcLine();
				}
			}
		}
		reader.close();
	}

	// Converts "mm:ss.xx" into milliseconds
	public int parseTimestamp(String time) {
		time = time.replace(":", ".");
		time = time.replace(".", "@");
		String[] timeArr;
		timeArr = time.split("@");
		int minute = Integer.parseInt(timeArr[0]);
		int second = Integer.parseInt(timeArr[1]);
		int millisecond = Integer.parseInt(timeArr[2]);

		// For example "01:02.34" splits into 1, 2 and 34, giving (60 + 2) * 1000 + 34 * 10 =
		// 62340.
		int currentTime = (minute * 60 + second) * 1000 + millisecond * 10;
		return currentTime;
	}

	public List<LrcLine> getLines() {
		return lines;
	}
}
