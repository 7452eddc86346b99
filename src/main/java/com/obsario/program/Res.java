/*
 * Public static aliases that point at the same ResourceIds lookup objects; reassigning an alias
 * leaves ResourceIds unchanged.
 */
package com.obsario.program;

/**
 * Resource-by-name lookups under the short names some classes use (the same lookups as {@link ResourceIds}).
 */
public class Res {
    public static ResourceLookup id = ResourceIds.id, string = ResourceIds.string, layout = ResourceIds.layout,
            anim = ResourceIds.anim;
}
