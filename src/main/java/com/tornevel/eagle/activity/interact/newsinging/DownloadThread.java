/*
 * run must be entered through start; afterwards callers read isFinished and getDownloadedLength to
 * decide whether the block is done or must be retried. Each chunk read updates both the thread's
 * saved total and the downloader's overall count.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one block of a file for FileDownloader: the bytes from (threadId - 1) * blockSize plus what this
 * block already holds up to the end of the block, written at their offset in the shared file. Progress goes to
 * the downloader as it arrives; a failure leaves the downloaded length at -1 so the downloader starts the block
 * again.
 */
class DownloadThread extends Thread {
	private final FileDownloader downloader;
	private final URL url;
	private final File file;
	private final int blockSize;
	private final int threadId;
	private long downloadedLength;
	private boolean finished = false;

	DownloadThread(FileDownloader downloader, URL url, File file, int blockSize, int downloadedLength, int threadId) {
		this.downloader = downloader;
		this.url = url;
		this.file = file;
		this.blockSize = blockSize;
		this.downloadedLength = downloadedLength;
		this.threadId = threadId;
	}

	@Override
	public void run() {
		// A block already complete from its saved length skips the network entirely and is
		// reported finished.
		if (downloadedLength < blockSize) {
			try {
				// With blockSize 1000, threadId 2 and 300 bytes saved, start is 1300 and end 1999;
				// the long casts keep the products out of int range for large files.
				long start = (long) blockSize * (threadId - 1) + downloadedLength;
				long end = (long) blockSize * threadId - 1;
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5 * 1000);
				conn.setRequestMethod("GET");
				conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
				InputStream in = conn.getInputStream();
				// Mode "rwd" writes file content synchronously to storage, so the bytes are stored
				// before their progress is saved.
				RandomAccessFile out = new RandomAccessFile(file, "rwd");
				out.seek(start);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					downloadedLength += len;
					// saveThreadProgress receives the cumulative length for this thread,
					// addDownloaded only the size of this chunk.
					downloader.saveThreadProgress(threadId, (int) downloadedLength);
					downloader.addDownloaded(len);
				}
				out.close();
				in.close();
			} catch (Exception e) {
				// Any exception, including a connect that exceeds the 5-second timeout, replaces
				// the in-memory count with -1.
				downloadedLength = -1;
				Log.e("DownloadThread", "thread " + threadId + ": " + e.getMessage());
			}
		}
		// A failed block stays unfinished, so the downloader sees its -1 and starts it again.
		finished = downloadedLength != -1;
	}

	boolean isFinished() {
		return finished;
	}

	long getDownloadedLength() {
		return downloadedLength;
	}
}
