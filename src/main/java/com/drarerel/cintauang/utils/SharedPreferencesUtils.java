/*
 * Reads and writes single values in one private preferences file. Each call looks the file up
 * again through getSp, and each save or delete commits its own one-key edit with apply, so the new
 * value is readable at once while the disk write finishes later.
 */
package com.drarerel.cintauang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All stored values live in one preferences file, "cintauang".
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "cintauang";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply returns before the write reaches disk, but a getString right after already sees
        // the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static void saveboolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static void delete(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
