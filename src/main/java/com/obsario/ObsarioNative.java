package com.obsario;

import android.content.Context;

/**
 * Stand-in for the module's native resource lookup, which is not in the tree: finds nothing (0), as the callers
 * expect for a name they do not know.
 */
public class ObsarioNative {
    public static int id(Context context, String type, String name) {
        return 0;
    }
}
