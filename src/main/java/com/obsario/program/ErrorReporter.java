/*
 * Logs quiz errors and session values through Logger; nothing here sends them anywhere else.
 */
package com.obsario.program;

import android.content.Context;
import android.content.Intent;

/**
 * Error reports of the quiz screens: written to the module's log with the user the settings hold.
 */
public class ErrorReporter {

	public static void reportError(Context context, SecurePrefs prefs, String type, JsonObject report) {
		reportError(context, prefs, type, report, 0L);
	}

	public static void reportError(Context context, SecurePrefs prefs, String type, JsonObject report, long delay) {
		// The message is the stored user id, a space and the report's text; with no stored id the
		// message starts with the space.
		Logger.error(type, prefs.getString("v_user_ID", "") + " " + report);
	}

	/** Logs the result the screen hands back to its caller. */
	public static void validateIntent(Context context, Intent result) {
		// Null extras are logged as the text "null".
		Logger.error("", String.valueOf(result.getExtras()));
	}

	/** Logs the session the settings hold when the quiz starts. */
	public static void validateFromPrefs(Context context, SecurePrefs prefs) {
		Logger.error("", prefs.getString("v_user_ID", "") + " " + prefs.getString("v_user_PROGRAM_ID", ""));
	}
}
