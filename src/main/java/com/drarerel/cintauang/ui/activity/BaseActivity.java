/*
 * Gives every screen the same start-up order. It sets the layout, records whether a network is
 * connected and registers the logout receiver, then calls initView and initData in that order, so
 * views exist before data loads. It also supplies a request helper that adds the user token, a
 * reusable progress dialog, toasts, and wiring for the title bar and nav buttons. On destroy it
 * dismisses the dialog and unregisters the receiver; the null check in unRegisterLogoutReceiver
 * makes a second call do nothing.
 */
package com.drarerel.cintauang.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.utils.ToastUtil;
import com.drarerel.cintauang.utils.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every screen: sets the layout, checks the network, binds the views in initView and loads
 * in initData. Every screen closes on the logout broadcast "com.yhm.logout".
 */
public abstract class BaseActivity extends Activity {

    public enum ButtonType {LEFT, RIGHT}

    /**
     * Set to this in onCreate, so anonymous callbacks in subclasses can pass an Activity context.
     */
    protected Context context;
    /**
     * Read only once in onCreate; it does not follow later changes in connectivity.
     */
    protected boolean hasNet;
    private ProgressDialog loadingDialog;
    /**
     * Non-null while registered. unRegisterLogoutReceiver sets it to null, which stops a second
     * unregister and lets onReceive see that it was dropped.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Once unregistered (the tab host on logout), a broadcast already sent is ignored.
            if (logoutReceiver == this) {
                finish();
            }
        }
    };

    protected abstract int getLayoutResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutResId());
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        hasNet = info != null && info.isConnected();
        // Registered before initView and initData, so either of them can already call
        // unRegisterLogoutReceiver.
        registerReceiver(logoutReceiver, new IntentFilter("com.yhm.logout"));
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Sends the request with the stored token added to the fields.
     */
    public void loadData(String method, String url, CacheMode cacheMode, Map<String, String> params, StringCallback callback) {
        // Writes into the caller's map, so the token is among the fields sent; a map that cannot
        // be modified would throw here.
        params.put("token", UIUtils.getUserToken(this));
        OkGo.post(url, params, callback);
    }

    public void showLoading(String msg) {
        // One dialog per screen, created on first use and reused with a new message each time.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden, so request callbacks
        // and onDestroy can both call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public void showNetError() {
        showToast("Tidak ada jaringan, periksa koneksi Anda");
    }

    /**
     * Reports what the user did; the answer is not used.
     */
    public void pushUserBehavior(String event, String desc) {
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        params.put("desc", desc);
        loadData("POST", ConstantValue.USER_BEHAVIOR, CacheMode.NO_CACHE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    protected void setImageForNavButton(final ButtonType type, int resId) {
        // Looks up nav_left_btn or nav_right_btn, so the layout must contain the one asked for.
        // Clicks go to the matching overridable hook.
        ImageView button = findViewById(type == ButtonType.LEFT ? R.id.nav_left_btn : R.id.nav_right_btn);
        button.setImageResource(resId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == ButtonType.LEFT) {
                    leftButtonClicked(v);
                } else {
                    rightButtonClicked(v);
                }
            }
        });
    }

    /**
     * Title of the shared title bar (layout_common_title); its back arrow closes the screen.
     */
    protected void setCommonTitle(String title) {
        ((TextView) findViewById(R.id.common_title)).setText(title);
        findViewById(R.id.common_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setTitleForNavbar(String title) {
        ((TextView) findViewById(R.id.nav_title)).setText(title);
    }

    /**
     * Empty hooks; a subclass overrides the ones whose buttons it shows.
     */
    protected void leftButtonClicked(View v) {
    }

    protected void rightButtonClicked(View v) {
    }

    /**
     * Stops this screen from closing on logout; onDestroy then has nothing left to unregister.
     */
    public void unRegisterLogoutReceiver() {
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the screen goes away, since a dialog left showing on a destroyed
        // Activity leaks its window.
        dismissLoading();
        unRegisterLogoutReceiver();
        super.onDestroy();
    }
}
