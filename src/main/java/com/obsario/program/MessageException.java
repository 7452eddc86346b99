/*
 * Checked exception that carries only a message string.
 */
package com.obsario.program;

public class MessageException extends Exception {
    public MessageException(final String message) {
        super(message);
    }
}
