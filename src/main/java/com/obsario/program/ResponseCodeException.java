/*
 * Unchecked exception with an optional message; DefaultRequestExecutor.post throws it for non-200
 * replies.
 */
package com.obsario.program;

public class ResponseCodeException extends RuntimeException {
    public ResponseCodeException() {
        super();
    }

    public ResponseCodeException(String msg) {
        super(msg);
    }
}
