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
     * Text that is not a whole number is returned as it is.
     */
    public static String replaceMoney(String money) {
        if (isEmpty(money)) {
            return "0";
        }
        String digits = money.trim();
        String sign = "";
        if (digits.startsWith("-")) {
            sign = "-";
            digits = digits.substring(1);
        }
        if (digits.length() == 0) {
            return money;
        }
        for (int i = 0; i < digits.length(); i++) {
            if (digits.charAt(i) < '0' || digits.charAt(i) > '9') {
                return money;
            }
        }
        StringBuilder sb = new StringBuilder();
        int first = digits.length() % 3;
        if (first == 0) {
            first = 3;
        }
        sb.append(digits, 0, first);
        for (int i = first; i < digits.length(); i += 3) {
            sb.append('.').append(digits, i, i + 3);
        }
        return sign + sb.toString();
    }
}
