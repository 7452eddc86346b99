/*
 * Static settings shared by the module; prefsName is fixed, while the others may be changed at run
 * time.
 */
package com.obsario.program;

/**
 * The module's settings: its settings file, the server root the config names, and the audio code's bit widths.
 */
public class AppConstants {
	public static final String prefsName = "tjl";

	/** Root of the module's API; set from the config's appRootUrl. */
	public static String appRootUrl = "";

	/**
	 * Width of the identifier field of the audio code; 8 unless changed.
	 */
	public static int identifierBits = 8;

	public static int timeStampBits = 16;
}
