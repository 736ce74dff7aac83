/*
 * Shows one loan's details as a single block of text in info_content. The loan comes from the
 * Intent extra "orderEntity", read in initData after initView has set the title. The repayment
 * subclass reuses this initData and the order field.
 */
package com.drarerel.cintauang.ui.activity.cashday;

import android.os.Bundle;
import android.widget.TextView;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashBorrowListEntity;
import com.drarerel.cintauang.ui.activity.BaseActivity;
import com.drarerel.cintauang.utils.StringUtils;

/**
 * 借款详情: the loan passed as "orderEntity".
 */
public class CashBorrowRecordInfoActivity extends BaseActivity {

    /**
     * Package-private so CashBorrowRepayInfoActivity can read it in its click handler; it is set
     * only in initData.
     */
    CashBorrowListEntity.ResponseBean.ListBean order;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_record_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCommonTitle("Detail pinjaman");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        order = (CashBorrowListEntity.ResponseBean.ListBean) getIntent().getSerializableExtra("orderEntity");
        String info = "Nomor pesanan: " + order.getOrderNo()
                + "\nJumlah pinjaman: Rp" + StringUtils.replaceMoney(order.getAmount())
                + "\nJumlah pembayaran: Rp" + StringUtils.replaceMoney(order.getRepayAmount())
                + "\nJangka waktu: " + order.getDays() + " hari"
                + "\nTanggal pengajuan: " + order.getApplyDate()
                + "\nTanggal jatuh tempo: " + order.getDueDate()
                + "\nStatus: " + getResources().getStringArray(R.array.loan_status)[order.getStatus()];
        // An overdue line is added only for a positive count, e.g. 3 days adds "Terlambat 3 hari,
        // denda Rp" followed by the formatted fee.
        if (order.getOverdueDays() > 0) {
            info += "\nTerlambat " + order.getOverdueDays() + " hari, denda Rp" + StringUtils.replaceMoney(order.getOverdueFee());
        }
        ((TextView) findViewById(R.id.info_content)).setText(info);
    }
}
