/*
 * Header row that LotListAdapter creates for position 0; its fragmentContainer view receives the
 * auction info fragment.
 */
package app.lots;

import android.view.View;
import android.widget.FrameLayout;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class AuctionHeaderViewHolder extends LotRowViewHolder {

    public AuctionHeaderViewHolder(LotAdapterBase lotAdapterListener, View view) {
        super(lotAdapterListener, view);

        FrameLayout fragmentContainer = (FrameLayout) view.findViewById(R.id.fragmentContainer);

    }
}
