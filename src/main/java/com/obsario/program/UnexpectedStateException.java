/*
 * An unchecked exception that carries only a detail message, so callers need not declare it.
 */
package com.obsario.program;

public class UnexpectedStateException extends RuntimeException {
  private static final long serialVersionUID = 4755283409243793600L;

  public UnexpectedStateException(String detailMessage) {
    super(detailMessage);
  }
}
