/*
 * Keeps only the digits of the name and parses them, so "act102" gives 102; no digits, null or too
 * many digits give 0.
 */
package com.obsario;

/**
 * The code of an action the page asks for. The page names an action by its code (102-184, see
 * {@link NativeBridge}); anything else is no action (0).
 */
class ActionCodes {
    static int codeOf(String name) {
        try {
            return Integer.parseInt(name.replaceAll("\\D", ""));
        } catch (Exception e) {
            return 0;
        }
    }
}
