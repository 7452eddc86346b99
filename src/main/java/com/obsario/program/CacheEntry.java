package com.obsario.program;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/** Metadata for a cache file. */
final class CacheEntry {
  final DiskCache cache;
  final String key;

  /** Lengths of this entry's files. */
  final long[] lengths;

  /** True if this entry has ever been published */
  boolean readable;

  /** The ongoing edit or null if this entry is not being edited. */
  CacheEditor currentEditor;

  /** The sequence number of the most recently committed edit to this entry. */
  long sequenceNumber;

  CacheEntry(DiskCache cache, String key) {
    this.cache = cache;
    this.key = key;
    this.lengths = new long[cache.valueCount];
  }

  private void setLengths(String[] strings) throws IOException {
    if (strings.length != cache.valueCount) {
      throw invalidLengthError(strings);
    }
    try {
      for (int i = 0; i < strings.length; i++) {
        lengths[i] = Long.parseLong(strings[i]);
      }
    } catch (NumberFormatException e) {
      throw invalidLengthError(strings);
    }
  }

  private IOException invalidLengthError(String[] strings) throws IOException {
    throw new IOException("unexpected journal line: " + Arrays.toString(strings));
  }

  /** Returns the file for the given index. */
  public File getCleanFile(int i) {
    return new File(cache.directory, key + "." + i);
  }

  public String getLengthsString() {
    StringBuilder result = new StringBuilder();
    for (long size : lengths) {
      result.append(' ').append(size);
    }
    return result.toString();
  }

  /** Returns the file for the given index. */
  public File getDirtyFile(int i) {
    return new File(cache.directory, key + "." + i + ".tmp");
  }
}
