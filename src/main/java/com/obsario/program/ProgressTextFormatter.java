/*
 * Formats a count as "progress/max", so 3 of 10 becomes "3/10".
 */
package com.obsario.program;

public class ProgressTextFormatter {

  public CharSequence format(int progress, int max) {
    return progress + "/" + max;
  }

}
