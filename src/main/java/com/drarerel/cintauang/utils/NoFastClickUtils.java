package com.drarerel.cintauang.utils;

import android.os.SystemClock;

/**
 * Guards buttons against double taps.
 */
public class NoFastClickUtils {

    private static final long MIN_INTERVAL = 1000;
    /**
     * Time of the previous call; 0 means never called.
     */
    private static long lastClickTime = 0;

    /**
     * True when called again within 1000 ms of the previous call; the first call is never fast.
     */
    public static boolean isFastClick2() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
