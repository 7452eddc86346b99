/*
 * Holds one event code, fixed when made; the page receives this number.
 */
package com.obsario;

/**
 * An event the screen passes to its page (see {@link NativeBridge#postCallback}); the page gets its code.
 */
public class NativeEvent {
    private final int code;

    public NativeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
