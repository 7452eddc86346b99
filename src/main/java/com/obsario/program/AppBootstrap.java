/*
 * Starts a throttled configuration sync through ConfigManager for the given context; init always
 * returns null.
 */
package com.obsario.program;

import android.content.Context;

public class AppBootstrap
{

    public AppBootstrap()
    {
    }

    public static Marker init(Context context, SyncCallback synccallback)
    {
        ConfigManager.throttledSync(context);
        return null;
    }
}
