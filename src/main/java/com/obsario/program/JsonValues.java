/*
 * Coerces loose JSON values to doubles, ints and strings, and answers null where no coercion fits.
 * It also builds the type-mismatch errors. None of these methods keeps state.
 */
package com.obsario.program;

/**
 * Value checks and coercions shared by {@link JsonObject} and {@link JsonArray} (as org.json does them).
 */
class JsonValues {

	/**
	 * Rejects NaN and both infinities, which JSON text cannot represent.
	 */
	static void checkDouble(double d) throws MessageException {
		if (Double.isInfinite(d) || Double.isNaN(d)) {
			throw new MessageException("Forbidden numeric value: " + d);
		}
	}

	static Double toDouble(Object value) {
		if (value instanceof Double) {
			return (Double) value;
		} else if (value instanceof Number) {
			return ((Number) value).doubleValue();
		} else if (value instanceof String) {
			try {
				// A string that is not a number, such as "abc", yields null instead of throwing.
				return Double.valueOf((String) value);
			} catch (NumberFormatException ignored) {
			}
		}
		return null;
	}

	static Integer toInteger(Object value) {
		if (value instanceof Integer) {
			return (Integer) value;
		} else if (value instanceof Number) {
			return ((Number) value).intValue();
		} else if (value instanceof String) {
			try {
				// Strings are parsed as doubles and then truncated toward zero, so "3.9" gives 3
				// and "-2.5" gives -2.
				return (int) Double.parseDouble((String) value);
			} catch (NumberFormatException ignored) {
			}
		}
		return null;
	}

	static String toStringValue(Object value) {
		if (value instanceof String) {
			return (String) value;
		} else if (value != null) {
			return String.valueOf(value);
		}
		return null;
	}

	/**
	 * Returns the exception rather than throwing it, so the caller decides where to throw.
	 */
	static MessageException typeMismatch(Object actual, String requiredType) {
		if (actual == null) {
			return new MessageException("Value is null.");
		}
		return new MessageException("Value " + actual + " of type " + actual.getClass().getName()
				+ " cannot be converted to " + requiredType);
	}
}
