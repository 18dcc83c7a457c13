/*
 * Static helper that writes an error-level message to the Android log under the given tag.
 */
package com.welbenor.kredihesaplama;

import android.util.Log;

public class ErrorLogger {
	public static void logError(String tag, String message) {
		Log.e(tag, message);
	}	
	
}
