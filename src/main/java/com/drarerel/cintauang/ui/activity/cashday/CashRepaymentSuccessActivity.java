/*
 * Confirms that an order was repaid, naming it from the "orderNo" extra; its button returns to the
 * main screen.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.ui.activity.BaseActivity;
import com.drarerel.cintauang.ui.activity.MainActivity;

/**
 * 还款成功: order "orderNo" is repaid.
 */
public class CashRepaymentSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_repayment_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCommonTitle("Pembayaran berhasil");
        findViewById(R.id.success_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP finishes every activity above an existing MainActivity
                // and hands the intent to that instance instead of creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * A missing "orderNo" extra is concatenated into the text as null.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.success_content)).setText("Pesanan " + getIntent().getStringExtra("orderNo") + " telah dibayar kembali");
    }
}
