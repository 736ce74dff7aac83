/*
 * Signs a user in with phone number and password. The button checks that both fields are filled,
 * then login() posts them to the login endpoint. A reply with code 1 stores the session values in
 * shared preferences and restarts MainActivity in a fresh task, and any other code is shown
 * through MsgCodes. The activity also listens on the EventBus for CashMessageEvent, which repeats
 * the same request, so it registers in initView and unregisters in onDestroy.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashMessageEvent;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.BaseActivity;
import com.drarerel.cintauang.ui.activity.MainActivity;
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
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 登录: phone and login password; on success the token, the user info, the service number and the
 * virtual accounts' bank are stored and a fresh MainActivity shows the signed-in state.
 */
public class CashLoginActivity extends BaseActivity {

    EditText loginPhone;
    EditText loginPwd;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCommonTitle("Masuk");
        loginPhone = findViewById(R.id.login_phone);
        loginPwd = findViewById(R.id.login_pwd);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed before the check, so input of only spaces counts as
                // empty and never reaches the server.
                if (loginPhone.getText().toString().trim().equals("") || loginPwd.getText().toString().trim().equals("")) {
                    ToastUtil.show("Harap isi informasi dengan lengkap");
                    return;
                }
                login();
            }
        });
        // Must stay paired with the unregister in onDestroy, or the bus would still hold this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void login() {
        HashMap<String, String> mParams = new HashMap<>();
        // The trimmed text is sent, so any leading or trailing spaces in the password are dropped.
        mParams.put("phone", loginPhone.getText().toString().trim());
        mParams.put("password", loginPwd.getText().toString().trim());
        loadData("POST", ConstantValue.LOGIN, CacheMode.NO_CACHE, mParams, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in onFinish, which OkGo runs after
                // either onSuccess or onError.
                showLoading("");
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject js = new JSONObject(response.body());
                    // Code 1 is the only success value. The "response" object must then hold
                    // token, userInfo, servicePhone, bankCode and bankName. If one is missing, its
                    // getter throws before the screen changes, and the keys saved up to that point
                    // stay in place.
                    if (js.getInt("code") == 1) {
                        JSONObject user = js.getJSONObject("response");
                        SharedPreferencesUtils.saveString(context, "token", user.getString("token"));
                        SharedPreferencesUtils.saveString(context, "UserInfo", user.getJSONObject("userInfo").toString());
                        SharedPreferencesUtils.saveString(context, "servicePhone", user.getString("servicePhone"));
                        SharedPreferencesUtils.saveString(context, "bankCode", user.getString("bankCode"));
                        SharedPreferencesUtils.saveString(context, "bankName", user.getString("bankName"));
                        Intent intent = new Intent(context, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK drops every activity of the current task, so
                        // pressing back from the new MainActivity cannot return to this login
                        // screen or to a MainActivity from before sign-in.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        MsgCodes.showTips(context, js.getInt("code"), js.getString("msg"));
                    }
                } catch (Exception e) {
                    // A body that is not JSON or has no code lands here and is only printed, with
                    // no message shown to the user.
                    e.printStackTrace();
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

    /**
     * Each CashMessageEvent posted on the bus resends the login with whatever the two fields hold
     * at that moment, without the empty check that the button applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoadingData(CashMessageEvent messageEvent) {
        login();
    }
}
