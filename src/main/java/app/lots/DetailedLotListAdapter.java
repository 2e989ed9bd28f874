/*
 * Adapter base that fills one lot row from an AuctionLotSummaryEntry. bindLot sets each optional
 * view, fills in the lot's bid entry if missing, sets the overlay and status text, then hands over
 * to bindTimer. Rows are recycled, so every branch sets or clears its view, and the listener and
 * timer are replaced on each bind.
 */
package app.lots;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.ui.widget.OverlayViewHelper;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Lot list whose rows show a lot's details: thumbnail with its status label, lot number, title,
 * artist, estimate, bid status, watch star and time left.
 */
public abstract class DetailedLotListAdapter extends LotAdapterBase {

    /**
     * Fills a lot row; placeholder lots only show the loading row.
     */
    public void bindLot(final LotViewHolder holder, final int itemIndex, final AuctionLotSummaryEntry lot) {
        // Kept first, before the placeholder check, so even a loading row knows its position.
        holder.selectedPosition = itemIndex;
        if (holder.setFakeVisible(lot.isFake())) {
            return;
        }
        // Falls back to the adapter's auction when the lot carries none; it may still be null,
        // which skips the bid text and hides the timer.
        AuctionSummaryEntry auction = lot.getAuction() != null ? lot.getAuction() : this.auction;

        // Every holder view is optional; a null view is skipped rather than failing the bind.
        if (holder.title != null) {
            holder.title.setText(lot.getTitle() != null ? Utils.getStringFromHtml(lot.getTitle()) : "");
        }
        if (holder.artist != null) {
            String artistName = lot.getArtistName();
            holder.artist.setText(artistName);
            // A null or empty artist hides the line so it leaves no blank gap.
            holder.artist.setVisibility(TextUtils.isEmpty(artistName) ? View.GONE : View.VISIBLE);
        }
        if (holder.lotNumber != null) {
            holder.lotNumber.setText(lot.getLotIdentity());
        }
        if (holder.description != null) {
            holder.description.setText(lot.getTruncatedDescription() != null ? lot.getTruncatedDescription() : "");
        }
        if (holder.estimate != null) {
            CurrencyValue low = lot.getEstimateLow();
            // A single-valued estimate passes low as high too, so getEstimateString receives the
            // same value twice.
            CurrencyValue high = lot.getEstimateHigh() != null ? lot.getEstimateHigh() : low;
            // Nothing shows when the lot hides its estimate or has no low value, even if a high
            // value exists.
            if (lot.shouldHideEstimate() || low == null) {
                holder.estimate.setText("");
            } else {
                holder.estimate.setText(context.getString(R.string.lot_estimate,
                        DefaultBuildRules.getInstance().getEstimateString(low, high)));
            }
        }
        if (holder.startingPrice != null) {
            CurrencyValue startingPrice = lot.getStartingPrice();
            holder.startingPrice.setText(startingPrice != null
                    ? CurrencyUtils.getValidatedSimpleCurrencyString(context, startingPrice) : "");
        }
        if (holder.commodityType != null) {
            holder.commodityType.setText(lot.getCommodityType());
        }
        if (holder.thumbnail != null) {
            String thumbnailUrl = lot.getThumbnailUrl();
            if (thumbnailUrl != null) {
                holder.thumbnail.setImageUrl(thumbnailUrl, ImageLoaderWrapper.getImageLoader());
            } else {
                // The URL is cleared first, so a recycled view does not load the previous lot's
                // image over the no-picture icon.
                holder.thumbnail.setImageUrl(null, ImageLoaderWrapper.getImageLoader());
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.thumbnail.setLocalImageResource(R.drawable.icon_no_pic);
            }
        }
        // The bid entry is filled in only once per lot object, and only when the lot carries its
        // own auction.
        if (lot.getBidEntry() == null && lot.getAuction() != null) {
            // The user's own bid on the lot, from the registration, decides outbid.
            lot.setBidEntry(lot.getBidEntryFromAuctionRegistration());
        }
        // The label over the thumbnail: live now, won, sold, passed, winning or outbid.
        OverlayViewHelper.getInstance().stateBasedOverlay(lot, holder.overlay, holder.thumbnail);
        if (holder.watchIndicator != null) {
            holder.watchIndicator.setImageDrawable(lot.isWatched() ? watchedIcon : unwatchedIcon);
            // Reinstalled on every bind so that a recycled row reports its current index and lot,
            // not those of an earlier bind.
            holder.watchIndicator.setOnClickListener(v -> {
                if (selectionListener != null) {
                    selectionListener.onWatchLotItemClick(itemIndex, lot);
                }
            });
        }
        if (holder.bid != null && auction != null) {
            // Cleared first, so a previous lot's text never shows if the helper writes nothing.
            holder.bid.setText("");
            // The helper is built per bind from the row's auction and stored in the adapter's
            // lotStatusHelper field, which the latest bind overwrites.
            lotStatusHelper = LotStatusViewHelper.instantiate(auction);
            lotStatusHelper.stateBasedStatusText(context, auction, lot, holder.bid, null);
        }
        bindTimer(holder, lot, auction);
    }

    /**
     * Shows the time left of an active lot of a timed auction, counting down; hides it otherwise.
     */
    public void bindTimer(final LotViewHolder holder, final AuctionLotSummaryEntry entry, final AuctionSummaryEntry auction) {
        if (holder.timeLeft == null) {
            return;
        }
        // The timer shows only for an active lot in a timed auction with time remaining; for
        // example, 0 ms left hides it.
        if (auction != null && auction.isTimedAuction() && entry.isActive() && entry.getTimeLeftInMillis() > 0) {
            holder.timeLeft.setText(context.getString(R.string.item_review_time_left,
                    DateUtils.convertDateToTimeLeftString(entry.getTimeLeftInMillis(), false)));
            holder.timeLeft.setVisibility(View.VISIBLE);
            // The holder's previous timer is passed in and the result is stored, so a later bind
            // can cancel it.
            holder.timer = startTimer(holder.timeLeft, holder.timer, entry);
        } else {
            // Cancelled so a recycled row stops counting down a lot it no longer shows.
            cancelTimer(holder.timer);
            holder.timeLeft.setVisibility(View.GONE);
        }
    }
}
