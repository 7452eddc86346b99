/*
 * Holds two fixed ints; first is the connect timeout and second the read timeout.
 */
package com.obsario.program;

/**
 * Two ints (a request's connect and read timeouts).
 */
public class IntPair {
	public final int first;
	public final int second;

	public IntPair(int first, int second) {
		this.first = first;
		this.second = second;
	}
}
