/*
 * Formats a count against its total as plain text; for example, 3 and 10 give "3/10".
 */
package com.obsario.program;

public class FractionFormatter {
    public CharSequence format(int value, int total) {
        return value + "/" + total;
    }
}
