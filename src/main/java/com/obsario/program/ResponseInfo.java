/*
 * A mutable holder; callers set status and serverTime directly.
 */
package com.obsario.program;

/**
 * The HTTP status and server time of a response.
 */
public class ResponseInfo {
	public int status;
	public long serverTime;
}
