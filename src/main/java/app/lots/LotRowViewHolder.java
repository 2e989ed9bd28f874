/*
 * Base for the lot list rows: it switches a row between its fake and real layouts and sends row
 * taps to the adapter's item click listener, using the index stored in selectedPosition.
 */
package app.lots;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public abstract class LotRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final LotAdapterBase adapter;
    /**
     * Items index of the bound lot; it stays -1 until a bind sets it, and taps are ignored while
     * it is negative.
     */
    public int selectedPosition = -1;
    public final ViewGroup fakeRow, lotRow;

    public LotRowViewHolder(LotAdapterBase lotAdapterBase, View itemView) {
        super(itemView);

        this.adapter = lotAdapterBase;
        fakeRow = (ViewGroup) itemView.findViewById(R.id.fakeRow);
        lotRow = (ViewGroup) itemView.findViewById(R.id.lotRow);
        itemView.setOnClickListener(this);
    }

    public final boolean setFakeVisible(boolean fake) {
        // Either view may be missing from a layout, so each is toggled only if found; when both
        // exist, they always show opposite states.
        if (fakeRow != null) {
            fakeRow.setVisibility(fake ? View.VISIBLE : View.GONE);
        }
        if (lotRow != null) {
            lotRow.setVisibility(fake ? View.GONE : View.VISIBLE);
        }
        return fake;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.itemClickListener != null && selectedPosition >= 0 && adapter.items.size() > 0) {
            AuctionLotSummaryEntry lot = (AuctionLotSummaryEntry) adapter.items.get(selectedPosition);
            if (!lot.isFake()) {
                adapter.itemClickListener.onLotItemClicked(selectedPosition, lot);
            }
        }
    }
}
