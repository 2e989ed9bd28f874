/*
 * Holds the number text and selection circle of one buyer number row, looked up once when the row
 * is created so binding does not search the view tree again.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ui.widget.CircleSelectionView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class CircleSelectViewHolder extends RecyclerView.ViewHolder {

    public final TextView numberText;
    public final CircleSelectionView circleView;

    public CircleSelectViewHolder(View itemView) {
        super(itemView);
        circleView = (CircleSelectionView) itemView
                .findViewById(R.id.circle_view);
        numberText = (TextView) itemView.findViewById(R.id.tvNumber);
    }

}
