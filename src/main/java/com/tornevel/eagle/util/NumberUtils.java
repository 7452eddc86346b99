package com.tornevel.eagle.util;

import java.math.BigDecimal;

/**
 * Number formatting for scores and times.
 */
public class NumberUtils {

	/**
	 * Groups the digits by three, e.g. "123456" gives "123,456".
	 */
	public static String format(String number) {
		return StringUtils.formatThousands(number);
	}

	/**
	 * value / divisor with the given scale and BigDecimal rounding mode.
	 */
	public static double divide(int value, double divisor, int scale, int roundingMode) {
		return new BigDecimal(value).divide(new BigDecimal(Double.toString(divisor)), scale, roundingMode).doubleValue();
	}
}
