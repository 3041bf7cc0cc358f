/*
 * Sends a log message to the android.util.Log level picked by a one-letter string.
 */
package com.ralrenix.merge;

import android.util.Log;

public class UIHelper {
	/**
	 * Writes msg under tag at the level named by "v", "d", "i", "w" or "e"; anything else logs as
	 * "i".
	 */
	public static void printLog(String level, String tag, String msg) {
		// Each comparison starts from the literal, so a null level falls through to Log.i instead
		// of throwing.
		if ("e".equals(level)) {
			Log.e(tag, msg);
		} else if ("w".equals(level)) {
			Log.w(tag, msg);
		} else if ("d".equals(level)) {
			Log.d(tag, msg);
		} else if ("v".equals(level)) {
			Log.v(tag, msg);
		} else {
			Log.i(tag, msg);
		}
	}
}
