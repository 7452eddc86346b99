package com.obsario.program;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Edits the values for an entry. */
public final class CacheEditor {
  final CacheEntry entry;
  final DiskCache cache;
  final boolean[] written;
  private boolean committed;
  boolean hasErrors;

  CacheEditor(DiskCache cache, CacheEntry entry) {
    this.cache = cache;
    this.entry = entry;
    this.written = (entry.readable ? null : new boolean[cache.valueCount]);
  }

  /**
   * Returns a new unbuffered output stream to write the value at
   * {@code index}. If the underlying output stream encounters errors
   * when writing to the filesystem, this edit will be aborted when
   * {@link #commit} is called. The returned output stream does not throw
   * IOExceptions.
   */
  public OutputStream newOutputStream(int index) {
    synchronized (cache) {
      if (entry.currentEditor != this) {
        throw new IllegalStateException();
      }
      if (!entry.readable) {
        written[index] = true;
      }
      File dirtyFile = entry.getDirtyFile(index);
      FileOutputStream outputStream;
      try {
        outputStream = new FileOutputStream(dirtyFile);
      } catch (FileNotFoundException e) {
        // Attempt to recreate the cache directory.
        cache.directory.mkdirs();
        try {
          outputStream = new FileOutputStream(dirtyFile);
        } catch (FileNotFoundException e2) {
          // We are unable to recover. Silently eat the writes.
          return DiskCache.NULL_OUTPUT_STREAM;
        }
      }
      return new ErrorSwallowingStream(this, outputStream);
    }
  }

  /**
   * Commits this edit so it is visible to readers.  This releases the
   * edit lock so another edit may be started on the same key.
   */
  public void commit() throws IOException {
    if (hasErrors) {
      cache.completeEdit(this, false);
      cache.remove(entry.key); // The previous entry is stale.
    } else {
      cache.completeEdit(this, true);
    }
    committed = true;
  }

  /**
   * Aborts this edit. This releases the edit lock so another edit may be
   * started on the same key.
   */
  public void abort() throws IOException {
    cache.completeEdit(this, false);
  }
}
