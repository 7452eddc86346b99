/*
 * Unchecked error for a failed server connection, with a fixed Chinese message.
 */
package com.obsario.program;

public class ConnectionRefusedException extends BaseRuntimeException {

    private static final long serialVersionUID = 4755283409243793600L;

    public ConnectionRefusedException() {
        super("无法连接到服务器");
    }

}
