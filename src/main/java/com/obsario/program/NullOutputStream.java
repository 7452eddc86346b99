/*
 * Discards every byte written, because the single-byte write does nothing.
 */
package com.obsario.program;

import java.io.OutputStream;

final class NullOutputStream extends OutputStream {
  @Override public void write(int b) {
  }
}
