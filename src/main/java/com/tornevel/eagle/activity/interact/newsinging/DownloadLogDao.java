/*
 * Keeps per-thread download progress in the filedownlog table, keyed by download path and thread
 * id. A download saves its starting lengths, updates one thread's length as it moves forward,
 * reads the lengths back and deletes them when finished. Every method opens its own database
 * handle and closes it before returning.
 */
package com.tornevel.eagle.activity.interact.newsinging;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务Bean，负责对数据库中线程信息的各项操作
 */
public class DownloadLogDao {
    private DownloadDbHelper dbHelper;

    public DownloadLogDao(Context context) {
        dbHelper = new DownloadDbHelper(context);
    }
    
    /**
     * 获得特定下载地址的每条线程已经下载的文件长度
     * @param downPath 下载路径
     */
    public Map<Integer, Integer> getDownloadLengths(String downPath){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select threadid, downlength from filedownlog where downpath=?", new String[]{downPath});
        Map<Integer, Integer> downloadLengths = new HashMap<Integer, Integer>();
        // Each row becomes an entry from threadid to downlength. If the same path and thread were
        // stored twice, the later row in cursor order overwrites the earlier one. When there are
        // no rows, the result is an empty map.
        while(cursor.moveToNext()){
            downloadLengths.put(cursor.getInt(0), cursor.getInt(1));
        }
        cursor.close();
        db.close();
        return downloadLengths;
    }
    
    /**
     * 保存每条线程已经下载的文件长度
     * @param downPath 下载路径
     * @param lengths 线程的下载长度
     */
    public void saveDownloadLengths(String downPath, Map<Integer, Integer> lengths){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // All inserts run in one transaction, so if any insert throws, endTransaction rolls back
        // and none of the rows are kept. Rows are only ever inserted, so saving {0=1024, 1=2048}
        // for one path adds two rows on every call.
        db.beginTransaction();
        try {
            for(Map.Entry<Integer, Integer> entry : lengths.entrySet()){
                db.execSQL(
                        "insert into filedownlog(downpath, threadid, downlength) values(?,?,?)",
                        new Object[] { downPath, entry.getKey(), entry.getValue() });
            }
         db.setTransactionSuccessful();
        } finally{
            db.endTransaction();
        }
        db.close();
    }
    
    /**
     * 实时更新每条线程已经下载的文件长度
     * @param downPath 下载路径
     * @param threadId 线程id
     * @param downLength 文件长度
     */
    public void updateDownloadLength(String downPath, int threadId, int downLength){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only changes a row that already exists. If no row matches this path and thread id,
        // nothing is written.
        db.execSQL(
                "update filedownlog set downlength=? where downpath=? and threadid=?",
                new Object[] { downLength, downPath, threadId });
        db.close();
    }
    
    /**
     * 当文件下载完成后，删除对应的下载记录
     * @param downPath 下载路径
     */
    public void deleteDownloadLogs(String downPath){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from filedownlog where downpath=?", new Object[]{downPath});
        db.close();
    }
}
