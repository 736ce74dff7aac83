package com.drarerel.cintauang.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities.
 */
public class Jump {

    public static void forward(Activity activity, Class<?> clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }

    /**
     * The bundle goes to the new activity as its extras.
     */
    public static void forward(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * finish true also closes the calling activity.
     */
    public static void forward(Activity activity, Class<?> clazz, boolean finish) {
        activity.startActivity(new Intent(activity, clazz));
        if (finish) {
            activity.finish();
        }
    }
}
