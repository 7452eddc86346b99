package com.obsario.program;

import java.util.Collection;
import java.util.Iterator;

public class StringJoiner {

    /**
     * 把 collection 的 item 按 separator join 到一个字符串
     * 
     * @param collection
     *            集合
     * @param separator
     *            分隔符
     * @return 拼好的字符串
     */
    public static String join(Collection<?> collection, char separator) {
        String result = "";

        if (collection != null && collection.size() > 0) {
            StringBuilder sb = new StringBuilder();
            boolean first = false;

            for (Object v : collection) {
                if (first) {
                    sb.append(separator);
                } else {
                    first = true;
                }

                sb.append(v);
            }

            result = sb.toString();
        }

        return result;
    }
}
