/*
 * Holds the views of one lot row, so an adapter can bind them without repeated lookups, and routes
 * row clicks through a ClickDispatcher created with code 6 and this holder. lotDetail is not set
 * here and stays null until it is assigned from outside.
 */
package app.elbetia.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ClickDispatcher;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.stripe.android.R;

public final class LotItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final OverlayView overlayView;
    public final TextView numberView;
    public final TextView titleView;
    public final TextView authorView;
    public final TextView priceView;
    public final TextView bidLabelView;

    public AuctionLotDetailEntry lotDetail;

    public LotItemViewHolder(View view) {
        super(view);

        view.setOnClickListener(new ClickDispatcher(6, this));

        // The image id comes from the imported library R class and the rest from the app's R; view
        // and itemView are the same object, since the superclass constructor stores view as
        // itemView.
        imageView = (ImageView) view.findViewById(R.id.image);
        overlayView = (OverlayView) itemView.findViewById(com.fentazo.auctions.whyteanssonsauctioneers.R.id.overlayThumbnail);
        numberView = (TextView) view.findViewById(com.fentazo.auctions.whyteanssonsauctioneers.R.id.textNumber);
        titleView = (TextView) view.findViewById(com.fentazo.auctions.whyteanssonsauctioneers.R.id.textTitle);
        authorView = (TextView) view.findViewById(com.fentazo.auctions.whyteanssonsauctioneers.R.id.textAuthor);
        priceView = (TextView) view.findViewById(com.fentazo.auctions.whyteanssonsauctioneers.R.id.textPrice);
        bidLabelView = (TextView) itemView.findViewById(com.fentazo.auctions.whyteanssonsauctioneers.R.id.lblBid);
    }
}
