/*
 * Holds the id and layout lookups under other names; both point at the objects ResourceIds holds.
 */
package com.obsario.program;

/**
 * Resource-by-name lookups under the names the dialog classes use (the same lookups as {@link ResourceIds}).
 */
public class AppLike {
    public static ResourceLookup Id = ResourceIds.id;

    public static ResourceLookup Layout = ResourceIds.layout;
}
