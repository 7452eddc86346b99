/*
 * Holds static state for the interaction countdown: a running flag that the activities clear when
 * they close, and a start time. Binding returns an empty LocalBinder, starting only logs, and
 * onDestroy clears the flag and leaves the foreground state. Setting a non-zero start time
 * launches a new TimerThread.
 */
package com.tornevel.eagle.activity.interact;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * 全民互动倒计时service
 */
public class MyService extends Service {
    public static Long startTime = 0L;
    /**
     * The flag is static, so activities change it without a service instance; it starts true, and
     * onCreate does not reset it.
     */
    public static boolean running = true;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    private String label = null;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("my服务", "已启动");
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("my服务", "已启动");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        running = false;
        stopForeground(true);
        super.onDestroy();
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(boolean r) {
        running = r;
    }

    static void setStartTime(Long t) {

        startTime = t;
        // Zero means no start time, so no thread is created; each non-zero call starts another
        // TimerThread.
        if (startTime != 0) {
            new TimerThread().start();
        }
    }
}
