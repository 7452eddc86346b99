/*
 * Wraps the file stream that CacheEditor hands out so that close, flush and both write forms never
 * throw; an IOException instead sets the editor's hasErrors flag, which makes commit drop the edit
 * and remove the entry.
 */
package com.obsario.program;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class ErrorSwallowingStream extends FilterOutputStream {
  final CacheEditor editor;

  ErrorSwallowingStream(CacheEditor editor, OutputStream out) {
    super(out);
    this.editor = editor;
  }

  @Override public void close() {
    try {
      out.close();
    } catch (IOException e) {
      editor.hasErrors = true;
    }
  }

  @Override public void flush() {
    try {
      out.flush();
    } catch (IOException e) {
      editor.hasErrors = true;
    }
  }

  @Override public void write(int oneByte) {
    try {
      out.write(oneByte);
    } catch (IOException e) {
      editor.hasErrors = true;
    }
  }

  /**
   * Passes bulk writes to the wrapped stream in one call instead of FilterOutputStream's
   * byte-by-byte loop.
   */
  @Override public void write(byte[] buffer, int offset, int length) {
    try {
      out.write(buffer, offset, length);
    } catch (IOException e) {
      editor.hasErrors = true;
    }
  }
}
