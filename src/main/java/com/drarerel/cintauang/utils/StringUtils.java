package com.drarerel.cintauang.utils;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Groups the digits by dots: "1500000" -> "1.500.000", "500" -> "500"; null or "" -> "0".
     */
    public static String replaceMoney(String money) {
        if (isEmpty(money)) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(money);
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, '.');
        }
        return sb.toString();
    }
}
