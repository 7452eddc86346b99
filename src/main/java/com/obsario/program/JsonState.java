/*
 * States of a JSON nesting scope: array or object, empty or not, a key awaiting its value, or
 * null.
 */
package com.obsario.program;

enum JsonState {
    EMPTY_ARRAY,
    NONEMPTY_ARRAY,
    EMPTY_OBJECT,
    DANGLING_KEY,
    NONEMPTY_OBJECT,
    NULL;
}
