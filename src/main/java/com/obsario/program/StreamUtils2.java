/*
 * Stream helper that reads an input stream to its end into a byte array.
 */
package com.obsario.program;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具类
 */

public class StreamUtils2 {
    /**
     * 一次性取出流内的全部数据
     */
    public static byte[] readAllBytes(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop runs until read returns -1, copying each chunk of up to 4096 bytes; the caller
        // still owns the stream and must close it.
        for (int n; (n = is.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
