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
      if (StringHelper.isNotEmpty(result)) {
        return result;
      }
    }
    if (StringHelper.isNotEmpty(message)) {
      return message;
    } else {
      return StringHelper.asString((Object) defaultMessage);
    }
  }

  public boolean isSuccess() {
    return success;
  }

  public Throwable getThrowable() {
    return throwable;
  }
}
