/*
 * Sets the transaction password. The button requires both trimmed fields to be filled and equal,
 * then userSetPwd posts them as newpwd and confirmpwd. A reply with code 1 records setDealPwd as 1
 * in shared preferences and closes the screen; other codes go to MsgCodes. A CashMessageEvent on
 * the EventBus repeats the request, and CashForGetPwdActivity reuses all of this with only a
 * different title.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashEntity;
import com.drarerel.cintauang.bean.CashMessageEvent;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.BaseActivity;
import com.drarerel.cintauang.utils.GsonUtils;
import com.drarerel.cintauang.utils.MsgCodes;
import com.drarerel.cintauang.utils.SharedPreferencesUtils;
import com.drarerel.cintauang.utils.ToastUtil;
import com.drarerel.cintauang.utils.UIUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 设置交易密码: the new transaction password twice.
 */
public class CashSetTransactionPwdActivity extends BaseActivity {

    EditText setpwdFirstpwd;
    EditText setpwdSecondpwd;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_settransactionpwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A subclass that calls super.initView first can set its own title afterwards, which is
        // how the forgot-password screen retitles this one.
        setCommonTitle("Atur kata sandi transaksi");
        setpwdFirstpwd = findViewById(R.id.setpwd_firstpwd);
        setpwdSecondpwd = findViewById(R.id.setpwd_secondpwd);
        findViewById(R.id.setpwd_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String firstPwd = setpwdFirstpwd.getText().toString().trim();
                // Trimming makes input of only spaces count as empty. The comparison below also
                // uses trimmed values, so " 1234" and "1234 " count as equal.
                if (firstPwd.equals("") || setpwdSecondpwd.getText().toString().trim().equals("")) {
                    ToastUtil.show("Harap isi informasi dengan lengkap");
                    return;
                }
                if (!firstPwd.equals(setpwdSecondpwd.getText().toString().trim())) {
                    ToastUtil.show("Pengaturan dua kali kata sandi tidak konsisten");
                    return;
                }
                userSetPwd();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void userSetPwd() {
        HashMap<String, String> mParams = new HashMap<>();
        // The values are read from the fields at send time, so a call from the bus handler sends
        // whatever they hold, without the button's checks.
        mParams.put("newpwd", setpwdFirstpwd.getText().toString().trim());
        mParams.put("confirmpwd", setpwdSecondpwd.getText().toString().trim());
        loadData("POST", ConstantValue.SETPWD, CacheMode.NO_CACHE, mParams, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading("");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // If json2bean gives null, no message is shown and the screen stays open.
                CashEntity cashEntity = GsonUtils.json2bean(response.body(), CashEntity.class);
                if (cashEntity != null) {
                    if (1 == cashEntity.getCode()) {
                        // setDealPwd is saved as 1 in shared preferences before the screen closes.
                        SharedPreferencesUtils.saveInt(context, "setDealPwd", 1);
                        finish();
                    } else {
                        MsgCodes.showTips(context, cashEntity.getCode(), cashEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIUtils.handleFailure(context, response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoadingData(CashMessageEvent messageEvent) {
        userSetPwd();
    }
}
