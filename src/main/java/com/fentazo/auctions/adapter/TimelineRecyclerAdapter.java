/*
 * Shows a sale's lots as a RecyclerView strip, using the items, highlightedPosition and click
 * listeners inherited from ListAdapterBase. Binding writes the row's position into its holder, and
 * the holder's click sends that position back to onLotClicked. onLotClicked ignores placeholder
 * lots and picks a listener by where the tap falls relative to the highlighted lot.
 */
package com.fentazo.auctions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.timeline.ListAdapterBase;
import app.timeline.LotItemClickListener;

/**
 * Timeline of a sale's lots, one thumbnail and lot number each; the lot at highlightedPosition is
 * marked, and taps on lots before it go to previousItemClickListener when one is set.
 */
public class TimelineRecyclerAdapter extends ListAdapterBase<TimelineRecyclerAdapter.TimelineViewHolder> {

    public static TimelineRecyclerAdapter createAdapterInstance() {
        return new TimelineRecyclerAdapter();
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_timeline_lot, parent, false);
        return new TimelineViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        AuctionLotSummaryEntry lot = items.get(position);
        // Stored for the click handler and refreshed on every bind, because a recycled holder may
        // have shown another row before.
        holder.position = position;
        // Placeholder lots get a blank number and an empty image, and onLotClicked never passes
        // them on.
        if (lot.isFake()) {
            holder.lotNumber.setText("");
            holder.thumbnail.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
        } else {
            holder.lotNumber.setText(lot.getLotIdentity());
            if (lot.getThumbnailUrl() != null) {
                holder.thumbnail.setImageUrl(lot.getThumbnailUrl(), ImageLoaderWrapper.getImageLoader());
            } else {
                // With no thumbnail URL, the network image is cleared first so no earlier load
                // shows, then the local no-picture icon is drawn centred inside the view.
                holder.thumbnail.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.thumbnail.setLocalImageResource(R.drawable.icon_no_pic);
            }
        }
        // Set on every bind, including the transparent case, so a recycled row does not keep an
        // old highlight.
        holder.itemView.setBackgroundColor(position == highlightedPosition
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.timeline_highlight)
                : ContextCompat.getColor(holder.itemView.getContext(), R.color.transparent));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    void onLotClicked(int position) {
        // Rejects the -1 that a holder has before its first bind, and positions left stale by a
        // shorter list.
        if (position < 0 || position >= items.size() || items.get(position).isFake()) {
            return;
        }
        // Example with highlightedPosition 5: a tap on 3 goes to previousItemClickListener when
        // one is set, otherwise to itemClickListener; taps on 5 or later always go to
        // itemClickListener.
        LotItemClickListener listener = position < highlightedPosition && previousItemClickListener != null
                ? previousItemClickListener : itemClickListener;
        if (listener != null) {
            listener.onLotItemClicked(position, items.get(position));
        }
    }

    /** One lot of the timeline. */
    public static final class TimelineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TimelineRecyclerAdapter adapter;
        public final NetworkImageView thumbnail;
        public final TextView lotNumber;
        /**
         * Stays -1 until the first bind, and onLotClicked ignores that value.
         */
        public int position = -1;

        public TimelineViewHolder(TimelineRecyclerAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            thumbnail = (NetworkImageView) view.findViewById(R.id.imgThumbnail);
            lotNumber = (TextView) view.findViewById(R.id.lblLotNumber);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.onLotClicked(position);
        }
    }
}
