/*
 * Wraps the throwable an image load failed with. Nothing checks it, so the cause may be null.
 */
package com.obsario.program;

/**
 * Why an image did not load: the error, where there was one.
 */
public class LoadFailureReason {
	private final Throwable cause;

	public LoadFailureReason(Throwable cause) {
		this.cause = cause;
	}

	public Throwable getCause() {
		return cause;
	}
}
