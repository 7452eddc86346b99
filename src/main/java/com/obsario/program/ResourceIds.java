/*
 * Holds shared ResourceLookup instances, one per Android resource type, plus alias fields that
 * point to those same objects. All of them share the resourceCache map that ResourceLookup reads
 * and fills.
 */
package com.obsario.program;

import java.util.HashMap;
import java.util.Map;

public class ResourceIds {
    public static ResourceLookup anim = new ResourceLookup("anim");

    public static ResourceLookup array = new ResourceLookup("array");

    public static ResourceLookup color = new ResourceLookup("color");

    public static ResourceLookup drawable = new ResourceLookup("drawable");

    public static ResourceLookup id = new ResourceLookup("");

    public static ResourceLookup layout = new ResourceLookup("layout");

    public static ResourceLookup raw = new ResourceLookup("raw");

    public static ResourceLookup string = new ResourceLookup("string");

    public static ResourceLookup style = new ResourceLookup("style");

    public static ResourceLookup dimen = new ResourceLookup("dimen");

    /**
     * These are aliases of the objects above, not new lookups, so they share behaviour and cache
     * entries.
     */
    public static ResourceLookup IdResolver = id, LayoutIds = layout, LayoutResolver = layout, StringResolver = string,
            RawResolver = raw, DrawableResolver = drawable, AnimResolver = anim, ArrayResolver = array;

    /**
     * Raw map from type-name keys to Integer ids. It is package-private for ResourceLookup and
     * filled on demand, never cleared here.
     */
    static Map resourceCache = new HashMap();
}
