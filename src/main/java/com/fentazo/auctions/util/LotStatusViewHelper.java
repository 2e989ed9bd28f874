/*
 * Base for the helpers that fill a lot's status and bid views. instantiate picks the timed-auction
 * or default subclass from the auction. stateBasedStatusText stores the context, colour manager,
 * auction and lot, then sends the lot to sold, passed, now or active in that order of precedence.
 * Subclasses supply the last three and may override sold. The stored lot lets updateStatusView
 * redraw the status later without the caller passing it again.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Fills a lot's status and bid views from the lot's state (open, live now, passed, sold); the
 * subclasses say what each state shows for their kind of auction.
 */
public abstract class LotStatusViewHelper {

    protected Context context;
    protected ColorManager colorManager;
    /**
     * Set by the constructor for views on the lot details screen, and read by subclasses.
     */
    protected final boolean isLotdetails;
    private AuctionSummaryEntry mLastAuction;
    private AuctionLotSummaryEntry mLastLot;

    public LotStatusViewHelper() {
        this(false);
    }

    public LotStatusViewHelper(boolean isLotDetailsView) {
        this.isLotdetails = isLotDetailsView;
    }

    public static LotStatusViewHelper instantiate(AuctionSummaryEntry auction) {
        return instantiate(auction, false);
    }

    /** The timed-auction helper for timed auctions, the default one otherwise. */
    public static LotStatusViewHelper instantiate(AuctionSummaryEntry auction, boolean isLotDetailsView) {
        // A null auction gets the default helper.
        if (auction != null && auction.isTimedAuction()) {
            return new LotStatusViewTimedAuctionHelper(isLotDetailsView);
        }
        return new LotStatusViewDefaultHelper(isLotDetailsView);
    }

    /** Shows the status again for the lot last given to this helper. */
    public static void updateStatusView(LotStatusViewHelper helper, TextView statusView) {
        // Does nothing until stateBasedStatusText has run once. The redraw passes no bid view or
        // icon, so only statusView changes, using statusView's own context.
        if (helper.mLastLot != null) {
            helper.stateBasedStatusText(statusView.getContext(), helper.mLastAuction, helper.mLastLot,
                    null, statusView, null);
        }
    }

    public void stateBasedStatusText(Context context, AuctionSummaryEntry auction, AuctionLotSummaryEntry lot,
                                     TextView statusView, ImageView statusIcon) {
        stateBasedStatusText(context, auction, lot, null, statusView, statusIcon);
    }

    public void stateBasedStatusText(Context context, AuctionSummaryEntry auction, AuctionLotSummaryEntry lot,
                                     TextView bidView, TextView statusView, ImageView statusIcon) {
        // context and colorManager are set on every call before the dispatch, so the state methods
        // can use them freely. The colour manager comes from the app's branding controller.
        this.context = context;
        this.colorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
        this.mLastAuction = auction;
        this.mLastLot = lot;
        // Order matters: a lot flagged both sold and active shows as sold, and live wins over
        // active. A lot in no known state has both views hidden.
        if (lot.isSold()) {
            sold(auction, lot, bidView, statusView, statusIcon);
        } else if (lot.isPassed()) {
            passed(auction, lot, bidView, statusView, statusIcon);
        } else if (lot.isLive()) {
            now(auction, lot, bidView, statusView, statusIcon);
        } else if (lot.isActive()) {
            active(auction, lot, bidView, statusView, statusIcon);
        } else {
            setBidViewVisible(bidView, statusView, false, false);
        }
    }

    /** The lot is open for bids. */
    public abstract void active(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView bidView,
                                TextView statusView, ImageView statusIcon);

    /** The lot is on the block in the live sale now. */
    public abstract void now(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView bidView,
                             TextView statusView, ImageView statusIcon);

    /** The lot closed unsold. */
    public abstract void passed(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView bidView,
                                TextView statusView, ImageView statusIcon);

    /** The lot sold: "Sold for" and the price, in the sold colour. */
    public void sold(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView bidView,
                     TextView statusView, ImageView statusIcon) {
        // The status line is shown, and the bid line only if the lot still reports active.
        setBidViewVisible(bidView, statusView, true, lot.isActive());
        if (statusView != null) {
            statusView.setTextColor(colorManager.getTextColorSold());
            // The sold price is formatted by CurrencyUtils before going into the lot_soldfor
            // string.
            statusView.setText(context.getString(R.string.lot_soldfor,
                    CurrencyUtils.getValidatedSimpleCurrencyString(context, lot.getSoldPrice())));
        }
    }

    /**
     * Shows or hides the views: the status line follows visible; the bid line shows only for a
     * lot that is still open.
     */
    protected void setBidViewVisible(TextView bidView, TextView statusView, boolean visible, boolean isActive) {
        if (bidView != null) {
            // Example: visible true with isActive false hides the bid line but shows the status.
            // GONE also frees the view's layout space.
            bidView.setVisibility(visible && isActive ? View.VISIBLE : View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
