/*
 * Sends a GET or a form POST, returns the body as text, and fills the given ResponseInfo.
 */
package com.obsario.program;

import java.util.Map;

public interface RequestExecutor {
	String get(IntPair timeouts, ResponseInfo info);

	String post(Map params, ResponseInfo info);

}
