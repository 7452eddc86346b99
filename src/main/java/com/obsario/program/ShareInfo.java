/*
 * Holds browser page addresses as public string constants.
 */
package com.obsario.program;

/**
 * Pages the quiz screens open in the browser. The help page's address is not in the tree.
 */
public class ShareInfo {
	public static final String HELP = "";
}
