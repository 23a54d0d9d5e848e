package com.belvaza.utils;

import android.util.Log;

/**
 * 应用日志
 */
public final class AppLogger {

	private static final String TAG = "belvaza";

	private AppLogger() {
	}

	/** The message is a format when arguments are given. */
	public static void debug(String message, Object... args) {
		Log.d(TAG, args.length == 0 ? message : String.format(message, args));
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}
}
