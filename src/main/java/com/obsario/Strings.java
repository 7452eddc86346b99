package com.obsario;

import java.util.HashMap;
import java.util.Map;

public class Strings {
    private static Map cache = new HashMap<>();

    public static String lookup(String chinese, String traditional) {
        return Obsario.sv(chinese, traditional);
    }

    /**
     * Stand-in for the module's string decoding, which is not in the tree: returns its first argument unchanged.
     */
    public static String decode(String text, String key) {
        return text;
    }
}
