package com.drarerel.cintauang.utils;

import com.google.gson.Gson;

/**
 * JSON to bean through Gson.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * The bean of the given class, or null when the text is null or does not parse.
     */
    public static <T> T json2bean(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
