package com.drarerel.cintauang;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the static helpers (UIUtils.getString, ToastUtil.show).
 */
public class CashApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
