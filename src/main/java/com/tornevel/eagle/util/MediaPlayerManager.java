/*
 * Keeps one shared MediaPlayer for the process and switches it between raw resources and paths.
 * The first call builds it with MediaPlayer.create, which returns it prepared but not started.
 * Later calls stop it if it is playing, reset it and prepare the new source synchronously. Callers
 * call start() on the returned player themselves. release() frees the player and clears the field,
 * so the next play call builds a new one.
 */
package com.tornevel.eagle.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * <br>功能简述:播放音频管理类。
 */
public class MediaPlayerManager {
    /**
     * volatile plus the double check lets creation and release run once under the class lock while
     * ordinary reads take no lock. The reset and prepare paths are not locked.
     */
    private static volatile MediaPlayer player;
    /**
     * 播放音频
     * 
     * @param raw 音频文件
     * @return MediaPlayer
     */
    public static MediaPlayer playRawResource(Context context, int raw) {
        if (player == null) {
            synchronized (MediaPlayerManager.class) {
                if (player == null) {
                    // MediaPlayer.create returns null on failure, which leaves the field null so
                    // the next call tries again.
                    player = MediaPlayer.create(context, raw);
                }
            }
        } else {
            if (player.isPlaying()) {
                player.stop();
            }
            AssetFileDescriptor afd = null;
            afd = context.getResources().openRawResourceFd(raw);
            // With no descriptor, the player is returned as it is: stopped if it was playing, and
            // still holding the old source.
            if (afd == null)
                return player;
            try {
                player.reset();
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // prepare blocks until ready. If setting the source or preparing fails, the error
                // is logged and the player is returned anyway, so it may not be prepared.
                player.prepare();
            } catch (IOException ex) {
                Log.d("MediaPlayerManager", "setData failed:", ex);
            } catch (IllegalArgumentException e) {
                Log.d("MediaPlayerManager", "setData failed:", e);
            } catch (SecurityException e) {
                Log.d("MediaPlayerManager", "setData failed:", e);
            }
        }
        return player;
    }
    /**
     * 播放在线音频。音频文件是本地存储既可
     * 
     * @param path 存储路径
     * @return MediaPlayer
     */
    public static MediaPlayer playUrl(Context context, String path) {
        if (player == null) {
            synchronized (MediaPlayerManager.class) {
                if (player == null) {
                    // The path is parsed as a Uri here, but the reuse branch below passes the raw
                    // string to setDataSource.
                    player = MediaPlayer.create(context, Uri.parse(path));
                }
            }
        } else {
            if (player.isPlaying()) {
                player.stop();
            }
            try {
                player.reset();
                player.setDataSource(path);
                player.prepare();
            } catch (IOException ex) {
                Log.d("MediaPlayerManager", "setData failed:", ex);
            } catch (IllegalArgumentException e) {
                Log.d("MediaPlayerManager", "setData failed:", e);
            } catch (SecurityException e) {
                Log.d("MediaPlayerManager", "setData failed:", e);
            }
        }
        return player;
    }
    /**
     * <br>功能简述:关闭播放器，释放资源
     */
    public static void release(){
        if(player!=null){
            synchronized (MediaPlayerManager.class) {
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        }
    }
    
    /**
     * <br>功能简述:停止播放
     */
    public static void stop(){
       if(player!=null){
           synchronized(MediaPlayerManager.class){
                if(player!=null){
                    // This only stops the player. Both play methods reset it before reusing it, so
                    // a stopped player can be loaded again.
                    player.stop();
                }
           }
       }
    }
}
