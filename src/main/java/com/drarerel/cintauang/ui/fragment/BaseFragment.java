/*
 * Gives subclasses a ready rootView and a host reference before their own setup runs, so initView
 * can bind views against rootView and any helper can reach the host. The forwarders also cover
 * pushUserBehavior. showLoginDialog turns a sign-in prompt into a CashLoginMessageEvent for
 * whichever subscriber handles it on the bus.
 */
package com.drarerel.cintauang.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerel.cintauang.bean.CashLoginMessageEvent;
import com.drarerel.cintauang.ui.activity.BaseActivity;
import com.drarerel.cintauang.view.BorrowPromptlyDialog;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tabs: inflates the layout into rootView, then initView and initData. Requests,
 * dialogs and toasts go through the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected BaseActivity activity;

    protected abstract int getLayoutResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here. The host is stored first because initView, initData and every
        // forwarder use it.
        activity = (BaseActivity) getActivity();
        // attachToRoot is false because the fragment's container adds the returned view itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        initView(savedInstanceState);
        initData();
        return rootView;
    }

    public void loadData(String method, String url, CacheMode cacheMode, Map<String, String> params, StringCallback callback) {
        activity.loadData(method, url, cacheMode, params, callback);
    }

    public void showLoading(String msg) {
        activity.showLoading(msg);
    }

    public void dismissLoading() {
        activity.dismissLoading();
    }

    public void showToast(String msg) {
        activity.showToast(msg);
    }

    public void pushUserBehavior(String event, String desc) {
        activity.pushUserBehavior(event, desc);
    }

    /**
     * Asks a signed-out user to sign in; its button opens the login screen.
     */
    protected void showLoginDialog() {
        final BorrowPromptlyDialog promptlyDialog = new BorrowPromptlyDialog(getActivity());
        promptlyDialog.setType(2);
        promptlyDialog.setContent("Anda belum masuk, silakan masuk terlebih dahulu", "Konfirmasi");
        promptlyDialog.setOnDialogNoLoginListener(new BorrowPromptlyDialog.onDialogNoLoginListener() {
            @Override
            public void close_onClick() {
                promptlyDialog.dismiss();
            }

            @Override
            public void goLoginClick() {
                promptlyDialog.dismiss();
                // The fragment does not navigate itself: it posts "goLogin" and leaves opening the
                // login screen to a CashLoginMessageEvent subscriber.
                EventBus.getDefault().post(new CashLoginMessageEvent("goLogin"));
            }
        });
        promptlyDialog.show();
    }

    /**
     * Keeps the host activity open on logout, while every other screen closes.
     */
    public void unRegisterBroadcastReceiver(Context context) {
        ((BaseActivity) context).unRegisterLogoutReceiver();
    }
}
