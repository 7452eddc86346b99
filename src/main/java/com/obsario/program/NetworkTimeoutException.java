/*
 * Unchecked error for a network timeout, with a fixed Chinese message.
 */
package com.obsario.program;

public class NetworkTimeoutException extends BaseRuntimeException {

    private static final long serialVersionUID = 1459983900818232081L;

    public NetworkTimeoutException() {
        super("网络连接超时");
    }

}
