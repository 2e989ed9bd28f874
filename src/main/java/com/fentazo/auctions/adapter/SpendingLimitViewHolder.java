/*
 * Holds one spending-limit row. Tapping its amount label takes the SpendingRange at this row's
 * adapter position and returns it to the hosting activity as a result extra. It then marks the
 * result OK and finishes that activity.
 */
package com.fentazo.auctions.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.ui.SelectSpendingLimitRangeActivity;
import com.fentazo.auctions.ui.SpendingLimitHost;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;

public final class SpendingLimitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SpendingRangeAdapter adapter;
    public final SpendingLimitHost host;
    public final TextView amountView;

    public SpendingLimitViewHolder(SpendingRangeAdapter adapter, View view, SpendingLimitHost host) {
        super(view);
        this.adapter = adapter;
        this.host = host;
        this.amountView = view.findViewById(R.id.lblSpendingLimitAmount);
        this.amountView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lblSpendingLimitAmount) {
            SpendingRangeAdapter rangeAdapter = this.adapter;
            // The adapter's `ranges` is cast to ArrayList and read at the holder's current adapter
            // position.
            SpendingRange range = (SpendingRange) ((ArrayList) rangeAdapter.ranges).get(getAdapterPosition());

            // The host must be a SelectSpendingLimitRangeActivity; any other host throws
            // ClassCastException.
            SelectSpendingLimitRangeActivity rangeActivity = (SelectSpendingLimitRangeActivity) this.host;

            // Reuses the activity's launching intent as the result, adding the range under
            // "spending_limit_code" before RESULT_OK and finish hand it back to the caller.
            Intent intent = rangeActivity.getIntent();
            intent.putExtra("spending_limit_code", range);
            rangeActivity.setResult(Activity.RESULT_OK, intent);
            rangeActivity.finish();
        }
    }
}
