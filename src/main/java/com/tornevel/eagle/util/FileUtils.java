package com.tornevel.eagle.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for the temporary picture files.
 */
public class FileUtils {

	/**
	 * Creates the parent directories of the file path.
	 */
	public static void preparePath(String path) {
		File parent = new File(path).getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}

	/**
	 * Creates the parent directories and the empty file when it does not exist yet.
	 */
	public static void prepareFile(String path) {
		preparePath(path);
		File file = new File(path);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean deleteFile(String path) {
		File file = new File(path);
		return file.exists() && file.delete();
	}
}
