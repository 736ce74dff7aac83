/*
 * Feeds a ListView with one row per loan from a page reply. setmList fills the list for a first
 * page or a refresh, and addmDatas grows it for later pages. Each change calls
 * notifyDataSetChanged so the list redraws. getView reuses recycled rows through a ViewHolder kept
 * in the row's tag, and turns each loan's numeric status into a name from the loan_status string
 * array.
 */
package com.drarerel.cintauang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashBorrowListEntity;
import com.drarerel.cintauang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loan rows: amount, status, apply date and order number.
 */
public class CashBorrowListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Never null: both setters keep it a list, so getCount gives 0 when there are no loans.
     */
    private List<CashBorrowListEntity.ResponseBean.ListBean> mList = new ArrayList<>();
    /**
     * Status names, indexed by status 0..7.
     */
    private String[] statusNames;

    public CashBorrowListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // Loaded once here. getView indexes it directly by status, so a status past the array's
        // end throws ArrayIndexOutOfBoundsException.
        statusNames = context.getResources().getStringArray(R.array.loan_status);
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after
     * notifyDataSetChanged.
     */
    public List<CashBorrowListEntity.ResponseBean.ListBean> getmList() {
        return mList;
    }

    /**
     * Replaces the rows; null gives an empty list.
     */
    public void setmList(List<CashBorrowListEntity.ResponseBean.ListBean> list) {
        // A fresh list is filled from the argument, so later changes to the caller's list do not
        // reach the adapter.
        mList = new ArrayList<>();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of the next page.
     */
    public void addmDatas(List<CashBorrowListEntity.ResponseBean.ListBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row pays for inflation and the four findViewById calls; a recycled row brings
        // its holder back from the tag set below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_cash_borrow_list, parent, false);
            holder = new ViewHolder();
            holder.amount = convertView.findViewById(R.id.item_borrow_amount);
            holder.status = convertView.findViewById(R.id.item_borrow_status);
            holder.date = convertView.findViewById(R.id.item_borrow_date);
            holder.orderNo = convertView.findViewById(R.id.item_borrow_orderno);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CashBorrowListEntity.ResponseBean.ListBean bean = mList.get(position);
        // Prefixes the rupiah sign to the output of StringUtils.replaceMoney, e.g. amount
        // "1500000" shows as Rp followed by that method's result.
        holder.amount.setText("Rp" + StringUtils.replaceMoney(bean.getAmount()));
        holder.status.setText(statusNames[bean.getStatus()]);
        holder.date.setText(bean.getApplyDate());
        holder.orderNo.setText(bean.getOrderNo());
        return convertView;
    }

    static class ViewHolder {
        TextView amount;
        TextView status;
        TextView date;
        TextView orderNo;
    }
}
