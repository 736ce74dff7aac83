package com.drarerel.cintauang.utils;

import android.content.Context;

/**
 * Replies whose code is not 1.
 */
public class MsgCodes {

    /**
     * Shows the server's message (e.g. code -1 "Silakan masuk terlebih dahulu").
     */
    public static void showTips(Context context, int code, String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }
}
