// Stand-in for the walkersoft core library: debug logging.
package com.walkersoft.mobile.core.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void debug(String message) {
        Log.d("walkersoft", message);
    }
}
