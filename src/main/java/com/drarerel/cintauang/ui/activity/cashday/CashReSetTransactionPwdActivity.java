/*
 * Screen where the user changes the transaction password by entering the current password and then
 * a new one twice. onCreate binds the views, logs an entry event and registers on EventBus, and
 * onDestroy unregisters it. A confirm click checks that all three trimmed fields are non-empty and
 * that the two new entries match, then userSetPwd posts them to the reset endpoint. A result code
 * of 1 stores setDealPwd = 1 and opens MainActivity in place of this screen. Any CashMessageEvent
 * received on the main thread sends the same request again with whatever the fields hold at that
 * moment.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashEntity;
import com.drarerel.cintauang.bean.CashMessageEvent;
import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.ui.activity.BaseActivity;
import com.drarerel.cintauang.ui.activity.MainActivity;
import com.drarerel.cintauang.utils.GsonUtils;
import com.drarerel.cintauang.utils.Jump;
import com.drarerel.cintauang.utils.MsgCodes;
import com.drarerel.cintauang.utils.NoFastClickUtils;
import com.drarerel.cintauang.utils.SharedPreferencesUtils;
import com.drarerel.cintauang.utils.ToastUtil;
import com.drarerel.cintauang.utils.UIUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置交易密码
 */
public class CashReSetTransactionPwdActivity extends BaseActivity {


    @BindView(R.id.resetpwd_btn)
    TextView resetpwdBtn;
    @BindView(R.id.setpwd_back_layout)
    RelativeLayout setpwdBackLayout;
    @BindView(R.id.setpwd_title)
    TextView setpwdTitle;
    @BindView(R.id.resetpwd_pwd)
    EditText resetpwdPwd;
    @BindView(R.id.resetpwd_firstpwd)
    EditText resetpwdFirstpwd;
    @BindView(R.id.resetpwd_secondpwd)
    EditText resetpwdSecondpwd;
    @BindView(R.id.resetpwd_forgetpwd)
    TextView resetpwdForgetpwd;
    @BindView(R.id.resetpwd_pwdhint)
    TextView resetpwdPwdhint;
    /**
     * Hold the trimmed entries from the last confirm click; userSetPwd reads the EditTexts again
     * instead of using these.
     */
    String pwd = "";
    String firstPwd = "";
    String secondPwd = "";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_resettransactionpwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, so the focus listener below must be attached after this line or
        // resetpwdSecondpwd would still be null.
        ButterKnife.bind(this);
        pushUserBehavior("log_tpw_reset_entry", "进入重设交易密码页面");
        // Paired with the unregister in onDestroy; without this line reLoadingData never receives
        // events.
        EventBus.getDefault().register(this);
        // The hint appears when the confirm field gains focus while the first new entry is shorter
        // than 6 trimmed characters: "123" shows it and "123456" does not. Losing focus always
        // hides it, and the confirm click does not check this length.
        resetpwdSecondpwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (resetpwdFirstpwd.getText().toString().trim().length() < 6) {
                        resetpwdPwdhint.setVisibility(View.VISIBLE);
                    }
                } else {
                    resetpwdPwdhint.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.setpwd_back_layout, R.id.resetpwd_btn, R.id.resetpwd_forgetpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setpwd_back_layout:
                //返回
                finish();
                break;
            case R.id.resetpwd_btn:
                // The click is logged before the fast-click check, so rapid repeat taps are still
                // logged even when they are ignored.
                pushUserBehavior("log_tpw_reset_ok", "点击重设密码页面-确认设置");
                if (NoFastClickUtils.isFastClick2()) return;
                //设置
                pwd = resetpwdPwd.getText().toString().trim();
                firstPwd = resetpwdFirstpwd.getText().toString().trim();
                secondPwd = resetpwdSecondpwd.getText().toString().trim();
                // The values were trimmed above, so an entry made only of spaces counts as empty
                // here.
                if (pwd.equals("") || firstPwd.equals("") || secondPwd.equals("")) {
                    ToastUtil.show("Harap isi informasi dengan lengkap");
                    return;
                }
                // Only the two new entries are compared: "123456" against "12345" stops here with
                // the mismatch toast, and no request is sent.
                if (!secondPwd.equals(firstPwd)) {
                    ToastUtil.show("Pengaturan dua kali kata sandi tidak konsisten");
                    return;
                }
                userSetPwd();
                break;
            case R.id.resetpwd_forgetpwd:
                //忘记密码
                Jump.forward(this, CashForGetPwdActivity.class, true);
                break;
        }
    }

    /**
     * 用户设置交易密码
     */
    private void userSetPwd() {
        // Parameters are read again from the fields, so a call triggered by an event sends what is
        // typed then, without the empty and match checks of the confirm click.
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("pwd", resetpwdPwd.getText().toString().trim());
        mParams.put("newpwd", resetpwdFirstpwd.getText().toString().trim());
        mParams.put("confirmpwd", resetpwdSecondpwd.getText().toString().trim());
        // NO_CACHE makes each call reach the server; the loading view shown in onStart is
        // dismissed in both onSuccess and onError.
        loadData("POST", ConstantValue.RESETPWD, CacheMode.NO_CACHE, mParams, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading("");

            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                CashEntity cashEntity = GsonUtils.json2bean(response.body(), CashEntity.class);
                // If json2bean returns null, nothing happens beyond dismissing the loading view,
                // and the screen stays open.
                if (cashEntity != null) {
                    // Code 1 counts as success: the setDealPwd preference is set to 1 before
                    // leaving. Any other code goes to MsgCodes.showTips together with the server
                    // message.
                    if (1 == cashEntity.getCode()) {
                        SharedPreferencesUtils.saveInt(CashReSetTransactionPwdActivity.this, "setDealPwd", 1);
                        startHomeActivity();
                    } else {
                        MsgCodes.showTips(context, cashEntity.getCode(), cashEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                UIUtils.handleFailure(context, response);
            }

        });
    }

    //启动主界面
    private void startHomeActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing after the start removes this screen from the back stack, so pressing back in
        // MainActivity does not return here.
        this.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every CashMessageEvent posted while this screen is registered,
     * and each one resends the reset request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLoadingData(CashMessageEvent messageEvent) {
        userSetPwd();
    }
}
