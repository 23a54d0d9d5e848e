/*
 * Measures the elapsed time between paired begin and end calls for each integer key and logs it.
 */
package com.belvaza.utils;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * 耗时统计：begin(key) 与 end(key, label) 之间的毫秒数写入日志。
 */
public final class TimeTracer {

	private static final SparseArray<Long> STARTS = new SparseArray<Long>();

	private TimeTracer() {
	}

	public static synchronized void begin(int key) {
		STARTS.put(key, SystemClock.elapsedRealtime());
	}

	public static synchronized void end(int key, String label) {
		Long start = STARTS.get(key);
		// An unmatched end logs nothing; begin at 1000 ms and end at 1250 logs 250ms.
		if (start != null) {
			STARTS.remove(key);
			AppLogger.debug(label + " " + (SystemClock.elapsedRealtime() - start) + "ms");
		}
	}
}
