/*
 * Holds the name and price text views of one metal price row, looked up once at creation; ROW_TYPE
 * is a constant zero.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class MetalPriceViewHolder extends RecyclerView.ViewHolder {

    public final static int ROW_TYPE = 0;

    public final TextView metalNameView;
    public final TextView metalPriceView;

    public MetalPriceViewHolder(View itemView) {
        super(itemView);
        metalNameView = (TextView) itemView.findViewById(R.id.metalName);
        metalPriceView = (TextView) itemView.findViewById(R.id.metalPrice);
    }

}
