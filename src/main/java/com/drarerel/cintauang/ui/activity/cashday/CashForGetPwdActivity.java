package com.drarerel.cintauang.ui.activity.cashday;

import android.os.Bundle;

/**
 * 忘记交易密码: sets a new transaction password without the old one.
 */
public class CashForGetPwdActivity extends CashSetTransactionPwdActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCommonTitle("Lupa kata sandi transaksi");
    }
}
