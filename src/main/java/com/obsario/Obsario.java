/*
 * Returns the given text unchanged; the key plays no part in the result.
 */
package com.obsario;

/**
 * Stand-in for the module's hidden-string source, which is not in the tree: {@link #sv} returns its first argument
 * unchanged.
 */
public class Obsario {
    public static String sv(String text, String key) {
        return text;
    }
}
