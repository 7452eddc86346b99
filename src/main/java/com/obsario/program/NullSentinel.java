/*
 * Every instance hashes to 0 and prints as null, and equals also accepts a plain Java null
 * argument.
 */
package com.obsario.program;

/**
 * The value of {@link JsonObject#NULL}: equal to null and to itself, written as "null".
 */
final class NullSentinel {
	@Override
	public boolean equals(Object o) {
		return o == this || o == null;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public String toString() {
		return "null";
	}
}
