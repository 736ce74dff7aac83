/*
 * Reads the signed-in user's token and phone from the preferences the sign-in stores, loads string
 * resources through the application context, and turns a failed request into a dialog offering a
 * retry.
 */
package com.drarerel.cintauang.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.drarerel.cintauang.CashApplication;
import com.drarerel.cintauang.bean.CashMessageEvent;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Stored user data, app strings and failed requests.
 */
public class UIUtils {

    /**
     * The stored token, "" when signed out.
     */
    public static String getUserToken(Context context) {
        return SharedPreferencesUtils.getString(context, "token", "");
    }

    /**
     * The phone of the stored "UserInfo" JSON, "" when none.
     */
    public static String getUserPhone(Context context) {
        String info = SharedPreferencesUtils.getString(context, "UserInfo", "");
        if (StringUtils.isEmpty(info)) {
            return "";
        }
        try {
            JSONObject js = new JSONObject(info);
            // isNull covers a missing key and a JSON null alike, so both give ""; stored text that
            // is not a JSON object lands in the catch and gives "" too.
            return js.isNull("phone") ? "" : js.getString("phone");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getString(int resId) {
        return CashApplication.getContext().getString(resId);
    }

    /**
     * Tells the user the request failed. "Coba lagi" posts CashMessageEvent, so the screens
     * subscribed to it repeat their request.
     */
    public static void handleFailure(Context context, Response<?> response) {
        // No dialog when there is no context or the activity is already finishing; the response
        // argument is never read.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("Permintaan gagal, periksa jaringan Anda")
                .setPositiveButton("Coba lagi", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The event goes out after dismiss; choosing Batal, or closing the dialog
                        // any other way, posts nothing.
                        EventBus.getDefault().post(new CashMessageEvent());
                    }
                })
                .setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
