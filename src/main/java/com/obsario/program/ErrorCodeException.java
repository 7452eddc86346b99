/*
 * Unchecked exception carrying a message and an int error code set at construction.
 */
package com.obsario.program;

/** Error code exception */
public class ErrorCodeException extends RuntimeException {

	private static final long serialVersionUID = 6253962918489114195L;
	private int code;

	public ErrorCodeException(int code, String msg) {
		super(msg);
		this.code = code;
	}

}
