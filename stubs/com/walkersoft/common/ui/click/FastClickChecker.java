// Stand-in for the walkersoft common library: tells a second click within half a second from a real one.
package com.walkersoft.common.ui.click;

import android.os.SystemClock;

public final class FastClickChecker {
    private static long lastClick;

    private FastClickChecker() {
    }

    /** True when the previous click was less than 500 ms ago. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
