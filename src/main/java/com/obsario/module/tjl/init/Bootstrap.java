/*
 * Initializes the app setup by passing the context and null to AppBootstrap.init.
 */
package com.obsario.module.tjl.init;

import android.content.Context;

import com.obsario.program.AppBootstrap;

public class Bootstrap {

    public static void initSdk(Context context) {
        AppBootstrap.init(context, null);
    }
}
