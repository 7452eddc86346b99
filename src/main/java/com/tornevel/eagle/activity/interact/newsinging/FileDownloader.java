/*
 * Downloads one URL into a .tmp file with a fixed number of threads, resuming from per-thread byte
 * counts kept by DownloadLogDao. The constructor opens a GET connection, reads the content length,
 * restores any saved counts for the URL and computes the block size. download() then sizes the
 * file and rewrites the log. It hands each DownloadThread the block size, its 1-based id and its
 * saved count, and polls until all threads report finished. addDownloaded and saveThreadProgress
 * are synchronized on this object, and pause() only sets the flag that isPaused() returns.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Context;
import android.util.Log;

import com.tornevel.eagle.model.NewMusciListItem2Bean;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileDownloader {
  private Context context;
  private DownloadLogDao dbHelper;
  /**
   * Total bytes fetched. It starts as the sum of the saved per-thread counts when resuming and
   * grows through addDownloaded.
   */
  private int downloadedLength = 0;
  private File file;
  private int fileLength = 0;
  /**
   * Bytes fetched per thread, keyed by thread id from 1 to the thread count. saveThreadProgress
   * writes it while download() reads it in its polling loop.
   */
  private Map<Integer, Integer> threadProgress = new ConcurrentHashMap<>();
  private boolean paused;
  private String url;
  /**
   * Bytes given to each thread: the content length divided by the thread count, rounded up.
   */
  private int blockSize;
  private DownloadThread[] threads;
  NewMusciListItem2Bean bean;

  /**
   * Throws RuntimeException on any failure, including a non-200 response or a missing or zero
   * Content-Length. The inner message is logged and replaced by a generic one.
   */
  public FileDownloader(Context context, String pathUrl, File fileSaveDir, int threadCount, NewMusciListItem2Bean bean) {
    try {
      this.bean = bean;
      this.context = context;
      this.url = pathUrl;
      this.dbHelper = new DownloadLogDao(this.context);
      URL url = new URL(this.url);
      if (!fileSaveDir.exists()) fileSaveDir.mkdirs();
      this.threads = new DownloadThread[threadCount];

      HttpURLConnection conn = (HttpURLConnection)url.openConnection();
      conn.setConnectTimeout(5 * 1000);
      conn.setRequestMethod("GET");
      conn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
      conn.setRequestProperty("Accept-Language", "zh-CN");
      conn.setRequestProperty("Referer", pathUrl);
      conn.setRequestProperty("Charset", "UTF-8");
      conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
      conn.setRequestProperty("Connection", "Keep-Alive");
      conn.connect();
      logResponseHeaders(conn);
      if (conn.getResponseCode() == 200) {
        this.fileLength = conn.getContentLength();
        if (this.fileLength <= 0) {
          throw new RuntimeException("Unkown file size ");
        }
        String filename = getFileName(conn);
        this.file = new File(fileSaveDir, filename);
        // Saved rows for this URL are loaded by thread id. The sum below runs only when there is
        // one row per thread, and it expects those ids to be exactly 1 to the thread count.
        Map<Integer, Integer> logdata = this.dbHelper.getDownloadLengths(this.url);
        if (logdata.size() > 0) {
          for (Map.Entry<Integer, Integer> entry : logdata.entrySet()) {
            Integer id = entry.getKey();
            Integer downloadedLength = entry.getValue();
            this.threadProgress.put(id, downloadedLength);
          }
        }
        if (this.threadProgress.size() == this.threads.length) {
          for (int i = 0; i < this.threads.length; i++) {
            this.downloadedLength += this.threadProgress.get(Integer.valueOf(i + 1)).intValue();
          }
          logMessage("已经下载的长度" + this.downloadedLength);
        }
        // Ceiling division. For example, a 1000-byte file on 3 threads leaves remainder 1, so
        // blocks are 334 bytes and the last one covers the remaining 332.
        this.blockSize = (this.fileLength % this.threads.length == 0 ? this.fileLength / this.threads.length : this.fileLength / this.threads.length + 1);
      } else throw new RuntimeException("server no response ");
    } catch (Exception e) { logMessage(e.toString());
      throw new RuntimeException("don't connection this url");
    }
  }

  public void pause()
  {
    this.paused = true;
  }

  public boolean isPaused() {
    return this.paused;
  }

  public int getFileLength() {
    return this.fileLength;
  }

  /**
   * Synchronized so that additions from several threads at once are not lost.
   */
  protected synchronized void addDownloaded(int length) {
    this.downloadedLength += length;
  }

  /**
   * Updates the in-memory count and the log row for a thread together under one lock.
   */
  protected synchronized void saveThreadProgress(int threadId, int progress) {
    this.threadProgress.put(Integer.valueOf(threadId), Integer.valueOf(progress));
    this.dbHelper.updateDownloadLength(this.url, threadId, progress);
  }

  /**
   * Builds the name from the URL's last path segment with ".mp3" removed and ".tmp" appended. For
   * example, ".../song.mp3" gives "song.tmp".
   */
  private String getFileName(HttpURLConnection conn) {
    String fileName = this.url.substring(this.url.lastIndexOf('/') + 1);
    fileName = fileName.replace(".mp3", "").trim();
    fileName = fileName + ".tmp";
    Log.e("filename", fileName.toString());
    return fileName;
  }

  /**
   * Blocks the caller until every started thread reports finished. It polls every 900 ms and
   * passes downloadedLength to the listener, if non-null, after each poll. It returns the total
   * and wraps any failure in an Exception with a fixed message.
   */
  public int download(PlayIndexListener listener) throws Exception {
    try {
      RandomAccessFile randOut = new RandomAccessFile(this.file, "rw");
      if (this.fileLength > 0) {
        // Setting the length to the content length first means a write at any offset within the
        // content falls inside the file.
        randOut.setLength(this.fileLength);
      }
      randOut.close();
      URL url = new URL(this.url);
      // If the saved rows do not cover every thread, earlier progress is discarded and every
      // thread starts from 0.
      if (this.threadProgress.size() != this.threads.length) {
        this.threadProgress.clear();
        for (int i = 0; i < this.threads.length; i++) {
          this.threadProgress.put(Integer.valueOf(i + 1), Integer.valueOf(0));
        }
        this.downloadedLength = 0;
      }
      // The log is rewritten from the current map before any thread starts, so the database holds one
      // row per thread for the threads' updates, and no thread writes while it is rewritten.
      this.dbHelper.deleteDownloadLogs(this.url);
      this.dbHelper.saveDownloadLengths(this.url, this.threadProgress);
      for (int i = 0; i < this.threads.length; i++) {
        int downloadedLength = this.threadProgress.get(Integer.valueOf(i + 1)).intValue();
        // A thread is skipped when its saved count has reached the block size or the total already
        // covers the file. For example, with blockSize 334, a saved 334 is skipped and a saved 100
        // resumes from 100.
        if ((downloadedLength >= this.blockSize) || (this.downloadedLength >= this.fileLength)) {
          this.threads[i] = null;
        } else {
          this.threads[i] = new DownloadThread(this, url, this.file, this.blockSize, this.threadProgress.get(Integer.valueOf(i + 1)).intValue(), i + 1);
          this.threads[i].setPriority(7);
          this.threads[i].start();
        }
      }
      // The loop ends only after a poll in which every non-null thread reports finished.
      boolean notFinished = true;
      while (notFinished) {
        Thread.sleep(900L);
        notFinished = false;
        for (int i = 0; i < this.threads.length; i++) {
          if ((this.threads[i] != null) && (!this.threads[i].isFinished())) {
            notFinished = true;
            // a thread reporting -1 failed and is restarted from its saved position
            if (this.threads[i].getDownloadedLength() == -1L) {
              this.threads[i] = new DownloadThread(this, url, this.file, this.blockSize, this.threadProgress.get(Integer.valueOf(i + 1)).intValue(), i + 1);
              this.threads[i].setPriority(7);
              this.threads[i].start(); }
          }
        }

        if (listener != null) listener.onIndexChanged(this.downloadedLength);
      }
      // The log is cleared once all threads finish, so a later download of the same URL finds no
      // rows and starts from 0.
      this.dbHelper.deleteDownloadLogs(this.url);
    } catch (Exception e) { logMessage(e.toString());
      throw new Exception("file download error");
    }

    return this.downloadedLength;
  }

  public String getLocalPath() {
    return this.file.getPath();
  }

  /**
   * Reads header fields by index until getHeaderField returns null. The status line comes back at
   * index 0 with a null key, and LinkedHashMap keeps the headers in order.
   */
  public static Map<String, String> getResponseHeaders(HttpURLConnection conn)
  {
    Map<String, String> res = new LinkedHashMap<>();
    for (int i = 0; ; i++) {
      String fieldValue = conn.getHeaderField(i);
      if (fieldValue == null)
        break;
      res.put(conn.getHeaderFieldKey(i), fieldValue);
    }
    return res;
  }

  public static void logResponseHeaders(HttpURLConnection conn) {
    Map<String, String> map = getResponseHeaders(conn);
    for (Map.Entry<String, String> entry : map.entrySet()) {
      // Entries with a null key are logged as the value alone.
      String key = entry.getKey() != null ? entry.getKey() + ":" : "";
      logMessage(key + entry.getValue());
    }
  }

  private static void logMessage(String log) {
    Log.i("FileDownloader", log);
  }
}
