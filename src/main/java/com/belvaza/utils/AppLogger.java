/*
 * Forwards messages to the platform log under one fixed tag, at debug or info level.
 */
package com.belvaza.utils;

import android.util.Log;

/**
 * 应用日志
 */
public final class AppLogger {

	private static final String TAG = "belvaza";

	private AppLogger() {
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}
}
