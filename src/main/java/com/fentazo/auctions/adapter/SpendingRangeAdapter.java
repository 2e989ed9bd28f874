/*
 * Lists spending limits in a RecyclerView, one formatted amount per row. Each row holder is built
 * with this adapter and the host, so a row can reach both.
 */
package com.fentazo.auctions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.ui.SelectSpendingLimitRangeActivity;
import com.fentazo.auctions.ui.SpendingLimitHost;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;

/**
 * One row per spending limit the bidder can choose.
 */
public final class SpendingRangeAdapter extends RecyclerView.Adapter<SpendingLimitViewHolder> {

    public final ArrayList<SpendingRange> ranges;
    public final SpendingLimitHost host;

    public SpendingRangeAdapter(SpendingLimitHost host, ArrayList<SpendingRange> ranges) {
        this.host = host;
        // The list is kept as given, not copied; ranges added or removed later appear only after
        // this adapter is notified.
        this.ranges = ranges;
    }

    @Override
    public SpendingLimitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_spending_limit_range, parent, false);
        return new SpendingLimitViewHolder(this, view, host);
    }

    @Override
    public void onBindViewHolder(SpendingLimitViewHolder holder, int position) {
        // Rebinds only the amount text, formatted from the range at this position.
        holder.amountView.setText(SelectSpendingLimitRangeActivity.formatSpendingRange(
                ranges.get(position), holder.itemView.getContext(), false));
    }

    @Override
    public int getItemCount() {
        return ranges.size();
    }
}
