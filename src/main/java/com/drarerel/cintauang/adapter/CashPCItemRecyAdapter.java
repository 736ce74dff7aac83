/*
 * Shows the fixed status names from the pcenter_status array in a RecyclerView and reports taps to
 * one listener. The names are read once in the constructor and never change, so the item count is
 * the array length. Each bound row gets a click listener that looks up the holder's position when
 * the tap happens.
 */
package com.drarerel.cintauang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerel.cintauang.R;

/**
 * The eight loan status names of the personal center (string array pcenter_status, in the order
 * of the record screen's filter after "Semua").
 */
public class CashPCItemRecyAdapter extends RecyclerView.Adapter<CashPCItemRecyAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private String[] mList;
    /**
     * Null until setOnItemClickLitener is called; taps are dropped while it is null.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(String info, int position);
    }

    public CashPCItemRecyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mList = context.getResources().getStringArray(R.array.pcenter_status);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_cash_pc, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(mList[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, because a
                // holder can be rebound. A tap at NO_POSITION (row not laid out or being removed)
                // is ignored.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(mList[pos], pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_pc_name);
        }
    }
}
