/*
 * Shows the same loan detail as its parent and adds two buttons that open the payment code screen
 * for this order.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drarerel.cintauang.R;

/**
 * 还款详情: the loan to repay and the two ways to pay it, minimarket (type 0) and bank (type 1).
 */
public class CashBorrowRepayInfoActivity extends CashBorrowRecordInfoActivity implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_repay_info;
    }

    /**
     * Replaces the parent's initView but inherits its initData, so this layout must also contain
     * info_content.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setCommonTitle("Pembayaran kembali");
        findViewById(R.id.repay_otc).setOnClickListener(this);
        findViewById(R.id.repay_atm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, CashCountDownActivity.class);
        intent.putExtra("orderNo", order.getOrderNo());
        // Any view other than repay_otc counts as bank; only the two buttons are wired to this
        // listener.
        intent.putExtra("type", v.getId() == R.id.repay_otc ? 0 : 1);
        startActivity(intent);
    }
}
