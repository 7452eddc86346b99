/*
 * Provides lenient number parsing and clamping helpers. Input is trimmed first. Null, blank or
 * malformed text yields the default value instead of throwing.
 */
package com.obsario.program;

public class NumberParser {

  public static int parseInt(String numberText, int defaultValue) {
    int result = defaultValue;
    numberText = StringUtils.trimOrNull(numberText);
    if (!StringUtils.isEmpty(numberText)) {
      try {
        // For example, " 42 " trims to "42" and returns 42, while "4x" or a value outside int
        // range logs the error and returns the default.
        result = Integer.parseInt(numberText);
      } catch (NumberFormatException e) {
        Logger.error("", e.getMessage());
      }
    }
    return result;
  }

  public static int parseInt(String numberText) {
    return parseInt(numberText, 0);
  }

  public static long parseLong(String numberText, long defaultValue) {
    long result = defaultValue;
    numberText = StringUtils.trimOrNull(numberText);
    if (!StringUtils.isEmpty(numberText)) {
      try {
        // Follows the same rules as parseInt, but a format error is swallowed without logging.
        result = Long.parseLong(numberText);
      } catch (NumberFormatException e) {
      }
    }
    return result;
  }

  public static long parseLong(String numberText) {
    return parseLong(numberText, 0L);
  }

  /**
   * The argument order is min, value, max, so clamp(0, 15, 10) gives 10 and clamp(0, -3, 10) gives
   * 0; when min exceeds max the result is min.
   */
  public static int clamp(int min, int value, int max) {
    return Math.max(min, Math.min(value, max));
  }

  public static long clamp(long min, long value, long max) {
    return Math.max(min, Math.min(value, max));
  }

  public static float clamp(float min, float value, float max) {
    return Math.max(min, Math.min(value, max));
  }
}
