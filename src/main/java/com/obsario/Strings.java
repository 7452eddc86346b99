package com.obsario;

import java.util.HashMap;
import java.util.Map;

public class Strings {
    private static Map cache = new HashMap<>();

    public static String lookup(String chinese, String traditional) {
        return Obsario.sv(chinese, traditional);
    }
}
