/*
 * Hosts three tab fragments in one container and answers login-related events from them. initView
 * adds all three in one transaction and then shows the first. Switching tabs hides the others
 * rather than replacing them, so each fragment keeps its views and state. The screen subscribes to
 * EventBus in initData and unsubscribes in onDestroy. A CashLoginMessageEvent opens the login
 * screen, dials the stored service number or returns to the home tab.
 */
package com.drarerel.cintauang.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashLoginMessageEvent;
import com.drarerel.cintauang.ui.activity.cashday.CashLoginActivity;
import com.drarerel.cintauang.ui.fragment.cashday.CashDayAUTFragment;
import com.drarerel.cintauang.ui.fragment.cashday.CashDayBorrowFragment;
import com.drarerel.cintauang.ui.fragment.cashday.CashDayPCenterFragment;
import com.drarerel.cintauang.utils.Jump;
import com.drarerel.cintauang.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three tabs: home, verification and personal center, added once and switched with hide/show.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // tabs and fragments share indexes: tab i shows fragment i, and onClick relies on that
        // pairing.
        tabs = new TextView[]{findViewById(R.id.main_tab_home),
                findViewById(R.id.main_tab_aut), findViewById(R.id.main_tab_pcenter)};
        fragments = new Fragment[]{new CashDayBorrowFragment(), new CashDayAUTFragment(), new CashDayPCenterFragment()};
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setOnClickListener(this);
            // All three are added at once and stay attached; showTab only toggles which one is
            // visible.
            transaction.add(R.id.main_container, fragments[i]);
        }
        transaction.commit();
        showTab(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Finds the index of the tapped tab; a view that is not one of the tabs does nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // The chosen tab's text takes the brand colour and the rest turn grey, e.g. showTab(1)
            // colours only the verification tab.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.color_borrow_bg : R.color.text_gray));
        }
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessage(CashLoginMessageEvent event) {
        switch (event.getMessage()) {
            case "goLogin":
                Jump.forward(this, CashLoginActivity.class);
                break;
            case "callPhone":
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + SharedPreferencesUtils.getString(this, "servicePhone", ""))));
                break;
            case "loginOut":
                // After logout the home tab is shown; messages other than these three are ignored.
                showTab(0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
