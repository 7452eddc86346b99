/*
 * Unchecked exception base that only carries a message for its subclasses.
 */
package com.obsario.program;

public class BaseRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 4755283409243793600L;

    public BaseRuntimeException(String message) {
        super(message);
    }
}
