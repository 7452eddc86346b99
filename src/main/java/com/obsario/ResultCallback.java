/*
 * Callback contract: a coded result with a message, or a bare message.
 */
package com.obsario;

public interface ResultCallback {
    void onResult(int code, String message);

    void onMessage(String message);
}
