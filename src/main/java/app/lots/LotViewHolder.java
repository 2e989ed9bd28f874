/*
 * Caches the views of one detailed lot row for DetailedLotListAdapter to bind, and holds the row's
 * running countdown timer. Views are looked up once in the constructor, and any of them is null
 * when the inflated layout lacks that id, which is why the thumbnail and watch indicator are
 * checked before use here.
 */
package app.lots;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * A holder to represent a view displaying the
 * essential data associated with a lot: name, artist,
 * time left, current bid, reserve met status
 */
public final class LotViewHolder extends LotRowViewHolder {

    public final TextView title;
    public final TextView artist;
    public final TextView reserveMet;
    public final TextView description;
    public final TextView estimate;
    public final NetworkImageView thumbnail;
    public final TextView lotNumber;
    public final TextView startingPrice;
    public final ImageView watchIndicator;
    public final OverlayView overlay;
    public final TextView bid;
    public final TextView timeLeft;
    public final View divider;
    public final LinearLayout lotRow2;

    public final View itemSeparator, dividerRight, dividerLeft;
    /**
     * The row's current countdown; LotAdapterBase.startTimer cancels the timer passed to it, so
     * keeping the last returned timer here lets the next bind stop it.
     */
    public CountDownTimer timer;
    public final TextView commodityType;

    public LotViewHolder(DetailedLotListAdapter adapter, View view) {
        super(adapter, view);

        thumbnail = (NetworkImageView) view.findViewById(R.id.imgThumbnail);
        if (thumbnail != null) {
            // Gives the thumbnail a transparent background colour.
            thumbnail.setBackgroundColor(view.getContext().getResources().getColor(R.color.transparent));
        }
        title = (TextView) view.findViewById(R.id.lblTitle);
        artist = (TextView) view.findViewById(R.id.lblArtist);
        reserveMet = (TextView) view.findViewById(R.id.lblReserveMet);
        description = (TextView) view.findViewById(R.id.lblDescription);
        estimate = (TextView) view.findViewById(R.id.lblEstimate);
        lotNumber = (TextView) view.findViewById(R.id.lblLotNumber);
        startingPrice = (TextView) view.findViewById(R.id.lblStartingPrice);
        watchIndicator = (ImageView) view.findViewById(R.id.imgWatchIndicator);
        if (watchIndicator != null) {
            // The indicator starts from the adapter's unwatchedIcon; if that is still null, the
            // indicator shows no image.
            watchIndicator.setImageDrawable(adapter.unwatchedIcon);
        }
        overlay = (OverlayView) view.findViewById(R.id.overlayThumbnail);
        bid = (TextView) view.findViewById(R.id.lblBid);
        timeLeft = (TextView) view.findViewById(R.id.lblTimeLeft);
        divider = view.findViewById(R.id.divider);
        // Uses the same id as the inherited lotRow field, here typed as a LinearLayout.
        lotRow2 = (LinearLayout) view.findViewById(R.id.lotRow);
        itemSeparator = view.findViewById(R.id.itemSeparator);
        dividerRight = view.findViewById(R.id.dividerRight);
        dividerLeft = view.findViewById(R.id.dividerLeft);
        commodityType = (TextView) view.findViewById(R.id.lblCommodityType);

    }
}
