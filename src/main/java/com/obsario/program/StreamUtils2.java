package com.obsario.program;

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
        return StreamUtils.readBytes(is);
    }
}
