/*
 * Contract for a file-backed cache. It stores a bitmap under a name or copies an image stream
 * keyed by URI while reporting to a CopyListener, and looks stored files up by name.
 */
package com.obsario.program;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** 文件缓存
 */
@Deprecated
public interface FileCache {

	/**
	 * 按照指定名称保存图片
	 */
	boolean save(String fileName, Bitmap image) throws IOException;

	/**
	 * 将指定名称的图片流保存到缓存
	 */
	boolean save(String imageUri, InputStream imageStream, CopyListener listener)
			throws IOException;

	/**
	 * CacheCheckRunnable treats null or a file that does not exist as a miss.
	 */
	File get(String fileName);

}
