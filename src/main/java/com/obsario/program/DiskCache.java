package com.obsario.program;

/**
 * Disk cache used by the image loading configuration.
 * 
 * @see FileCache
 */
public interface DiskCache extends FileCache {
}
