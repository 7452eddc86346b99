/*
 * Unchecked exception, a subtype of BaseRuntimeException, whose message is always the fixed text
 * below.
 */
package com.obsario.program;

public class NoNetworkException extends BaseRuntimeException {
    private static final long serialVersionUID = 4755283409243793600L;

    public NoNetworkException() {
        super("无网络连接或网络连接不可用");
    }

}
