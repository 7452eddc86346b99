/*
 * Resolves resource ids by type and name through ObsarioNative.id and caches each result in the
 * shared ResourceIds.resourceCache. Every public lookup method delegates to getIdCached, so all
 * forms share one cache and one logging path.
 */
package com.obsario.program;

import android.content.Context;

import com.obsario.ObsarioNative;

public class ResourceLookup {
    /**
     * Resource type used both in the native lookup and as the prefix of the cache key.
     */
    private final String type;

    ResourceLookup(String type) {
        this.type = type;
    }

    public int getId(Context context, String name) {
        return getIdCached(context, name, 0);
    }

    public int resolve(Context context, String name) {
        return getId(context, name);
    }

    public int get(Context context, String name) {
        return getId(context, name);
    }

    public int getIdentifier(Context context, String name) {
        return getId(context, name);
    }

    public int findId(Context context, String name) {
        return getId(context, name);
    }

    public int getLayout(Context context, String name) {
        return getId(context, name);
    }

    public int getString(Context context, String name) {
        return getId(context, name);
    }

    public int getIdCached(Context context, String name, int defaultValue) {
        // The type prefix keeps equal names of different types apart in the shared map.
        String key = type + "-" + name;
        Integer id = (Integer) ResourceIds.resourceCache.get(key);
        if (id != null) {
            defaultValue = id;
        } else {
            defaultValue = ObsarioNative.id(context, type, name);
            // A non-positive id is logged, yet it is still cached, so a failed name is neither
            // looked up nor logged again.
            if (defaultValue <= 0) {
                Logger.error("", "" + name);
            }
            ResourceIds.resourceCache.put(key, defaultValue);
        }
        return defaultValue;
    }
}
