/*
 * Subclasses see each piece, its index and the result list built so far.
 */
package com.obsario.program;

import java.util.List;

/**
 * Maps one piece of a string split by {@link StringUtils#splitAndMap}; returning SKIP leaves the
 * piece out of the result.
 */
public abstract class SplitCallback {
	/**
	 * A unique instance, so SKIP can be told apart from any real mapped value by identity.
	 */
	public static final Object SKIP = new Object();

	public abstract Object map(String item, int index, List result);
}
