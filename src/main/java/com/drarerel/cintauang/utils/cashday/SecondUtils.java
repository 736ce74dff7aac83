/*
 * Formats a count of seconds for countdowns, either as a clock text or as whole minutes left.
 */
package com.drarerel.cintauang.utils.cashday;

import java.util.Locale;

/**
 * Seconds as countdown texts.
 */
public class SecondUtils {

    /**
     * "HH:mm:ss", zero-padded: 21600 -> "06:00:00", 59 -> "00:00:59". Below 0 counts as 0.
     */
    public static String getTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours are not capped at 24: 90000 seconds gives 25, shown as "25:00:00".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * The whole minutes left, rounded up: 1800 -> "30", 1799 -> "30", 61 -> "2", 1 -> "1".
     */
    public static String getTimes(int seconds) {
        if (seconds <= 0) {
            return "0";
        }
        // Adding 59 before the integer division rounds up: (61 + 59) / 60 = 2.
        return String.valueOf((seconds + 59) / 60);
    }
}
