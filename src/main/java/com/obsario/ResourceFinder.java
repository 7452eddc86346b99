/*
 * Gives drawable lookups by name through the very ResourceLookup object that ResourceIds.drawable
 * held at class load.
 */
package com.obsario;

import com.obsario.program.ResourceIds;
import com.obsario.program.ResourceLookup;

/**
 * Resource-by-name lookup for drawables (the same lookup as {@link ResourceIds#drawable}).
 */
public class ResourceFinder {
    public static ResourceLookup drawable = ResourceIds.drawable;
}
