/*
 * A single-method callback; the result arrives as an Object the receiver must cast.
 */
package com.obsario.program;

/**
 * Told when the user has made a choice (or the time for it has run out); the result is the answer text.
 */
public interface ChoiceCallback {
	void onResult(Object result);
}
