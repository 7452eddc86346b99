/*
 * A base result carrying a success flag, an optional message and an optional throwable.
 * getErrorMessage prefers the throwable's non-empty message, then the stored message, then the
 * caller's default; an exception without text but with message "timeout" yields "timeout".
 */
package com.obsario.program;

public  abstract class StatusResult {

  private final boolean success;
  private final String message;
  private final Throwable throwable;

  public StatusResult(boolean success, String message, Throwable throwable) {
    this.success = success;
    this.message = message;
    this.throwable = throwable;
  }

  public String getErrorMessage(String defaultMessage) {
    String result;
    if (throwable != null) {
      result = throwable.getMessage();
      if (StringUtils.isNotEmpty(result)) {
        return result;
      }
    }
    if (StringUtils.isNotEmpty(message)) {
      return message;
    } else {
      return StringUtils.toStringOrEmpty((Object) defaultMessage);
    }
  }

  public boolean isSuccess() {
    return success;
  }

  public Throwable getThrowable() {
    return throwable;
  }
}
