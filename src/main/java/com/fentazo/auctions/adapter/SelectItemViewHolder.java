/*
 * RecyclerView holder that looks up a row's circle selection view and name text once at creation.
 * Binding code can then reuse both views directly whenever the row is recycled.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ui.widget.CircleSelectionView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class SelectItemViewHolder extends RecyclerView.ViewHolder {
  public final CircleSelectionView circleView;
  public final TextView name;

  public SelectItemViewHolder(View itemView) {
    super(itemView);
    circleView = (CircleSelectionView) itemView.findViewById(R.id.circle_view);
    name = (TextView) itemView.findViewById(R.id.tvName);
  }
}
