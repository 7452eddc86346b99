/*
 * Holds either a value or an error. The constructor picked by the argument's static type decides
 * which, and a literal null goes to the Throwable one.
 */
package com.obsario.program;

/**
 * What an {@link AsyncLoadTask} ends with: a value, or the error that stopped it.
 */
public class TaskResult {
	private final Object value;
	private final Throwable error;

	public TaskResult(Object value) {
		this.value = value;
		this.error = null;
	}

	public TaskResult(Throwable error) {
		this.value = null;
		this.error = error;
	}

	public Object getValue() {
		return value;
	}

	public Throwable getError() {
		return error;
	}

	public String getErrorMessage(String fallback) {
		String message = error != null ? error.getMessage() : null;
		// Falls back when there is no error or when its message is null or empty.
		return StringUtils.isNotEmpty(message) ? message : fallback;
	}
}
