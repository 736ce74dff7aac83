/*
 * Lists filter entries in a ListView and colours one of them as chosen. The caller sets the rows
 * with setmList and the chosen position with setSelectTag, and each call redraws the list. getView
 * compares every row's position with selectTag, so only that row takes the brand colour and all
 * others are black.
 */
package com.drarerel.cintauang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarerel.cintauang.R;
import com.drarerel.cintauang.bean.CashFilterRightEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter names; the chosen row is drawn in the brand colour.
 */
public class CashRightAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<CashFilterRightEntity> mList = new ArrayList<>();
    /**
     * Position of the chosen row, -1 while none is chosen.
     */
    private int selectTag = -1;

    public CashRightAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the rows; null gives an empty list.
     */
    public void setmList(List<CashFilterRightEntity> list) {
        // Keeps the caller's list itself rather than a copy, so later edits to it show up on the
        // next redraw.
        mList = list == null ? new ArrayList<CashFilterRightEntity>() : list;
        notifyDataSetChanged();
    }

    /**
     * Marks the row at position as the chosen one.
     */
    public void setSelectTag(int position) {
        // Any int is accepted. A value that matches no row, such as -1 or a position past the end,
        // leaves every row black.
        selectTag = position;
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_cash_right, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.item_right_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mList.get(position).getName());
        // The colour is set on every bind, not only for the chosen row, because a recycled view
        // may still carry the highlight from an earlier position.
        holder.name.setTextColor(mContext.getResources().getColor(
                position == selectTag ? R.color.color_borrow_bg : R.color.black));
        return convertView;
    }

    static class ViewHolder {
        TextView name;
    }
}
