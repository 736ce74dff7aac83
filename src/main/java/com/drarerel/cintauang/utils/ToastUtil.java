/*
 * Shows a short toast of the given text through the application context, so a caller needs no
 * activity of its own.
 */
package com.drarerel.cintauang.utils;

import android.widget.Toast;

import com.drarerel.cintauang.CashApplication;

/**
 * Short toasts through the application context.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(CashApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
