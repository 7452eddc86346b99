/*
 * True only for a non-null array with at least one element; null and empty give false.
 */
package com.obsario.program;

class ArrayUtils {
    static boolean isNotEmpty(int[] array) {
        return array != null && array.length > 0;
    }

    static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }
}
