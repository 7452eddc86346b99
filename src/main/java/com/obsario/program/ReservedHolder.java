/*
 * Empty package-private class with no fields or methods.
 */
package com.obsario.program;

class ReservedHolder {
}
